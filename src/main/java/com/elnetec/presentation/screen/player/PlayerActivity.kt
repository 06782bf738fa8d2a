/*
 * Hosts the player screen as a three-tab pager of details, controls and playlist, opening on the
 * controls tab. Each tab is described by a page descriptor handed to a fragment pager adapter.
 * Page selections are sent to analytics as a screen name and, for known indices, a
 * PlayerTabSelected event. The presenter drives the view through showTitle, showCover,
 * setPlaylistType, setFavourite and showControls. setFavourite stores a flag and invalidates the
 * menu, so onCreateOptionsMenu rebuilds it from that flag; menu items forward to presenter
 * actions.
 */
package com.elnetec.presentation.screen.player

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import com.elnetec.data.memory.entity.enums.ProductType
import com.elnetec.presentation.screen.sku.SkuContract
import com.jakewharton.rxbinding4.viewpager.pageSelections
import com.microsoft.clarity.uo.d
import com.microsoft.clarity.tracking.TrackingEvent
import com.microsoft.clarity.xa.c
import com.microsoft.clarity.yg.setStatusBarColor
import javax.inject.Inject
import com.elnetec.R
import com.microsoft.clarity.extensions.color
import com.microsoft.clarity.extensions.setupNavigation

class PlayerActivity :

    PlayerActivityBase<com.microsoft.clarity.zf.l, com.microsoft.clarity.zf.f>(),
    com.microsoft.clarity.zf.l {

    @Inject
    lateinit var lazyPresenter: dagger.Lazy<com.microsoft.clarity.zf.f>

    override fun createPresenter(): com.microsoft.clarity.zf.f = lazyPresenter.get()

    @Inject
    lateinit var picsLoader: c

    @Inject
    lateinit var cachePrefs: com.microsoft.clarity.h9.b

    override val binding: com.microsoft.clarity.l9.f by lazy(LazyThreadSafetyMode.NONE) {
        com.microsoft.clarity.l9.f.inflate(layoutInflater)
    }

    /**
     * Starts at false; only onCreateOptionsMenu reads it.
     */
    private var isFavedState: Boolean by d(false)

    /**
     * Null until onCreate sets the adapter, or whenever the pager holds an adapter of another
     * type.
     */
    private val currentPagerAdapter: com.microsoft.clarity.nd.d?
        get() = binding.pager.adapter as? com.microsoft.clarity.nd.d

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setupNavigation(this) { finish() }
        setStatusBarColor(color(R.color.player_status_bar))

        // The details tab is built for the id that cachePrefs.getPlayedAudiobookId() returns at
        // creation time.
        val detailsPage = createDetailsTab(cachePrefs.getPlayedAudiobookId())
        val controlsPage = com.microsoft.clarity.nd.b(
            com.microsoft.clarity.ed.b.PLAYER_CONTROLS, null, getString(R.string.player_tab_controls), "PlayerControls"
        )
        val playlistPage = com.microsoft.clarity.nd.b(
            com.microsoft.clarity.ed.b.PLAYER_PLAYLIST, null, getString(R.string.player_tab_playlist), "PlayerPlaylist"
        )

        // With a limit of 2 and three pages, every page stays created from any position, e.g. from
        // page 0 pages 1 and 2 are kept.
        binding.pager.offscreenPageLimit = 2
        val adapter = com.microsoft.clarity.nd.d(supportFragmentManager, binding.pager)
        // The order must match the PlayerTab indices (details 0, controls 1, playlist 2), since
        // tab selection, analytics and relabeling look pages up by those indices.
        val pages = listOf(detailsPage, controlsPage, playlistPage)
        adapter.setPages(pages)
        binding.pager.adapter = adapter

        // Set before the pageSelections subscription, so its first emission reports the controls
        // page, index 1.
        binding.pager.currentItem = PlayerTab.CONTROLS.index

        subscribe(binding.pager.pageSelections()) { onPagerPageSelected(it) }
        binding.tabs.setViewPager(binding.pager)
        // The tab strip (a HorizontalScrollView) takes any key while focused, the back key too; its tabs take focus.
        binding.tabs.isFocusable = false
    }

    private fun openBookmarks() {
        presenter.openBookmarks()
    }

    private fun openTimerDialog() {
        presenter.openSleepTimer()
    }

    private fun openShareMenu() {
        presenter.share()
    }

    private fun createDetailsTab(audiobookId: String): com.microsoft.clarity.nd.b {
        val args = SkuContract.SkuArgs(
            audiobookId,
            ProductType.AUDIOBOOK,
            true,
            true,
            true,
            true,
            null,
            null,
            null,
            null,
            null,
            com.microsoft.clarity.q9.o.PLAYER
        )

        return com.microsoft.clarity.nd.b(
            com.microsoft.clarity.ed.b.PLAYER_DETAILS,
            args,
            getString(R.string.player_tab_details),
            "PlayerDetails"
        )
    }

    override fun bindContentView() {
        registerContentView(binding.content)
    }

    override fun showControls() {
        // true smooth-scrolls to the controls page instead of jumping there.
        binding.pager.setCurrentItem(PlayerTab.CONTROLS.index, true)
    }

    private fun onPagerPageSelected(position: Int) {
        // Tracks the screen name of the selected page, provided the adapter and that page exist.
        // Then, for a position outside 0..2, fromIndex returns null and no tab event is sent.
        currentPagerAdapter?.pageAt(position)?.screenName()?.let(analytics()::trackScreen)
        PlayerTab.fromIndex(position)?.let { tab ->
            analytics().track(TrackingEvent.PlayerTabSelected(tab))
        }
    }

    override fun showTitle(text: String) {
        setTitle(text)
    }

    override fun setPlaylistType(playlistType: ProductType?) {
        // CYCLE and PODCAST get the podcast-episodes label, while every other type and null get
        // the default playlist label. The tab text changes only if the tab view is a TextView.
        val label = when (playlistType) {
            ProductType.CYCLE,
            ProductType.PODCAST -> getString(R.string.sku_podcast_episodes)
            else -> getString(R.string.player_tab_playlist)
        }
        (binding.tabs.getTabAt(PlayerTab.PLAYLIST.index) as? TextView)?.text = label
    }

    override fun setFavourite(faved: Boolean) {
        isFavedState = faved
        invalidateOptionsMenu()
    }

    override fun showCover(coverImgUrl: String) {
        picsLoader.show(coverImgUrl, binding.blurredCover, com.microsoft.clarity.xa.a.BLURRED_BACKGROUND)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_player, menu)

        val timerItem = menu.findItem(R.id.menu_timer)
        // Bookmarks and the timer exclude each other: when faved, bookmarks show and the timer
        // hides, and otherwise the reverse.
        menu.findItem(R.id.menu_bookmarks).isVisible = isFavedState

        timerItem.isVisible = !isFavedState

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.menu_timer -> true.also { openTimerDialog() }
            R.id.menu_bookmarks -> true.also { openBookmarks() }
            R.id.menu_share -> true.also { openShareMenu() }
            else -> super.onOptionsItemSelected(item)
        }

    override fun finish() {
        // Every finish call, the toolbar navigation's included, logs PlayerClosed before the
        // activity finishes.
        analytics().track(TrackingEvent.PlayerClosed)
        super.finish()
    }

    override fun supportsDeeplink(deeplinkMethod: com.microsoft.clarity.ia.a): Boolean =
        deeplinkMethod == com.microsoft.clarity.ia.a.PLAYER
}
