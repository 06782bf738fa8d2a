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
    com.microsoft.clarity.de.a,
    com.microsoft.clarity.jf.b, com.microsoft.clarity.nf.a, com.microsoft.clarity.bf.a, com.microsoft.clarity.pf.a,
    com.microsoft.clarity.qf.a, com.microsoft.clarity.if_.b, com.microsoft.clarity.of.b,
    com.microsoft.clarity.gf.b, com.microsoft.clarity.hf.b, com.microsoft.clarity.ze.b, com.microsoft.clarity.cf.b,
    com.microsoft.clarity.uf.b, com.microsoft.clarity.tf.b,
    com.elnetec.domain.feature.pics.glide.MyAppGlideModule.Injector,
    com.elnetec.domain.feature.widget.WidgetProvider_GeneratedInjector, com.microsoft.clarity.oa.e,
    com.microsoft.clarity.hb.t, com.microsoft.clarity.bb.y,
    com.microsoft.clarity.kg.a, com.microsoft.clarity.mg.e, com.microsoft.clarity.og.d, com.microsoft.clarity.pg.b,
    com.microsoft.clarity.qg.b, com.microsoft.clarity.ng.b, com.microsoft.clarity.rd.b, com.microsoft.clarity.yc.a,
    com.microsoft.clarity.zc.a, com.microsoft.clarity.mf.c, com.microsoft.clarity.zf.a,
    com.microsoft.clarity.vd.m, com.elnetec.presentation.screen.auth.AuthFragment.Injector,
    com.elnetec.presentation.screen.kids.DevicesFragment.Injector, com.microsoft.clarity.ve.b, com.microsoft.clarity.qd.a,
    com.elnetec.presentation.screen.settings.AccountSettingsFragment.Injector {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = when (modelClass) {
        ListViewModel::class.java -> listViewModel(extras.createSavedStateHandle())
        com.elnetec.presentation.screen.sku.SkuViewModel::class.java -> skuViewModel(extras.createSavedStateHandle())
        com.elnetec.presentation.screen.cards.CardsViewModel::class.java -> cardsViewModel(extras.createSavedStateHandle())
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
    val sessionStarter by lazy { SessionStarter(apiSession) }
    val schedulers = SchedulersProvider()
    val connectivity by lazy { ConnectivityEnvironment(app) }
    val errorMessageProvider: ErrorMessageProvider = com.microsoft.clarity.error.AppErrorMessageProvider(app)
    val currentActivity = CurrentActivity(app)
    val activityNavigator = AppActivityNavigator(app, currentActivity)
    val dialogNavigator = AppDialogNavigator(currentActivity)
    val fragmentNavigator = AppFragmentNavigator(currentActivity)
    val deeplinkNavigator = com.microsoft.clarity.ha.h(app, currentActivity, activityNavigator) { signOut.run() }

    // Main shell and container screen.

    override fun f(activity: MainActivity) {
        activity.errorMessageProvider = errorMessageProvider
        activity.lazyPresenter = dagger.Lazy {
            com.microsoft.clarity.vf.f(
                schedulers, connectivity, fragmentNavigator, deeplinkNavigator, sessionStarter, dialogNavigator, activityNavigator,
                cachePrefs, playedPlaylist,
            )
        }
        activity.voiceSearchParser = com.microsoft.clarity.rb.i()
        activity.voiceSearchHandler = com.microsoft.clarity.rb.h(activityNavigator)
        activity.appFlavor = appFlavor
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
        GetSkeletonListViewDataInteractor(), GetListViewDataInteractor(apiService, appPrefs, recentSearches, outdatedMedia),
        LoadMoreListViewDataInteractor(apiService, appPrefs), HandleListEventInteractor(appPrefs), activityNavigator,
        dialogNavigator, ObserveListChangesInteractor(appPrefs, recentSearches, outdatedMedia, productChanges),
    )

    override fun B(view: ScreenSectionHeaderLayout) {
        view.picsLoader = picsLoader
        view.lazyPresenter = dagger.Lazy { ScreenSectionHeaderPresenter(schedulers, deeplinkNavigator) }
    }

    override fun l(view: ScreenSectionProductGridLayout) {
        view.viewPool = productGridViewPool
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.lf.d(schedulers, deeplinkNavigator, actionsNavigator) }
        view.picsLoader = picsLoader
        view.storagesManager = object : com.microsoft.clarity.a9.c {}
        view.clubInfoProvider = com.microsoft.clarity.ba.c()
    }

    override fun G(view: SearchBoxLayout) {
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.rf.c(schedulers, appTracker, activityNavigator) }
    }

    // Section views: benefit, expandable, single category, onboarding intro.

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

    // Catalog/country choice.

    val appFlavor = com.microsoft.clarity.p8.b()
    val loginInteractor by lazy { com.microsoft.clarity.jc.zi(apiService, apiSession, cachePrefs) }

    override fun h(activity: com.elnetec.presentation.screen.catalogcountry.CatalogCountryActivity) {
        activity.errorMessageProvider = errorMessageProvider
        activity.appFlavor = appFlavor
        activity.lazyPresenter = dagger.Lazy {
            com.elnetec.presentation.screen.catalogcountry.CatalogCountryPresenter(
                schedulers, connectivity, activityNavigator, cachePrefs, com.microsoft.clarity.jc.i3(apiService),
                com.microsoft.clarity.jc.bg(apiService), loginInteractor, com.microsoft.clarity.ec.e(), appFlavor,
            )
        }
    }

    // Section views: inbox message, recent searches, register header, account removal, outdated media,
    // recommendation countdown.

    val prettyTime by lazy { org.ocpsoft.prettytime.PrettyTime() }

    override fun k(view: com.elnetec.presentation.screen.list.view.message.MessageLayout) {
        view.picsLoader = picsLoader
        view.prettyTime = prettyTime
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.message.MessagePresenter(schedulers, deeplinkNavigator) }
    }

    val recentSearches = com.microsoft.clarity.recentsearch.RecentSearches()

    override fun c(view: com.elnetec.presentation.screen.list.view.recentsearch.RecentSearchLayout) {
        view.picsLoader = picsLoader
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.nf.c(schedulers, activityNavigator, recentSearches) }
    }

    override fun r(view: com.elnetec.presentation.screen.list.view.cleanrecentsearchesfooter.CleanRecentSearchesFooterLayout) {
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.bf.c(schedulers, recentSearches) }
    }

    override fun o(view: com.elnetec.presentation.screen.list.view.registerheader.RegisterHeaderLayout) {
        view.picsLoader = picsLoader
        view.dialogNavigator = dialogNavigator
        view.fragmentNavigator = fragmentNavigator
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.pf.c(schedulers, activityNavigator) }
    }

    override fun F(view: com.elnetec.presentation.screen.list.view.removeaccount.RemoveAccountLayout) {
        view.picsLoader = picsLoader
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.qf.c(schedulers, apiService) }
    }

    val outdatedMedia = com.microsoft.clarity.mediaoutdated.OutdatedMedia { productDownloads.removeMedia(it) }

    override fun q(view: com.elnetec.presentation.screen.list.view.mediaoutdated.MediaOutdatedLayout) {
        view.picsLoader = picsLoader
        view.prettyTime = prettyTime
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.mediaoutdated.MediaOutdatedPresenter(schedulers, outdatedMedia) }
    }

    override fun j(view: com.elnetec.presentation.screen.list.view.recommendcountdown.RecommendCountdownLayout) {
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.of.d(schedulers, deeplinkNavigator, playbackClient) }
    }

    // Section views: item-sets element, marker, browse header, club toggle, tab changer, sort row.

    override fun s(view: com.elnetec.presentation.screen.list.view.itemsets.ScreenSectionItemSetsElementLayout) {
        view.picsLoader = picsLoader
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.gf.d(schedulers, deeplinkNavigator) }
    }

    override fun H(view: com.elnetec.presentation.screen.list.view.marker.MarkerLayout) {
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.hf.d(schedulers) }
    }

    override fun a(view: com.elnetec.presentation.screen.list.view.browseheaderitem.BrowseHeaderItemLayout) {
        view.picsLoader = picsLoader
        view.dialogNavigator = dialogNavigator
        view.fragmentNavigator = fragmentNavigator
        view.lazyPresenter = dagger.Lazy {
            com.microsoft.clarity.browseheader.BrowseHeaderItemPresenter(schedulers, apiService, cachePrefs, activityNavigator, productDownloads, app)
        }
    }

    override fun u(view: com.elnetec.presentation.screen.list.view.clubtoggle.ClubToggleLayout) {
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.cf.d(schedulers) }
    }

    override fun t(view: com.elnetec.presentation.screen.list.view.tabchanger.TabChangerLayout) {
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.uf.d(schedulers) }
    }

    override fun z(view: com.elnetec.presentation.screen.list.view.sort.SortLayout) {
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.tf.e(schedulers) }
    }

    // Services: image loading, home-screen widget, push messages.

    override fun inject(module: com.elnetec.domain.feature.pics.glide.MyAppGlideModule) {
        module.urlHelper = com.microsoft.clarity.r9.h()
        module.performanceDetector = com.microsoft.clarity.wa.a(app)
        module.okHttpClient = okhttp3.OkHttpClient()
    }

    override fun injectWidgetProvider(provider: com.elnetec.domain.feature.widget.WidgetProvider) {
        provider.widgetUpdater = com.microsoft.clarity.widget.WidgetUpdater(app)
    }

    val getInboxPageInteractor by lazy { com.microsoft.clarity.jc.m6(apiService, cachePrefs) }

    override fun c(service: com.elnetec.domain.feature.firebase.MessagingService) {
        service.userManager = com.microsoft.clarity.ec.e()
        service.schedulersProvider = schedulers
        service.getInboxPageInteractor = getInboxPageInteractor
        service.notificationManagerWrapper = com.microsoft.clarity.sa.g(app)
        service.appPrefs = appPrefs
        service.deeplinkNavigator = deeplinkNavigator
        service.apiService = apiService
    }

    // Playback and download services.

    val mediaDatabase by lazy { androidx.media3.database.StandaloneDatabaseProvider(app) }
    val downloadCache by lazy {
        androidx.media3.datasource.cache.SimpleCache(
            cacheDirectories.audioExoCacheDir(), androidx.media3.datasource.cache.NoOpCacheEvictor(), mediaDatabase,
        )
    }
    val httpDataSourceFactory by lazy { androidx.media3.datasource.DefaultHttpDataSource.Factory() }
    val downloadManager by lazy {
        androidx.media3.exoplayer.offline.DownloadManager(
            app, mediaDatabase, downloadCache, httpDataSourceFactory, java.util.concurrent.Executors.newFixedThreadPool(2),
        )
    }

    override fun b(service: com.elnetec.domain.feature.playback.exo.download.ExoDownloadService) {
        service.downloadNotificationCreator = com.microsoft.clarity.sa.c(service)
        service.wakeLockManager = com.microsoft.clarity.bb.j0(service)
        service.downloadMenager = downloadManager
        service.downloadedMediaRecorder = downloadedMediaRecorder
    }

    val playedPlaylist = com.microsoft.clarity.o9.e<com.microsoft.clarity.lb.b>()
    /** Plays from the download cache first, so a downloaded audiobook plays offline. */
    val audioPlayer by lazy {
        androidx.media3.exoplayer.ExoPlayer.Builder(app).setMediaSourceFactory(
            androidx.media3.exoplayer.source.DefaultMediaSourceFactory(
                androidx.media3.datasource.cache.CacheDataSource.Factory().setCache(downloadCache)
                    .setUpstreamDataSourceFactory(httpDataSourceFactory).setCacheWriteDataSinkFactory(null)
            )
        ).build()
    }
    val playStateManager by lazy { com.microsoft.clarity.bb.r(audioPlayer, playedPlaylist, errorMessageProvider) }

    override fun a(service: com.elnetec.domain.feature.playback.PlaybackService) {
        service.mediaSessionCallback = mediaSessionCallback
        playbackReporter
        service.playedPlaylist = playedPlaylist
        service.isAppInForeground = com.microsoft.clarity.o9.d {
            androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)
        }
        service.playbackDispatcher = com.microsoft.clarity.bb.e0()
        service.playbackCommandHandler = com.microsoft.clarity.cb.e()
        service.mediaSessionChangeNotifier = com.microsoft.clarity.bb.p()
        service.playbackNotificationCreator = com.microsoft.clarity.sa.o(service)
        service.appTracker = appTracker
        service.notificationManagerWrapper = com.microsoft.clarity.sa.g(service)
        service.picsLoader = picsLoader
        service.playStateManager = playStateManager
        service.mediaBrowserHelper = com.microsoft.clarity.mb.g(playedPlaylist)
        service.playbackSettings = com.microsoft.clarity.bb.s()
        service.schedulersProvider = schedulers
    }

    // Product card: its view model, rows and their actions.

    val sortTypeChosen = com.microsoft.clarity.o9.a.u()
    val showcaseReqsMet = com.microsoft.clarity.o9.a.t()
    val showcaseHelper by lazy { com.microsoft.clarity.xb.a(prefs, deeplinkNavigator) }

    private fun skuViewModel(handle: SavedStateHandle) = com.elnetec.presentation.screen.sku.SkuViewModel(
        handle, schedulers, connectivity, activityNavigator, dialogNavigator, playedPlaylist, errorMessageProvider,
        sortTypeChosen, showcaseReqsMet, com.microsoft.clarity.jc.bf(apiService), showcaseHelper, productChanges,
    )

    /** The card has no injected fields: its view model comes from [create]. */
    override fun p(fragment: com.elnetec.presentation.screen.sku.SkuFragment) = Unit

    override fun v(view: com.elnetec.presentation.screen.sku.cover.SkuCoverLayout) {
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.skucover.SkuCoverPresenter(schedulers, deeplinkNavigator, showcaseReqsMet, actionsNavigator, playbackClient) }
        view.picsLoader = picsLoader
        view.clubInfoProvider = com.microsoft.clarity.ba.c()
        view.appFlavor = appFlavor
        view.showcaseHelper = showcaseHelper
    }

    override fun i(view: com.elnetec.presentation.screen.sku.details.SkuDetailsLayout) {
        view.lazyPresenter = dagger.Lazy {
            com.microsoft.clarity.skudetails.SkuDetailsPresenter(schedulers, activityNavigator, deeplinkNavigator, actionsNavigator)
        }
        view.appFlavor = appFlavor
        view.prettyTime = prettyTime
    }

    override fun g(view: com.elnetec.presentation.screen.sku.packelement.PackElementLayout) {
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.pg.e(schedulers, playedPlaylist, activityNavigator, actionsNavigator, playbackClient) }
        view.picsLoader = picsLoader
        view.prettyTime = prettyTime
    }

    override fun h(view: com.elnetec.presentation.screen.sku.sectionheader.SectionHeaderLayout) {
        view.lazyPresenter = dagger.Lazy {
            com.elnetec.presentation.screen.sku.sectionheader.SectionHeaderPresenter(schedulers, sortTypeChosen)
        }
    }

    override fun e(view: com.elnetec.presentation.screen.sku.cover.detailsdownloadaction.DetailsDownloadActionLayout) {
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.ng.d(schedulers, productDownloads, dialogNavigator) }
    }

    override fun I(view: com.elnetec.presentation.screen.actions.favouriteaction.FavouriteActionLayout) {
        view.showcaseHelper = showcaseHelper
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.rd.g(schedulers, apiService, showcaseReqsMet) }
    }

    override fun E(view: com.elnetec.presentation.common.base.productlist.downloadprogress.DownloadProgressLayout) {
        view.lazyPresenter = dagger.Lazy {
            com.elnetec.presentation.common.base.productlist.downloadprogress.DownloadProgressPresenter(schedulers, productDownloads)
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

    // Attachments, downloads and the cards pager.

    val productDownloads by lazy {
        com.microsoft.clarity.download.ProductDownloads(app, apiService, downloadManager) {
            storageManager.getFreeSpace(cacheDirectories.audioExoCacheDir().path, com.microsoft.clarity.storagemodel.StorageUnit.B)
        }
    }
    val downloadedMediaRecorder by lazy { com.microsoft.clarity.download.DownloadedMediaRecorder() }

    private fun cardsViewModel(handle: SavedStateHandle) = com.elnetec.presentation.screen.cards.CardsViewModel(
        appTracker, com.microsoft.clarity.jc.kd(apiService), com.microsoft.clarity.jc.rd(apiService), handle, schedulers,
        connectivity, errorMessageProvider, activityNavigator, dialogNavigator,
    )

    override fun x(view: com.elnetec.presentation.screen.actions.downloadaction.DownloadActionLayout) {
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.qd.c(schedulers, productDownloads) }
    }

    override fun y(view: com.elnetec.presentation.screen.list.view.attachment.AttachmentLayout) {
        view.picsLoader = picsLoader
        view.lazyPresenter = dagger.Lazy {
            com.microsoft.clarity.attachment.AttachmentPresenter(schedulers, app, deeplinkNavigator, appTracker)
        }
    }

    // Audiobook access, progress and errors.

    /** Reports what the played audiobook's player plays to the API; created with the playback service's injection. */
    val playbackReporter by lazy {
        com.microsoft.clarity.bb.PlaybackReporter(audioPlayer, playedPlaylist, apiService, schedulers, playStateManager)
    }

    // Product actions: the actions sheet, own rating and review, gaining access.

    val productChanges = com.microsoft.clarity.actions.ProductChanges()
    /** Google Play's billing service is not on this host: its stand-in (stubs/play-billing) answers. */
    val googlePlayPurchase = com.microsoft.clarity.actions.GooglePlayPurchase { com.elnetec.playbilling.StandInBillingClient(it) }
    val actionsNavigator by lazy {
        com.microsoft.clarity.actions.ActionsNavigator(currentActivity, apiService, schedulers, activityNavigator, dialogNavigator,
            deeplinkNavigator, googlePlayPurchase, productChanges, playbackClient, productDownloads)
    }

    // Sign-in, registration, the credentials form, kids and family devices.

    override fun D(view: com.elnetec.presentation.screen.auth.common.CredentialsLayout) {
        view.lazyPresenter = dagger.Lazy { com.microsoft.clarity.presenter.CredentialsPresenter(schedulers, app) }
    }

    override fun inject(fragment: com.elnetec.presentation.screen.auth.AuthFragment) {
        fragment.presenter = com.elnetec.presentation.screen.auth.AuthPresenter(
            schedulers, apiService, apiSession, appPrefs, errorMessageProvider, activityNavigator,
        )
    }

    override fun inject(fragment: com.elnetec.presentation.screen.kids.DevicesFragment) {
        fragment.presenter = com.elnetec.presentation.screen.kids.DevicesPresenter(schedulers, apiService, errorMessageProvider)
    }

    // Player screen, its pages and the mini player.

    /** The media session's callback, shared by the playback service and the app's [playbackClient]. */
    val mediaSessionCallback by lazy { com.microsoft.clarity.bb.n(audioPlayer, apiService, playedPlaylist, schedulers, playStateManager) }
    val playbackClient by lazy {
        com.elnetec.domain.feature.playback.PlaybackClient(
            app, mediaSessionCallback, playStateManager, playedPlaylist, cachePrefs, activityNavigator, apiService, schedulers,
        )
    }

    override fun c(activity: com.elnetec.presentation.screen.player.PlayerActivity) {
        activity.appTracker = appTracker
        activity.picsLoader = picsLoader
        activity.cachePrefs = cachePrefs
        activity.lazyPresenter = dagger.Lazy { com.microsoft.clarity.zf.f(schedulers, apiService, playbackClient, currentActivity, activityNavigator) }
    }

    // Sign-out and the account's settings (consents, content languages).

    val signOut by lazy { com.elnetec.presentation.screen.auth.SignOut(schedulers, apiService, apiSession, loginInteractor, appPrefs) }

    override fun inject(fragment: com.elnetec.presentation.screen.settings.AccountSettingsFragment) {
        fragment.presenter = com.elnetec.presentation.screen.settings.AccountSettingsPresenter(schedulers, apiService, errorMessageProvider)
    }
}
