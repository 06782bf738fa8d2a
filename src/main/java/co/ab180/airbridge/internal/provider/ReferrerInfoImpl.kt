/*
 * Implements the referrer contract by opening a fresh client for each store on the IO dispatcher
 * and copying its response into the matching data class. Every method turns a missing connection,
 * a missing required field or any thrown exception into null, so callers get null rather than an
 * error. The Huawei path first tries an AIDL client and, if that yields null, queries a content
 * provider instead. No state is kept between calls apart from the context.
 */
package co.ab180.airbridge.internal.provider

import android.content.Context
import android.database.Cursor
import android.net.Uri
import co.ab180.airbridge.internal.referrer.GalaxyStoreClient
import co.ab180.airbridge.internal.referrer.google.client.GoogleReferrerClient
import co.ab180.airbridge.internal.referrer.huawei.client.HuaweiAidlConnection
import co.ab180.airbridge.internal.referrer.onestore.client.OneStoreClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReferrerInfoImpl(private val context: Context) : ReferrerInfo {
    override suspend fun getGoogleInstallReferrer(): ReferrerInfo.GoogleReferrerDetails? =
        withContext(Dispatchers.IO) {
            try {
                val client = GoogleReferrerClient(context)
                // A null from connect() means no referrer response was obtained, and the elvis
                // returns null from the whole block instead of building details.
                val response = client.connect() ?: return@withContext null

                // A null referrer aborts construction and returns null even though the field is
                // nullable, so any returned object has a referrer.
                ReferrerInfo.GoogleReferrerDetails(
                    referrer = response.getInstallReferrer() ?: return@withContext null,
                    referrerClickTimestampSeconds = response.getReferrerClickTimestampSeconds(),
                    referrerClickTimestampServerSeconds = response.getReferrerClickTimestampServerSeconds(),
                    installBeginTimestampSeconds = response.getInstallBeginTimestampSeconds(),
                    installBeginTimestampServerSeconds = response.getInstallBeginTimestampServerSeconds(),
                    googlePlayInstantParam = response.googlePlayInstantParam,
                    installVersion = response.getInstallVersion()
                )
            } catch (e: Exception) {
                null
            }
        }

    override suspend fun getOneStoreInstallReferrer(): ReferrerInfo.OneStoreReferrerDetails? =
        withContext(Dispatchers.IO) {
            try {
                val client = OneStoreClient(context)
                val response = client.connect() ?: return@withContext null

                // Both pid and referrer must be present, and a missing value in either makes the
                // method return null.
                ReferrerInfo.OneStoreReferrerDetails(
                    pid = response.getPid() ?: return@withContext null,
                    referrer = response.getReferrer() ?: return@withContext null,
                    referrerClickTimestampSeconds = response.getReferrerClickTimestamp(),
                    installBeginTimestampSeconds = response.getInstallBeginTimestamp()
                )
            } catch (e: Exception) {
                null
            }
        }

    override suspend fun getGalaxyStoreInstallReferrer(): ReferrerInfo.GalaxyStoreReferrerDetails? =
        withContext(Dispatchers.IO) {
            try {
                val client = GalaxyStoreClient(context)
                val response = client.connect() ?: return@withContext null

                ReferrerInfo.GalaxyStoreReferrerDetails(
                    referrer = response.getInstallReferrer() ?: return@withContext null,
                    referrerClickTimestampSeconds = response.getReferrerClickTimestamp(),
                    installBeginTimestampSeconds = response.getInstallBeginTimestamp()
                )
            } catch (e: Exception) {
                null
            }
        }

    override suspend fun getHuaweiInstallReferrer(): ReferrerInfo.HuaweiReferrerDetails? {
        // Falls back to the app market content provider when the AIDL service gives nothing
        return withContext(Dispatchers.IO) {
            // The content provider is queried only when the AIDL path returns null, whether from
            // no connection, no referrer or a caught exception.
            getHuaweiInstallReferrerByAIDL() ?: getHuaweiInstallReferrerByContentResolver()
        }
    }

    /**
     * Converts the AIDL millisecond timestamps to seconds by integer division, so 1700000000999 ms
     * becomes 1700000000 s, and uses 0 when a timestamp is null.
     */
    private suspend fun getHuaweiInstallReferrerByAIDL(): ReferrerInfo.HuaweiReferrerDetails? =
        withContext(Dispatchers.IO) {
            try {
                val client = HuaweiAidlConnection(context)
                val response = client.connect() ?: return@withContext null

                // Timestamps are reported in milliseconds
                ReferrerInfo.HuaweiReferrerDetails(
                    referrer = response.getInstallReferrer() ?: return@withContext null,
                    referrerClickTimestampSeconds = response.getReferrerClickTimestamp()?.div(1000)
                        ?: 0L,
                    installBeginTimestampSeconds = response.getInstallBeginTimestamp()?.div(1000)
                        ?: 0L
                )
            } catch (e: Exception) {
                null
            }
        }

    private suspend fun getHuaweiInstallReferrerByContentResolver(): ReferrerInfo.HuaweiReferrerDetails? =
        withContext(Dispatchers.IO) {
            try {
                // The app's own package name is passed as the only selection argument.
                val uri = Uri.parse("content://com.huawei.appmarket.commondata/item/5")
                val cursor: Cursor = context.contentResolver.query(
                    uri, null, null, arrayOf(context.packageName), null
                ) ?: return@withContext null

                // Columns: referrer, click timestamp, install begin timestamp
                return@withContext cursor.use {
                    // If there is no row, reading the columns throws, and the catch below returns
                    // null.
                    it.moveToFirst()
                    // Timestamps are parsed from strings with no unit conversion, unlike the AIDL
                    // path. A non-numeric string throws NumberFormatException, which makes the
                    // whole result null. A null referrer is kept here rather than rejected.
                    ReferrerInfo.HuaweiReferrerDetails(
                        referrer = it.getString(0),
                        referrerClickTimestampSeconds = it.getString(1)?.toLong() ?: 0L,
                        installBeginTimestampSeconds = it.getString(2)?.toLong() ?: 0L
                    )
                }
            } catch (e: Exception) {
                null
            }
        }
}
