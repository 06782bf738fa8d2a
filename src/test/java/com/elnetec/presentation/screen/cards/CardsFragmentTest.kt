/*
 * Opens the home screen, taps the third banner in its carousel and builds the ContainerActivity
 * that the tap started. The cards pager must first show the banner's product, then grow to four
 * items when paged near its end, and its details button must start another ContainerActivity.
 * shown() reads the TextView of the selected page from the RecyclerView that ViewPager2 holds as
 * its first child.
 */
package com.elnetec.presentation.screen.cards

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.elnetec.App
import com.elnetec.R
import com.elnetec.apiserver.ApiServer
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.main.MainActivity
import com.elnetec.signIn
import com.elnetec.waitFor
import com.elnetec.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The cards pager over the first page of a category's products, opened by a home banner's cards deeplink. */
@RunWith(RobolectricTestRunner::class)
class CardsFragmentTest {

    private val app = RuntimeEnvironment.getApplication() as App

    @Before
    fun setUp() {
        // The server must listen on 8917 before signIn runs.
        ApiServer.start(8917)
        signIn()
    }

    @After
    fun tearDown() = ApiServer.stop()

    @Test
    fun aHomeBannerOpensThePagerOnItsProductAndPagingToTheEndLoadsTheNextPage() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The carousel is ready once at least one banner has been laid out.
        waitUntil { home.findViewById<RecyclerView>(R.id.banner_carousel_recycler)?.childCount?.let { it > 0 } == true }
        val carousel = home.findViewById<RecyclerView>(R.id.banner_carousel_recycler)
        // Scrolling first makes position 2, the third banner, get bound; waitFor then retries
        // until its holder exists.
        carousel.scrollToPosition(2)
        waitFor { carousel.findViewHolderForAdapterPosition(2) }.itemView.performClick()
        // Pops the intent recorded by the banner click and builds the pager screen from it.
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.cards_pager)
        // Returns null while the selected page is not bound or is not a TextView, so the waits
        // keep polling.
        fun shown() = ((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView as? TextView)?.text
        waitUntil { shown() == "Bajki robotów" }

        // Jumping to index 2 without animation, near the end of the loaded items, makes the pager
        // load the next page, and the item count reaches 4.
        pager.setCurrentItem(2, false)
        waitUntil { pager.adapter!!.itemCount == 4 }
        // Index 3, the last of the four items, shows the product that the next page brought in.
        pager.setCurrentItem(3, false)
        waitUntil { shown() == "Dzienniki gwiazdowe" }

        activity.findViewById<android.view.View>(R.id.cards_details).performClick()
        // The details button opens the product in another ContainerActivity, popped from the
        // recorded activities.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, opened.component!!.className)
    }
}
