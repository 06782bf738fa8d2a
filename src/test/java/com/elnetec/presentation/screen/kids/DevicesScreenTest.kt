/*
 * Tests the kids and family devices screen end to end against a local ApiServer, with a user
 * signed in and the API session holding a fresh token from authenticate. Helpers open screens from
 * the account list, read the rows of the devices list, and add a device through the naming dialog.
 * Assertions compare what the screen lists with what apiService reads back from the server. The
 * tests cover adding, removing, the server's device limit, activating a kids device by its code,
 * and reaching the screen from an audiobook card's family share.
 */
package com.elnetec.presentation.screen.kids

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elnetec.App
import com.elnetec.AppComponent
import com.elnetec.R
import com.elnetec.apiserver.ApiServer
import com.elnetec.data.api.request.AddKidsDeviceCommand
import com.elnetec.data.api.request.AuthenticateCommand
import com.elnetec.openList
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.kids.widget.AddKidsOrFamilyHeaderView
import com.elnetec.presentation.screen.kids.widget.AssociatedDeviceView
import com.elnetec.presentation.screen.list.view.itemsets.ScreenSectionItemSetsElementLayout
import com.elnetec.signIn
import com.elnetec.texts
import com.elnetec.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The kids and family devices screen, opened from the account screen of a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class DevicesScreenTest {

    private val component get() = (RuntimeEnvironment.getApplication() as App).E0() as AppComponent

    @Before
    fun setUp() {
        ApiServer.start(8917)
        signIn()
        // Authenticates synchronously with blockingGet and stores the token on apiSession, so the
        // direct apiService calls in the tests act as the same user as the UI.
        component.apiSession.token = component.apiService.authenticate(
            AuthenticateCommand(component.apiSession.deviceId, "anna@elnetec.test", "secret123", null, null)).blockingGet()
    }

    @After
    fun tearDown() = ApiServer.stop()

    /** Taps the account screen's row [label] and gives the screen it opens. */
    private fun openFromAccount(label: String): FragmentActivity {
        val account = openList("/screens/account")
        val list = account.findViewById<RecyclerView>(R.id.list_recycler)
        // RecyclerView binds only rows near the viewport, so each position is scrolled to and the
        // main looper idled before its view holder is looked up. firstNotNullOf throws if no row's
        // texts equal exactly listOf(label).
        val row = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            (list.findViewHolderForAdapterPosition(position)?.itemView as? ScreenSectionItemSetsElementLayout)
                ?.takeIf { texts(it) == listOf(label) }
        }
        row.findViewById<View>(R.id.item_sets_card).performClick()
        // The tap starts a ContainerActivity. Its intent is taken from the account activity's
        // shadow and built, so the caller gets the opened screen.
        return Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(account).nextStartedActivity).setup().get()
    }

    private fun openDevices() = openFromAccount("Urządzenia dzieci i rodziny")

    /**
     * Returns every direct child of the devices list in display order, header rows and device rows
     * alike.
     */
    private fun FragmentActivity.headers() = findViewById<android.view.ViewGroup>(R.id.devices_list).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun FragmentActivity.devices(): List<AssociatedDeviceView> {
        // Idles first so that pending list updates are laid out before the device rows are
        // filtered.
        shadowOf(Looper.getMainLooper()).idle()
        return headers().filterIsInstance<AssociatedDeviceView>()
    }

    /** Taps the add button of the header of [index] (0 kids, 1 family) and names the device [name]. */
    private fun FragmentActivity.add(index: Int, name: String) {
        // Waits for the list to fill, which happens asynchronously. index counts only the
        // AddKidsOrFamilyHeaderView children, not all rows.
        waitUntil { headers().isNotEmpty() }
        headers().filterIsInstance<AddKidsOrFamilyHeaderView>()[index].findViewById<View>(R.id.kids_header_add).performClick()
        // The add button opens an AlertDialog. The latest one is the naming dialog, and its
        // positive button submits the typed name.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<EditText>(R.id.devices_name_input).setText(name)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Returns the code text while the code row is VISIBLE, and null otherwise.
     */
    private fun AssociatedDeviceView.code() = findViewById<View>(R.id.device_code_root).takeIf { it.visibility == View.VISIBLE }
        ?.let { findViewById<TextView>(R.id.device_code).text.toString() }

    @Test
    fun addingAKidsDeviceAndAFamilyDeviceListsBothWithTheirCodes() {
        val screen = openDevices()
        screen.add(0, "Ola")
        waitUntil { screen.devices().size == 1 }
        screen.add(1, "Tata")
        waitUntil { screen.devices().size == 2 }
        // Destructuring takes the kids device first and the family device second, in the list's
        // display order.
        val (kid, family) = screen.devices()
        assertEquals(listOf("Ola", "Tata"), listOf(kid, family).map { it.findViewById<TextView>(R.id.device_name).text.toString() })
        // Every shown code must be exactly six digits.
        assertTrue(listOf(kid, family).all { it.code()!!.matches(Regex("\\d{6}")) })
        // The server's record is fetched through the user's linkAssociatedDevices link, so the
        // codes on screen are checked against the stored ones, kids before family.
        val sharing = component.apiService.getUser().blockingGet().linkAssociatedDevices.let { component.apiService.getAssociatedDevices(it).blockingGet() }
        assertEquals(listOf(kid.code(), family.code()), (sharing.kids + sharing.family).map { it.code })
    }

    @Test
    fun removingOneListsTheOther() {
        val screen = openDevices()
        screen.add(0, "Ola")
        waitUntil { screen.devices().size == 1 }
        screen.add(1, "Tata")
        waitUntil { screen.devices().size == 2 }
        // Removing the first device, the kids one, must leave only the family device.
        screen.devices().first().findViewById<View>(R.id.device_remove).performClick()
        waitUntil { screen.devices().size == 1 }
        assertEquals("Tata", screen.devices().single().findViewById<TextView>(R.id.device_name).text.toString())
    }

    @Test
    fun onePastTheLimitShowsTheServersErrorUntilALaterRemovalSucceeds() {
        // Two devices are created through the API before the screen opens, so the one added on
        // screen is the third and goes past the limit.
        repeat(2) { component.apiService.addDevice(AddKidsDeviceCommand("Dziecko $it")).blockingGet() }
        val screen = openDevices()
        waitUntil { screen.devices().size == 2 }
        screen.add(0, "Trzecie")
        val error = screen.findViewById<TextView>(R.id.devices_error)
        waitUntil { error.isShown }
        assertEquals("Device limit reached", error.text.toString())
        // The rejected add leaves the list unchanged at two devices.
        assertEquals(2, screen.devices().size)
        screen.devices().first().findViewById<View>(R.id.device_remove).performClick()
        waitUntil { screen.devices().size == 1 }
        // The error hides after a later removal succeeds.
        assertFalse(error.isShown)
    }

    @Test
    fun aKidsDeviceActivatesWithItsCodeTypedOnTheAccountScreensCodeForm() {
        val code = component.apiService.addDevice(AddKidsDeviceCommand("Ola")).blockingGet().code!!
        val form = openFromAccount("Aktywuj kodem")
        val submit = form.findViewById<TextView>(R.id.auth_submit)
        // Five digits leave submit disabled, while the real code used next is the six-digit one
        // returned by addDevice.
        form.findViewById<TextView>(R.id.credentials_code_input).setText("12345")
        assertFalse(submit.isEnabled)
        form.findViewById<TextView>(R.id.credentials_code_input).setText(code)
        submit.performClick()
        waitUntil { form.isFinishing }
        val devices = component.apiService.getUser().blockingGet().linkAssociatedDevices.let { component.apiService.getAssociatedDevices(it).blockingGet() }
        // Activation leaves the single kids device with status active and no code.
        assertEquals("active" to null, devices.kids.single().let { it.status to it.code })
    }

    @Test
    fun theCardsFamilyShareOpensTheDevicesForItsAudiobook() {
        val app = RuntimeEnvironment.getApplication()
        // Opens an audiobook card for product a2 directly in a ContainerActivity, passing its Args
        // under FRAGMENT_ARGS.
        val card = Robolectric.buildActivity(ContainerActivity::class.java, android.content.Intent(app, ContainerActivity::class.java)
            .putExtra("FRAGMENT_ARGS", ContainerActivity.Args(com.microsoft.clarity.ed.b.SKU,
                com.microsoft.clarity.ed.b.skuArgs("a2", com.elnetec.data.memory.entity.enums.ProductType.AUDIOBOOK), null, false)))
            .setup().get()
        waitUntil { card.findViewById<View>(R.id.sku_cover_family_share)?.isShown == true }
        card.findViewById<View>(R.id.sku_cover_family_share).performClick()
        val screen = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(card).nextStartedActivity).setup().get()
        // Tapping family share opens the devices screen with DevicesArgs for that same product,
        // and a family device can be added there.
        assertEquals(DevicesArgs("a2"), (screen as ContainerActivity).args.fragmentArgs)
        screen.add(1, "Tata")
        waitUntil { screen.devices().size == 1 }
    }
}
