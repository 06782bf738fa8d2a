package com.elnetec.presentation.screen.list.view.attachment

import com.elnetec.App
import com.elnetec.apiserver.ApiServer
import com.elnetec.openList
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.rows
import com.elnetec.signIn
import com.elnetec.texts
import com.microsoft.clarity.browseheader.BrowseHeaderItemArgs
import com.microsoft.clarity.q9.o
import com.elnetec.data.memory.entity.Audiobook
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The attachment cards of an audiobook, as its card's attachments header opens them. */
@RunWith(RobolectricTestRunner::class)
class AttachmentLayoutTest {

    private val app = RuntimeEnvironment.getApplication() as App

    @Before
    fun setUp() {
        ApiServer.start(8917)
        signIn()
    }

    @After
    fun tearDown() = ApiServer.stop()

    @Test
    fun attachmentsHeaderListsBothAndATapOpensOne() {
        val audiobook = Audiobook().apply { linkSelf = "http://127.0.0.1:8917/audiobooks/a2" }
        val activity = openList(BrowseHeaderItemArgs.a(audiobook, o.PRODUCT_CARD).link)
        val cards = rows(activity, AttachmentLayout::class.java)
        assertEquals(listOf("Mapa Warszawy", "Spis postaci"), cards.map { texts(it).first() })
        cards[1].findViewById<android.view.View>(com.elnetec.R.id.attachment_root_card).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, opened.component!!.className)
    }
}
