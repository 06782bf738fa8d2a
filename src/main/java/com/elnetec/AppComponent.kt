package com.elnetec

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import com.elnetec.presentation.screen.list.ListViewModel
import com.elnetec.presentation.screen.list.view.header.ScreenSectionHeaderLayout
import com.elnetec.presentation.screen.list.view.productgrid.ScreenSectionProductGridLayout
import com.elnetec.presentation.screen.list.view.searchbox.SearchBoxLayout
import com.microsoft.clarity.interactor.GetListViewDataInteractor
import com.microsoft.clarity.interactor.GetSkeletonListViewDataInteractor
import com.microsoft.clarity.interactor.HandleListEventInteractor
import com.microsoft.clarity.interactor.LoadMoreListViewDataInteractor
import com.microsoft.clarity.interactor.ObserveListChangesInteractor
import com.microsoft.clarity.prefs.AppPrefs
import com.microsoft.clarity.prefs.CachePrefs
import com.microsoft.clarity.sectionheader.ScreenSectionHeaderPresenter
import com.microsoft.clarity.tracking.AppTracker
import com.microsoft.clarity.tracking.LogAppTracker
import com.elnetec.data.api.ApiClient
import com.elnetec.data.api.ApiService
import com.elnetec.data.api.ApiSession
import com.elnetec.data.api.SessionStarter
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.main.MainActivity
import com.microsoft.clarity.error.ErrorMessageProvider
import com.microsoft.clarity.ka.ConnectivityEnvironment
import com.microsoft.clarity.navigation.AppActivityNavigator
import com.microsoft.clarity.navigation.AppDialogNavigator
import com.microsoft.clarity.navigation.AppFragmentNavigator
import com.microsoft.clarity.navigation.CurrentActivity
import com.microsoft.clarity.scheduler.SchedulersProvider
import com.microsoft.clarity.storage.AppCacheDirectories
import com.microsoft.clarity.storage.CacheDirectories
import com.microsoft.clarity.storage.StorageManager
import com.microsoft.clarity.storage.StorageManagerImpl
import java.util.UUID

/**
 * The application's component: fills the injected fields of each class that asks for them, and creates the
 * app's view models, by plain constructor calls.
 */
