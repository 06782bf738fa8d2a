/*
 * Puts fake advertising-id services and install-referrer providers on the Robolectric device,
 * starts the SDK, and checks what its device info reads from them. It then checks that aliases set
 * and removed there travel in the next event. Each service is installed as a package with an
 * intent filter and a bound binder, so a bindService with that action and package reaches
 * idService. Each provider is registered under its authority. Sources with nothing registered must
 * give null rather than fail.
 */
package co.ab180.airbridge

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.database.MatrixCursor
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import co.ab180.airbridge.event.Event
import co.ab180.airbridge.internal.network.model.EventType
import co.ab180.airbridge.server.AirbridgeServer
import com.elnetec.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Device info through Airbridge.getDeviceInfo(), with the stores' services and providers on the device. */
@RunWith(RobolectricTestRunner::class)
class DeviceInfoTest {
    private val gaid = "38400000-8cf0-11bd-b23e-10b96e40000d"
    private val oaid = "f1d2a3b4-0000-4c5d-8e9f-0a1b2c3d4e5f"

    @After
    fun tearDown() {
        Airbridge.getTracker().stop()
        AirbridgeServer.stop()
    }

    @Test
    fun deviceInfoReadsIdsReferrersAndAliases() {
        // The first service reports its id with the limit flag off; the second reports its id with
        // the flag on.
        service("com.google.android.gms", "com.google.android.gms.ads.identifier.service.START", idService(gaid, false))
        service("com.huawei.hwid", "com.uodis.opendevice.OPENIDS_SERVICE", idService(oaid, true))
        Robolectric.setupContentProvider(GalaxyProvider::class.java, "com.sec.android.app.samsungapps.referrer")
        Robolectric.setupContentProvider(AppGalleryProvider::class.java, "com.huawei.appmarket.commondata")
        startSdk()
        val info = Airbridge.getDeviceInfo()

        // The UUID here equals the Google advertising id.
        assertEquals(gaid, await(info::getUUID).value)
        assertEquals(AdvertisingIdInfo(gaid, false), await(info::getGoogleAdvertisingIdInfo).value)
        assertEquals(AdvertisingIdInfo(oaid, true), await(info::getHuaweiAdvertisingIdInfo).value)
        // The provider gives milliseconds and the details hold them divided by 1000, so
        // 1_700_000_060_000 becomes 1_700_000_060.
        assertEquals(ReferrerDetails("utm_source=galaxy", 1_700_000_000, 1_700_000_060), await(info::getGalaxyStoreInstallReferrerDetails).value)
        // This provider's cursor holds its numbers as strings, already in the unit the details
        // keep.
        assertEquals(ReferrerDetails("utm_source=appgallery", 1_700_000_100, 1_700_000_160), await(info::getHuaweiInstallReferrerDetails).value)
        // Nothing is registered for these two referrer sources, so both read null.
        assertNull(await(info::getGoogleInstallReferrerDetails).value)
        assertNull(await(info::getOneStoreInstallReferrerDetails).value)

        info.setDeviceAlias("crm", "42")
        info.setDeviceAlias("club", "7")
        // Removing club leaves only crm, so the next event's alias object holds that one pair.
        info.removeDeviceAlias("club")
        Airbridge.getTracker().trackEvent(EventType.UNDEFINED, event = Event("alias"))
        waitUntil { customEvents().isNotEmpty() }
        val data = customEvents().single().getAsJsonObject("data")
        assertEquals("{\"crm\":\"42\"}", data["deviceAlias"].toString())
        // The advertising id also travels in the event's device block.
        assertEquals(gaid, data.getAsJsonObject("device")["gaid"].asString)
    }

    private fun service(pkg: String, action: String, binder: Binder) {
        val app = RuntimeEnvironment.getApplication()
        val component = ComponentName(pkg, "$pkg.IdService")
        // Resolution finds the service only when its package exists and it has a matching filter.
        // The last shadow call makes binding an intent with this action and package return the
        // given binder.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg })
        shadowOf(app.packageManager).addServiceIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForService(component, IntentFilter(action))
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(action).setPackage(pkg), component, binder)
    }

    /** An id service: code 1 gives the id, code 2 the limit flag. */
    private fun idService(id: String, limited: Boolean) = object : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // The reply starts with the no-exception header that a caller's readException expects
            // before any result.
            reply!!.writeNoException()
            // Any code other than 1 answers with the flag written as 1 or 0.
            if (code == 1) reply.writeString(id) else reply.writeInt(if (limited) 1 else 0)
            return true
        }
    }

    class GalaxyProvider : ReadOnlyProvider() {
        /**
         * Answers only through call(), whatever the method name, returning the referrer and two
         * millisecond timestamps in a Bundle.
         */
        override fun call(method: String, arg: String?, extras: Bundle?) = Bundle().apply {
            putString("install_referrer", "utm_source=galaxy")
            putLong("referrer_click_timestamp", 1_700_000_000_000)
            putLong("install_begin_timestamp", 1_700_000_060_000)
        }
    }

    class AppGalleryProvider : ReadOnlyProvider() {
        /**
         * Returns one row of three string columns: the referrer, the click time and the install
         * time.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) =
            MatrixCursor(arrayOf("referrer", "click", "install")).apply { addRow(arrayOf("utm_source=appgallery", "1700000100", "1700000160")) }
    }

    /**
     * Gives the required ContentProvider overrides answers of null or zero. onCreate returns true
     * so the provider counts as loaded.
     */
    abstract class ReadOnlyProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): android.database.Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    }
}
