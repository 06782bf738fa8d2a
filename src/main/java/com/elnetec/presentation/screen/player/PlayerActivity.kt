package com.elnetec.presentation.screen.player

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import com.elnetec.data.memory.entity.enums.ProductType
import com.elnetec.presentation.screen.sku.SkuContract
import com.microsoft.clarity.en.a
import com.microsoft.clarity.p8.a0
import com.microsoft.clarity.p8.e0
import com.microsoft.clarity.p8.h0
import com.microsoft.clarity.p8.k0
import com.microsoft.clarity.uo.d
import com.microsoft.clarity.xa.c
import com.microsoft.clarity.yg.f
import com.microsoft.clarity.yg.i
import com.microsoft.clarity.yg.l
import javax.inject.Inject

class PlayerActivity :

    PlayerActivityBase<com.microsoft.clarity.zf.l, com.microsoft.clarity.zf.f>(),
    com.microsoft.clarity.zf.l {

    @Inject
    lateinit var lazyPresenter: com.microsoft.clarity.vo.a<com.microsoft.clarity.zf.f>

    override fun createPresenter(): com.microsoft.clarity.zf.f = lazyPresenter.get()

    @Inject
    lateinit var picsLoader: c

    @Inject
    lateinit var cachePrefs: com.microsoft.clarity.h9.b

    override val binding: com.microsoft.clarity.l9.f by lazy(LazyThreadSafetyMode.NONE) {
        com.microsoft.clarity.l9.f.c(layoutInflater)
    }

    private var isFavedState: Boolean by d(false)

    private val currentPagerAdapter: com.microsoft.clarity.nd.d?
        get() = binding.d.adapter as? com.microsoft.clarity.nd.d

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.g)
        binding.g.i(this) { finish() }
        l(f(a0.d))

        val detailsPage = createDetailsTab(cachePrefs.E())
        val controlsPage = com.microsoft.clarity.nd.b(
            com.microsoft.clarity.ed.b.PLAYER_CONTROLS, null, getString(k0.v3), "PlayerControls"
        )
        val playlistPage = com.microsoft.clarity.nd.b(
            com.microsoft.clarity.ed.b.PLAYER_PLAYLIST, null, getString(k0.x3), "PlayerPlaylist"
        )

        // A limit of 2 with three pages keeps every page's fragment alive whichever page is shown.
        binding.d.offscreenPageLimit = 2
        val adapter = com.microsoft.clarity.nd.d(supportFragmentManager, binding.d)
        // Order must match PlayerTab indices (details 0, controls 1, playlist 2); selection
        // analytics and the playlist label look pages up by those indices.
        val pages = listOf(detailsPage, controlsPage, playlistPage)
        adapter.u(pages)
        binding.d.adapter = adapter

        // Set after the adapter is attached; the pager opens on the controls page.
        binding.d.currentItem = PlayerTab.CONTROLS.index

        subscribe(binding.d.a()) { onPagerPageSelected(it) }
        binding.f.setViewPager(binding.d)
    }

    private fun openBookmarks() {
        presenter.G()
    }

    private fun openTimerDialog() {
        presenter.E()
    }

    private fun openShareMenu() {
        presenter.F()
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
            getString(k0.w3),
            "PlayerDetails"
        )
    }

    override fun bindContentView() {
        registerContentView(binding.e)
    }

    override fun t() {
        binding.d.M(PlayerTab.CONTROLS.index, true)
    }

    private fun onPagerPageSelected(position: Int) {
        // Any step here may yield null, and then no page event is sent.
        currentPagerAdapter?.t(position)?.c()?.let(analytics()::j)
        // Positions with no PlayerTab send no tab event.
        PlayerTab.fromIndex(position)?.let { tab ->
            analytics().m(com.microsoft.clarity.v9.e.m3(tab))
        }
    }

    override fun Z(text: String) {
        setTitle(text)
    }

    override fun O(playlistType: ProductType?) {
        // Cycles and podcasts get their own playlist tab label; every other type, null included,
        // keeps the label used at creation.
        val label = when (playlistType) {
            ProductType.CYCLE,
            ProductType.PODCAST -> getString(k0.w6)
            else -> getString(k0.x3)
        }
        (binding.f.f(PlayerTab.PLAYLIST.index) as? TextView)?.text = label
    }

    /**
     * Makes onCreateOptionsMenu run again so the menu reflects the new state.
     */
    override fun E1(faved: Boolean) {
        isFavedState = faved
        invalidateOptionsMenu()
    }

    override fun y0(coverImgUrl: String) {
        picsLoader.b(coverImgUrl, binding.c, com.microsoft.clarity.xa.a.BLURRED_BACKGROUND)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(h0.e, menu)

        val timerItem = menu.findItem(e0.f2)
        // Exactly one of these two items is visible, chosen by isFavedState.
        menu.findItem(e0.z7).isVisible = isFavedState

        timerItem.isVisible = !isFavedState

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            e0.f2 -> true.also { openTimerDialog() }
            e0.z7 -> true.also { openBookmarks() }
            e0.V3 -> true.also { openShareMenu() }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * Sent on every finish, including the toolbar navigation click set up in onCreate.
     */
    override fun finish() {
        analytics().m(com.microsoft.clarity.v9.e.q2.d)
        super.finish()
    }

    /**
     * Only PLAYER deeplinks are accepted here.
     */
    override fun supportsDeeplink(deeplinkMethod: com.microsoft.clarity.ia.a): Boolean =
        deeplinkMethod == com.microsoft.clarity.ia.a.PLAYER
}
