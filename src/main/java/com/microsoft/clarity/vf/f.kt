/*
 * Drives the main shell. It builds the tabs from the section entries and keeps the mini player,
 * the offline status and the shelf badge in step with three streams. It starts the session before
 * showing a section or handing on the launch deeplink. All subscriptions share one
 * CompositeDisposable and live from setUp until detachView.
 */
package com.microsoft.clarity.vf

import com.elnetec.data.api.SessionStarter
import com.elnetec.data.memory.entity.DeeplinkContext
import com.microsoft.clarity.ha.h
import com.microsoft.clarity.ka.c
import com.elnetec.presentation.screen.catalogcountry.CatalogCountryActivity
import com.microsoft.clarity.navigation.ActivityNavigator
import com.microsoft.clarity.navigation.DialogNavigator
import com.microsoft.clarity.navigation.FragmentNavigator
import com.microsoft.clarity.scheduler.SchedulersProvider
import com.microsoft.clarity.sc.d
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.microsoft.clarity.de.c as CatalogCase
import com.microsoft.clarity.ed.c as Status

/**
 * The main shell's presenter: the tabs, the section each shows, the status, the mini player while something is loaded,
 * the deeplink the app opened with.
 */
class f(
    private val schedulersProvider: SchedulersProvider,
    private val connectivity: c,
    private val fragmentNavigator: FragmentNavigator,
    private val deeplinkNavigator: h,
    private val sessionStarter: SessionStarter,
    private val dialogNavigator: DialogNavigator,
    private val activityNavigator: ActivityNavigator,
    private val cachePrefs: com.microsoft.clarity.prefs.CachePrefs,
    private val playedPlaylist: com.microsoft.clarity.o9.e<com.microsoft.clarity.lb.b>,
) : d<n>(schedulersProvider) {

    /**
     * Entry order is tab order: HOME 0, CATALOG 1, CLUB 2, SHELF 3 and ACCOUNT 4.
     */
    private val sections = o.entries
    private val disposables = CompositeDisposable()

    /**
     * Sets up [view]; once signed in, a first start shows the first section and [deeplink] is handed on. With no
     * session yet, the catalog/country choice opens instead.
     */
    fun setUp(view: n, restored: Boolean, deeplink: String?) {
        view.setMenuSections(sections)
        view.setTabsDividerVisible(true)
        // Stays hidden until the playlist stream reports something loaded; distinctUntilChanged
        // passes on only switches between loaded and empty.
        view.setMiniPlayerVisible(false)
        // The mini player shows while something is loaded to play.
        disposables.add(playedPlaylist.changes().map { it.isPresent }.distinctUntilChanged().observeOn(schedulersProvider.ui()).subscribe { loaded ->
            dispatch { it.setMiniPlayerVisible(loaded) }
        })
        if (!restored) {
            view.installMiniPlayer(true)
            view.selectTab(0)
        }
        // A connected state passes null, which hides the label; a disconnected state shows
        // OFFLINE.
        disposables.add(connectivity.connectedStates().observeOn(schedulersProvider.ui()).subscribe { connected ->
            dispatch { it.showStatus(if (connected) null else Status.OFFLINE) }
        })
        // The shelf holds the inbox: its tab counts the unseen messages.
        disposables.add(cachePrefs.counterChanges().observeOn(schedulersProvider.ui()).subscribe { count ->
            dispatch { it.setTabBadge(sections.indexOf(o.SHELF), count) }
        })
        // If the session start errors, the error dialog shows and neither the section nor the
        // deeplink is handled.
        disposables.add(sessionStarter.start().subscribeOn(schedulersProvider.io()).observeOn(schedulersProvider.ui()).subscribe({ signedIn ->
            if (!signedIn) {
                // Opens the catalog-country screen before closing this one; the return skips both
                // the section and the deeplink.
                activityNavigator.openCatalogCountry(CatalogCountryActivity.Args(CatalogCase.NO_USER))
                activityNavigator.close()
                return@subscribe
            }
            if (!restored) showSection(0)
            deeplink?.let { view.onDeeplink(DeeplinkContext(it)) }
        }, dialogNavigator::showError))
    }

    /** Shows the section of the tab at [position]. */
    fun showSection(position: Int) {
        val section = sections[position]
        fragmentNavigator.showContent(section.type, section.args)
    }

    override fun detachView() {
        // Uses clear rather than dispose, so the container stays usable if setUp runs again for a
        // new view.
        disposables.clear()
        super.detachView()
    }

    /** Opens [deeplinkContext]'s deeplink; one naming a tab (elnetec://club) selects it. */
    fun openDeeplink(deeplinkContext: DeeplinkContext) {
        val tab = sections.indexOfFirst { it.name.equals(android.net.Uri.parse(deeplinkContext.deeplink).host, ignoreCase = true) }
        // When no tab matches, the deeplink navigator opens the link, and neither selectTab nor
        // showSection runs.
        if (tab < 0) return deeplinkNavigator.open(deeplinkContext.deeplink, fromNotification = false)
        dispatch { it.selectTab(tab) }
        showSection(tab)
    }
}
