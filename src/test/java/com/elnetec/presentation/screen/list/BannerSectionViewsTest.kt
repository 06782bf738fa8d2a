/*
 * Checks the banner carousel, banner stack and hero sections against a local ApiServer with a user
 * signed in, on a screen tall enough for every section to lay out. setUp plants a Timber tree that
 * collects logged messages into logged, and tearDown uproots it so it does not carry into other
 * tests. Each test builds MainActivity, waits for its section to show, checks what was served, and
 * then taps it. It reads the ContainerActivity.Args of the started activity from FRAGMENT_ARGS to
 * see where the tap leads.
 */
package com.elnetec.presentation.screen.list

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elnetec.App
import com.elnetec.R
import com.elnetec.apiserver.ApiServer
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.list.view.bannercarousel.BannerCarouselAdapter
import com.elnetec.presentation.screen.main.MainActivity
import com.microsoft.clarity.list.ListViewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import com.elnetec.signIn
import com.elnetec.waitUntil

/** The banner carousel, banner-stack and hero sections as the home and catalog screens show them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough to lay out every section of a screen
class BannerSectionViewsTest {

    private val app = RuntimeEnvironment.getApplication() as App
    private val logged = mutableListOf<String>()
    /**
     * Keeps only the message text and drops the priority, tag and throwable.
     */
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logged += message
        }
    }

    @Before
    fun setUp() {
        Timber.plant(tree)
        ApiServer.start(8917)
        signIn()
    }

    @After
    fun tearDown() {
        Timber.uproot(tree)
        ApiServer.stop()
    }

    /**
     * A nullable typed lookup, so waitUntil conditions can test for views that are not inflated
     * yet.
     */
    private fun <T : View> find(activity: FragmentActivity, id: Int): T? = activity.findViewById(id)

    @Test
    fun homeCarouselShowsTheServedBannersAndATapOpensTheBannersDeeplink() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until the carousel has bound at least one child, because the banners arrive from
        // the server asynchronously.
        waitUntil { find<RecyclerView>(activity, R.id.banner_carousel_recycler)?.childCount?.let { it > 0 } == true }
        val carousel = find<RecyclerView>(activity, R.id.banner_carousel_recycler)!!
        // The adapter holds all three served banners, but only the first two children are checked,
        // by their content descriptions.
        assertEquals(3, (carousel.adapter as BannerCarouselAdapter).getItemsSize())
        assertEquals(listOf("Solaris", "Lalka"), (0..1).map { carousel.getChildAt(it).contentDescription })

        carousel.getChildAt(0).performClick()
        // Tapping the first banner, Solaris, must open the product card for a1.
        val args = shadowOf(app).nextStartedActivity.getParcelableExtra<ContainerActivity.Args>("FRAGMENT_ARGS")!!
        assertEquals("a1", (args.fragmentArgs as com.elnetec.presentation.screen.sku.SkuContract.SkuArgs).productId)
    }

    @Test
    fun catalogBannerStackShowsItsBannerAndATapOpensTheCategoryList() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { find<View>(activity, R.id.list_recycler) != null }
        (find<ViewGroup>(activity, R.id.main_navigation)!!).getChildAt(1).performClick()
        // The second bottom-navigation tab shows the catalog screen, whose banner stack card must
        // become visible.
        waitUntil { find<View>(activity, R.id.banner_stack_card)?.isShown == true }

        find<View>(activity, R.id.banner_stack_card)!!.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, intent.component!!.className)
        val args = intent.getParcelableExtra<ContainerActivity.Args>("FRAGMENT_ARGS")!!
        // The banner stack's tap opens a list for category ca2.
        assertEquals("/products?category=ca2", (args.fragmentArgs as ListViewState).link)
    }

    @Test
    fun homeHeroShowsTheServedImageRatioAndButtonWhichOpensTheElementsDeeplink() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { find<View>(activity, R.id.hero_button)?.isShown == true }
        val button = find<Button>(activity, R.id.hero_button)!!
        assertEquals("Roboty", button.text)
        // The hero image's dimensionRatio must equal the served 16:9 string exactly.
        assertEquals("16:9", (find<View>(activity, R.id.hero_image)!!.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)

        button.performClick()
        val args = shadowOf(app).nextStartedActivity.getParcelableExtra<ContainerActivity.Args>("FRAGMENT_ARGS")!!
        // The hero button opens the product card for k1.
        assertEquals("k1", (args.fragmentArgs as com.elnetec.presentation.screen.sku.SkuContract.SkuArgs).productId)
    }
}
