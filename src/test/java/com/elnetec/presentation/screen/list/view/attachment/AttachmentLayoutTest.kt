/*
 * Opens an audiobook card through the deeplink navigator, finds the attachments header on the
 * card, and follows it to the attachment list against a local ApiServer with a signed-in user.
 * Each screen opening is caught as the next started intent, checked to target ContainerActivity,
 * and built with Robolectric, so openedContainer must be called once after each step that launches
 * a screen. The h2000dp qualifier makes the window tall, so the header is among the laid-out
 * children of the card's list.
 */
package com.elnetec.presentation.screen.list.view.attachment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnetec.App
import com.elnetec.AppComponent
import com.elnetec.R
import com.elnetec.apiserver.ApiServer
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.list.view.browseheaderitem.BrowseHeaderItemLayout
import com.elnetec.rows
import com.elnetec.signIn
import com.elnetec.texts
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
import org.robolectric.annotation.Config

/** The attachment cards of an audiobook, opened from its card's attachments header. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AttachmentLayoutTest {

    private val app = RuntimeEnvironment.getApplication() as App

    @Before
    fun setUp() {
        ApiServer.start(8917)
        signIn()
    }

    @After
    fun tearDown() = ApiServer.stop()

    /**
     * Consumes the next started intent, fails unless it targets ContainerActivity, and returns the
     * activity built from it after setup.
     */
    private fun openedContainer() = shadowOf(app).nextStartedActivity.let { intent ->
        assertEquals(ContainerActivity::class.java.name, intent.component!!.className)
        Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
    }

    @Test
    fun anAudiobookWithTwoAttachmentsShowsBothAndATapOpensOne() {
        (app.E0() as AppComponent).deeplinkNavigator.open("elnetec://audiobook/a2", fromNotification = false)
        // The deeplink opened just before launches the card screen, which is picked up here.
        val card = openedContainer()
        val list: RecyclerView = card.findViewById(R.id.sku_recycler)
        // Searches only the children of sku_recycler that are laid out right now; waitFor repeats
        // until a BrowseHeaderItemLayout is among them.
        val header = waitFor { (0 until list.childCount).map(list::getChildAt).filterIsInstance<BrowseHeaderItemLayout>().firstOrNull() }
        waitUntil { "Mapa Warszawy" in texts(header) }
        // The title, the attachment count 2, then the first attachment's name.
        assertEquals(listOf("Attachments", "2", "Mapa Warszawy"), texts(header))

        header.findViewById<View>(R.id.browse_header_overlay).performClick()
        val attachments = openedContainer()
        // The attachment list is another ContainerActivity, and both cards must load before they
        // are read.
        waitUntil { rows(attachments, AttachmentLayout::class.java).size == 2 }
        val cards = rows(attachments, AttachmentLayout::class.java)
        assertEquals(listOf("Mapa Warszawy", "Spis postaci"), cards.map { texts(it).first() })
        // The second one's call to action is the audiobook's own deeplink.
        cards[1].findViewById<View>(R.id.attachment_root_card).performClick()
        // Here openedContainer only asserts that the tap started another ContainerActivity.
        openedContainer()
    }
}