class AppComponent(private val app: App) : ViewModelProvider.Factory, com.microsoft.clarity.vf.b,
    com.microsoft.clarity.ge.a, com.microsoft.clarity.ef.b, com.microsoft.clarity.lf.b, com.microsoft.clarity.rf.a,
    com.microsoft.clarity.yf.a, com.microsoft.clarity.fe.a,
    com.microsoft.clarity.ye.b, com.microsoft.clarity.df.b, com.microsoft.clarity.sf.b,
    com.microsoft.clarity.kf.b, com.microsoft.clarity.we.b, com.microsoft.clarity.xe.b, com.microsoft.clarity.ff.c,
    com.microsoft.clarity.kg.a, com.microsoft.clarity.mg.e, com.microsoft.clarity.og.d, com.microsoft.clarity.pg.b,
    com.microsoft.clarity.qg.b, com.microsoft.clarity.ng.b, com.microsoft.clarity.rd.b, com.microsoft.clarity.yc.a,
    com.microsoft.clarity.zc.a, com.microsoft.clarity.mf.c {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = when (modelClass) {
        ListViewModel::class.java -> listViewModel(extras.createSavedStateHandle())
        com.elnetec.presentation.screen.sku.SkuViewModel::class.java -> skuViewModel(extras.createSavedStateHandle())
        else -> throw IllegalArgumentException("Unknown view model ${modelClass.name}")
    } as T

    // What the start needs: settings, API, schedulers, connectivity, navigators.

    val prefs by lazy { app.getSharedPreferences("app", Context.MODE_PRIVATE) }
    val apiSession by lazy {
        val deviceId = prefs.getString("device_id", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("device_id", it).apply() }
        ApiSession(deviceId)
    }
    val apiService: ApiService by lazy { ApiClient.create(app, apiSession) }
    val sessionStarter by lazy { SessionStarter(apiService, apiSession) }
    val schedulers = SchedulersProvider()
    val connectivity by lazy { ConnectivityEnvironment(app) }
    val errorMessageProvider = object : ErrorMessageProvider {}
    val currentActivity = CurrentActivity(app)
    val activityNavigator = AppActivityNavigator(app, currentActivity)
    val dialogNavigator = AppDialogNavigator(currentActivity)
    val fragmentNavigator = AppFragmentNavigator(currentActivity)
    val deeplinkNavigator = com.microsoft.clarity.ha.h(app, currentActivity, activityNavigator)

    // Main shell and container screen.

    override fun f(activity: MainActivity) {
        activity.errorMessageProvider = errorMessageProvider
        activity.lazyPresenter = dagger.Lazy {
            com.microsoft.clarity.vf.f(
                schedulers, connectivity, fragmentNavigator, deeplinkNavigator, sessionStarter, dialogNavigator,
            )
        }
        activity.voiceSearchParser = com.microsoft.clarity.rb.i()
        activity.voiceSearchHandler = com.microsoft.clarity.rb.h(activityNavigator)
        activity.appFlavor = com.microsoft.clarity.p8.b()
    }

    override fun g(activity: ContainerActivity) {
        activity.errorMessageProvider = errorMessageProvider
        activity.lazyPresenter = dagger.Lazy {
            com.microsoft.clarity.ge.c(schedulers, fragmentNavigator, activityNavigator)
        }
    }

    // List screen and its section views.

    val appPrefs by lazy { AppPrefs(prefs, app.filesDir.absolutePath) }
    val cachePrefs by lazy { CachePrefs(prefs) }
    val appTracker: AppTracker = LogAppTracker()
    val picsLoader = com.microsoft.clarity.xa.c()
    val productGridViewPool by lazy { RecyclerView.RecycledViewPool() }

    private fun listViewModel(handle: SavedStateHandle) = ListViewModel(
        handle, schedulers, connectivity, errorMessageProvider, appPrefs, cachePrefs, appTracker,
        GetSkeletonListViewDataInteractor(), GetListViewDataInteractor(apiService), LoadMoreListViewDataInteractor(apiService),
        HandleListEventInteractor(), activityNavigator, dialogNavigator, ObserveListChangesInteractor(appPrefs),
    )

    override fun B(view: ScreenSectionHeaderLayout) {
        view.picsLoader = picsLoader
        view.lazyPresenter = dagger.Lazy { ScreenSectionHeaderPresenter(schedulers, deeplinkNavigator) }
    }

    override fun l(view: ScreenSectionProductGridLayout) {
        view.viewPool = productGridViewPool
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.lf.d(schedulers, deeplinkNavigator) }
        view.picsLoader = picsLoader
        view.storagesManager = object : com.microsoft.clarity.a9.c {}
        view.clubInfoProvider = object : com.microsoft.clarity.ba.b {}
    }

    override fun G(view: SearchBoxLayout) {
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.rf.c(schedulers, appTracker, activityNavigator) }
    }

    // Section views B: benefit, expandable, single category, onboarding intro.

    override fun w(view: com.elnetec.presentation.screen.list.view.benefit.BenefitLayout) {
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.benefit.BenefitPresenter(schedulers) }
    }

    override fun f(view: com.elnetec.presentation.screen.list.view.expandable.ExpandableLayout) {
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.df.d(schedulers) }
        view.picsLoader = picsLoader
    }

    override fun m(view: com.elnetec.presentation.screen.list.view.singlecategory.ScreenSectionSingleCategoryLayout) {
        view.picsLoader = picsLoader
        view.appFlavor = com.microsoft.clarity.p8.b()
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.sf.d(schedulers, activityNavigator) }
    }

    override fun p(view: com.elnetec.presentation.screen.list.view.onboardingintro.ScreenSectionOnboardingIntroLayout) {
        view.picsLoader = picsLoader
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.kf.d(schedulers) }
    }

    // Section views: banner carousel, banner-stack element, hero.

    val bannerCarouselViewPool by lazy { RecyclerView.RecycledViewPool() }

    override fun C(view: com.elnetec.presentation.screen.list.view.bannercarousel.ScreenSectionBannerCarouselLayout) {
        view.picsLoader = picsLoader
        view.viewPool = bannerCarouselViewPool
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.carousel.BannerCarouselPresenter(schedulers, deeplinkNavigator) }
    }

    override fun n(view: com.elnetec.presentation.screen.list.view.bannerstack.ScreenSectionBannerStackElementLayout) {
        view.picsLoader = picsLoader
        view.lazyPresenter = dagger.Lazy {
            com.microsoft.clarity.bannerstack.ScreenSectionBannerStackElementPresenter(schedulers, deeplinkNavigator)
        }
    }

    val videoPlayer by lazy { com.microsoft.clarity.player.ExoVideoPlayerWrapper(app) }

    override fun A(view: com.elnetec.presentation.screen.list.view.hero.ScreenSectionHeroLayout) {
        view.picsLoader = picsLoader
        view.exoVideoPlayerWrapper = videoPlayer
        view.uiUtils = com.microsoft.clarity.ui.UiUtils(view.context)
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.sectionhero.ScreenSectionHeroPresenter(schedulers, deeplinkNavigator) }
    }

    // First-run and club onboarding.

    override fun d(activity: com.elnetec.presentation.screen.onboarding.OnboardingActivity) {
        activity.errorMessageProvider = errorMessageProvider
        activity.lazyPresenter = dagger.Lazy { com.microsoft.clarity.yf.e(schedulers, activityNavigator) }
    }

    override fun b(activity: com.elnetec.presentation.screen.clubonboarding.ClubOnboardingActivity) {
        activity.errorMessageProvider = errorMessageProvider
        activity.lazyPresenter = dagger.Lazy {
            com.microsoft.clarity.clubonboarding.OnboardingPresenter(schedulers, activityNavigator)
        }
        activity.picsLoader = picsLoader
    }

    // Storages and the app's cache folders.

    val storageManager: StorageManager by lazy { StorageManagerImpl(app) }
    val cacheDirectories: CacheDirectories by lazy { AppCacheDirectories(app, appPrefs, storageManager) }

    // Product card (branch sku): its view model, rows and their actions.

    val playedPlaylist = com.microsoft.clarity.o9.e<com.microsoft.clarity.lb.b>()
    val sortTypeChosen = com.microsoft.clarity.o9.a.u()
    val showcaseReqsMet = com.microsoft.clarity.o9.a.t()
    val showcaseHelper by lazy { com.microsoft.clarity.xb.a(prefs) }
    val prettyTime by lazy { org.ocpsoft.prettytime.PrettyTime() }

    private fun skuViewModel(handle: SavedStateHandle) = com.elnetec.presentation.screen.sku.SkuViewModel(
        handle, schedulers, connectivity, activityNavigator, dialogNavigator, playedPlaylist, errorMessageProvider,
        sortTypeChosen, showcaseReqsMet, com.microsoft.clarity.jc.bf(apiService), showcaseHelper,
    )

    /** The card has no injected fields: its view model comes from [create]. */
    override fun p(fragment: com.elnetec.presentation.screen.sku.SkuFragment) = Unit

    override fun v(view: com.elnetec.presentation.screen.sku.cover.SkuCoverLayout) {
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.skucover.SkuCoverPresenter(schedulers, deeplinkNavigator, showcaseReqsMet) }
        view.picsLoader = picsLoader
        view.clubInfoProvider = object : com.microsoft.clarity.ba.b {}
        view.appFlavor = com.microsoft.clarity.p8.b()
        view.showcaseHelper = showcaseHelper
    }

    override fun i(view: com.elnetec.presentation.screen.sku.details.SkuDetailsLayout) {
        view.lazyPresenter = dagger.Lazy {
            com.microsoft.clarity.skudetails.SkuDetailsPresenter(schedulers, activityNavigator, deeplinkNavigator)
        }
        view.appFlavor = com.microsoft.clarity.p8.b()
        view.prettyTime = prettyTime
    }

    override fun g(view: com.elnetec.presentation.screen.sku.packelement.PackElementLayout) {
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.pg.e(schedulers, playedPlaylist, activityNavigator) }
        view.picsLoader = picsLoader
        view.prettyTime = prettyTime
    }

    override fun h(view: com.elnetec.presentation.screen.sku.sectionheader.SectionHeaderLayout) {
        view.lazyPresenter = dagger.Lazy {
            com.elnetec.presentation.screen.sku.sectionheader.SectionHeaderPresenter(schedulers, sortTypeChosen)
        }
    }

    override fun e(view: com.elnetec.presentation.screen.sku.cover.detailsdownloadaction.DetailsDownloadActionLayout) {
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.ng.d(schedulers) }
    }

    override fun I(view: com.elnetec.presentation.screen.actions.favouriteaction.FavouriteActionLayout) {
        view.showcaseHelper = showcaseHelper
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.rd.g(schedulers, apiService, showcaseReqsMet) }
    }

    override fun E(view: com.elnetec.presentation.common.base.productlist.downloadprogress.DownloadProgressLayout) {
        view.lazyPresenter = dagger.Lazy {
            com.elnetec.presentation.common.base.productlist.downloadprogress.DownloadProgressPresenter(schedulers)
        }
    }

    override fun b(view: com.elnetec.presentation.common.base.productlist.playprogress.PlayProgressLayout) {
        view.lazyPresenter = javax.inject.Provider {
            com.elnetec.presentation.common.base.productlist.playprogress.PlayProgressPresenter(
                schedulers, com.microsoft.clarity.store.PlayProgressStore(),
            )
        }
    }

    override fun d(view: com.elnetec.presentation.screen.list.view.productreview.ProductReviewLayout) {
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.mf.f(schedulers, prefs) }
        view.prettyTime = prettyTime
    }
}
