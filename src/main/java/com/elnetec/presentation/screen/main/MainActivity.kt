/*
 * Runs the main screen: it lays out the content, insets, root and overlay containers, fills the
 * bottom tabs, shows the status text and the mini player, and passes deeplinks and voice queries
 * from intents onward. The presenter f comes lazily from Dagger; tab taps go to
 * presenter.showSection, new deeplinks to presenter.openDeeplink. The last handled deeplink goes
 * through uo.b. It is saved in onSaveInstanceState and restored in onCreate before
 * presenter.setUp, so a recreated activity does not reopen a deeplink it already handled.
 */
package com.elnetec.presentation.screen.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.elnetec.data.memory.entity.DeeplinkContext
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.microsoft.clarity.ed.c
import com.microsoft.clarity.l9.d
import com.microsoft.clarity.vf.f
import com.microsoft.clarity.vf.n
import com.microsoft.clarity.vf.o
import javax.inject.Inject
import com.elnetec.R
import com.microsoft.clarity.extensions.setVisible
import com.microsoft.clarity.extensions.color

class MainActivity : MainActivityBase<n, f>(), n {

    override val binding: d by lazy(LazyThreadSafetyMode.NONE) { d.inflate(layoutInflater) }

    /**
     * Reports the last value given to setMiniPlayerVisible, and false before the first call.
     */
    override val shouldShowPlayer: Boolean get() = stickyPlayerVisible

    /**
     * onDeeplink compares each incoming deeplink string against this value, and uo.b keeps it
     * across recreation.
     */
    private var lastHandledDeeplink: String by com.microsoft.clarity.uo.b.property(this)

    @Inject
    lateinit var lazyPresenter: dagger.Lazy<f>

    @Inject
    lateinit var voiceSearchParser: com.microsoft.clarity.rb.i

    @Inject
    lateinit var voiceSearchHandler: com.microsoft.clarity.rb.h

    @Inject
    lateinit var appFlavor: com.microsoft.clarity.p8.b

    private var stickyPlayerVisible = false

    override fun createPresenter(): f {
        return lazyPresenter.get()
    }

    override fun initViews() {
        setupContentContainer(binding.content)
        setupInsetsContainer(binding.content)
        setupRootContainer(binding.rootView)
        setupOverlayContainer(binding.overlay)
    }

    /**
     * A null status leaves the old text in binding.status and passes false to f1.Z.
     */
    override fun showStatus(status: c?) {
        status?.let {
            val text = getString(it.labelResId)
            binding.status.text = text
        }
        binding.status.setVisible(status != null)
    }

    override fun installMiniPlayer(isInitialInstallation: Boolean) {
        // Only the first installation sets the container height to mini_player_height; later calls
        // keep whatever layout params the container already has.
        if (isInitialInstallation) {
            binding.miniPlayerContainer.apply {
                val params = layoutParams
                params.height = com.microsoft.clarity.yg.c.dimensionPixelSize(this@MainActivity, R.dimen.mini_player_height)
                layoutParams = params
            }
        }

        // The player fragment is created reflectively and receives its arguments in the bundle
        val playerArgs = com.microsoft.clarity.qc.b()
        @Suppress("UNCHECKED_CAST")
        val fragment = com.microsoft.clarity.rg.b::class.java.newInstance() as com.microsoft.clarity.qc.c<com.microsoft.clarity.qc.b>
        val bundle = Bundle()
        bundle.putParcelable("FRAGMENT_ARGS", playerArgs)
        fragment.arguments = bundle
        val playerFragment = fragment as com.microsoft.clarity.rg.b

        com.microsoft.clarity.ra.a.of(this).replace(playerFragment, R.id.mini_player_container)
    }

    override fun setMiniPlayerVisible(visible: Boolean) {
        // The flag is stored before the container is hidden or shown, so shouldShowPlayer agrees
        // with the container's visibility.
        stickyPlayerVisible = visible
        binding.miniPlayerContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setMenuSections(menuSections: List<o>) {
        binding.tabs.apply {
            // Items are added in menuSections order, so the position given to showSection is an index into
            // menuSections.
            addItems(menuSections.map { com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem(getString(it.labelResId), it.iconResId) })
            titleState = when {
                appFlavor.menuIsTitleHidden -> AHBottomNavigation.TitleState.ALWAYS_HIDE
                else -> AHBottomNavigation.TitleState.ALWAYS_SHOW
            }
            defaultBackgroundColor = this@MainActivity.color(R.color.bottom_navigation_background)
            accentColor = this@MainActivity.color(R.color.bottom_navigation_accent)
            inactiveColor = this@MainActivity.color(R.color.bottom_navigation_inactive)
            isBehaviorTranslationEnabled = false
            setUseElevation(false)
            setOnTabSelectedListener { position, _ ->
                this@MainActivity.presenter.showSection(position)
                true
            }
        }
    }

    override fun onDeeplink(deeplinkContext: DeeplinkContext) {
        // If the same deeplink string arrives twice, for example once at launch and again through
        // onNewIntent, it is opened once. A different string replaces the stored one and is
        // opened.
        if (deeplinkContext.deeplink != lastHandledDeeplink) {
            lastHandledDeeplink = deeplinkContext.deeplink
            presenter.openDeeplink(deeplinkContext)
        }
    }

    override fun selectTab(position: Int) {
        // Passing false keeps the tab listener from firing, so a programmatic selection is not
        // reported back through showSection.
        binding.tabs.setCurrentItem(position, false)
    }

    override fun setTabBadge(position: Int, count: Int) {
        binding.tabs.run {
            // The badge shows the count only when it is positive: a count of 3 shows "3", while 0
            // or less gives "".
            val text = when {
                count > 0 -> count.toString()
                else -> ""
            }
            setNotification(text, position)
        }
    }

    override fun setTabsDividerVisible(visible: Boolean) {
        binding.tabsDivider.setVisible(visible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The androidx splash screen must be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // Restoring comes first, so lastHandledDeeplink already holds the saved value when setUp
        // may pass the launch deeplink on. The second argument tells the presenter whether the
        // activity is being recreated.
        com.microsoft.clarity.uo.b.restore(this, savedInstanceState)
        presenter.setUp(this, savedInstanceState != null, com.microsoft.clarity.yg.h.deeplinkOf(this))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent can carry a deeplink, a voice search query, both or neither, and each is
        // handled on its own.
        intent.dataString?.let { onDeeplink(DeeplinkContext(it)) }
        voiceSearchParser.queryOf(intent)?.apply {
            voiceSearchHandler.search(this, true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the state that the restore call in onCreate reads back.
        com.microsoft.clarity.uo.b.save(this, outState)
    }
}
