/*
 * Checks section views on list screens served by a local ApiServer to a signed-in user. show opens
 * a screen with openList and uses rows to collect the list's views of one type, so each test works
 * on the rows of a single kind of section. The tests cover benefit rows and their icons, an
 * expandable question that opens only once, category tiles that start a product list, and the
 * onboarding intro with its own banner carousel.
 */
package com.elnetec.presentation.screen.list.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elnetec.App
import com.elnetec.AppComponent
import com.elnetec.R
import com.elnetec.apiserver.ApiServer
import com.elnetec.openList
import com.elnetec.rows
import com.elnetec.signIn
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.list.view.benefit.BenefitLayout
import com.elnetec.presentation.screen.list.view.expandable.ExpandableLayout
import com.elnetec.presentation.screen.list.view.singlecategory.ScreenSectionSingleCategoryLayout
import com.elnetec.presentation.screen.list.view.bannercarousel.BannerCarouselAdapter
import com.elnetec.presentation.screen.list.view.bannercarousel.ScreenSectionBannerCarouselLayout
import com.elnetec.presentation.screen.list.view.onboardingintro.ScreenSectionOnboardingIntroLayout
import com.microsoft.clarity.list.ListViewState
import com.microsoft.clarity.ed.b
import com.microsoft.clarity.extensions.iconIdentifier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.elnetec.texts
import com.elnetec.waitUntil

/** The benefit, expandable, single category and onboarding intro section views on the list screens that serve them. */
@RunWith(RobolectricTestRunner::class)
class ClubAndCatalogSectionViewsTest {

    private val app = RuntimeEnvironment.getApplication() as App

    @Before
    fun setUp() {
        ApiServer.start(8917)
        signIn()
    }

    @After
    fun tearDown() = ApiServer.stop()

    /** Shows the screen at [link] in a ListFragment and waits until its list holds a view of [type]. */
    private fun <T : View> show(link: String, type: Class<T>) = openList(link).let { it to rows(it, type) }

    @Test
    fun clubScreenShowsOneBenefitRowPerServedBenefitWithItsIcon() {
        val (_, rows) = show("/screens/club", BenefitLayout::class.java)
        // There is one row per served benefit, in order, each holding a single text.
        assertEquals(listOf(listOf("Tysiące audiobooków"), listOf("Słuchanie offline")), rows.map(::texts))
        val icon = rows.first().findViewById<ImageView>(R.id.benefit_icon)
        // iconIdentifier gives the resource name, and the drawable must have been created from
        // that same resource id.
        assertEquals("vic_custom_headphones", icon.iconIdentifier)
        assertEquals(R.drawable.vic_custom_headphones, shadowOf(icon.drawable).createdFromResId)
    }

    @Test
    fun catalogQuestionShowsItsLabelAndATapRevealsItsAnswerOnce() {
        val (_, rows) = show("/screens/catalog", ExpandableLayout::class.java)
        val row = rows.single()
        assertEquals(listOf("Jak słuchać offline?"), texts(row))
        // The tap adds the answer below the label and makes the card unclickable, so the card
        // cannot be collapsed or opened again.
        row.findViewById<View>(R.id.expandable_card).performClick()
        assertEquals(listOf("Jak słuchać offline?", "Pobierz audiobook."), texts(row))
        assertFalse(row.findViewById<View>(R.id.expandable_card).isClickable)
        assertNotNull(row.findViewById<View>(R.id.expandable_icon))
    }

    @Test
    fun catalogShowsOneTilePerServedCategoryAndATapOpensItsProductList() {
        val (_, rows) = show("/screens/catalog", ScreenSectionSingleCategoryLayout::class.java)
        // There are three tiles in served order, and the tap goes to the second one, Klasyka.
        assertEquals(listOf(listOf("Fantastyka"), listOf("Klasyka"), listOf("Dla dzieci")), rows.map(::texts))
        rows[1].findViewById<View>(R.id.single_category_tile).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, intent.component!!.className)
        val args = intent.getParcelableExtra<ContainerActivity.Args>("FRAGMENT_ARGS")!!
        val state = args.fragmentArgs as ListViewState
        assertEquals("Klasyka", state.title)
        // Only the end of the link is checked, so any prefix before the products path is accepted.
        assertTrue(state.link.endsWith("/products?category=ca2"))
    }

    @Test
    fun clubIntroShowsItsTextAboveACarouselOfTheServedBanners() {
        val (_, rows) = show("/screens/club", ScreenSectionOnboardingIntroLayout::class.java)
        val intro = rows.single()
        assertEquals("Słuchaj bez limitu", intro.findViewById<TextView>(R.id.onboarding_intro_text).text.toString())
        val carousel = intro.findViewById<ScreenSectionBannerCarouselLayout>(R.id.onboarding_intro_carousel)
        // The intro's carousel gets its own args with one served element, compared by trackingId
        // and deeplink.
        assertEquals(listOf("c1" to "elnetec://club"), carousel.args!!.carousel!!.elements.map { it.trackingId to it.deeplink })
        // The carousel's adapter holds that one banner.
        assertEquals(1, (carousel.recyclerView.adapter as BannerCarouselAdapter).getItemsSize())
    }
}
