/*
 * Wraps one purchase in a Single: a fresh billing client connects, looks up the product's details
 * and launches the store flow, and the purchases listener ends the Single with the first purchased
 * item or a BillingException. Each step that fails ends it with that step's result, and disposing
 * the Single ends the client's connection.
 */
package com.microsoft.clarity.actions

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.jalvivo.rxbilling.exception.BillingException
import io.reactivex.rxjava3.core.Single

/**
 * A purchase through Google Play Billing on a client of [newClient]: connects, describes product [sku] of type
 * [BillingClient.SkuType], opens the store's purchase over the activity and brings the paid purchase; any other
 * answer fails with its [BillingException].
 */
class GooglePlayPurchase(private val newClient: (PurchasesUpdatedListener) -> BillingClient) {

    @Suppress("DEPRECATION")
    fun buy(activity: Activity, sku: String, skuType: String): Single<Purchase> = Single.create { emitter ->
        lateinit var client: BillingClient
        // A purchase in any other state, pending included, counts as a failure.
        client = newClient { result, purchases ->
            val paid = purchases?.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            if (result.responseCode == BillingResponseCode.OK && paid != null) emitter.onSuccess(paid)
            else emitter.tryOnError(BillingException.fromResult(result))
        }
        emitter.setCancellable { client.endConnection() }
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode != BillingResponseCode.OK) {
                    // tryOnError drops a failure that arrives after the Single has already ended,
                    // instead of sending it to RxJava's global handler.
                    emitter.tryOnError(BillingException.fromResult(result))
                    return
                }
                val params = SkuDetailsParams.newBuilder().setSkusList(listOf(sku)).setType(skuType).build()
                client.querySkuDetailsAsync(params) { details, skus ->
                    val launched = skus?.firstOrNull()?.takeIf { details.responseCode == BillingResponseCode.OK }
                        ?.let { client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(it).build()) }
                    // When nothing was launched, the error is built from the details result;
                    // otherwise from the launch's own result. A successful launch leaves the
                    // Single waiting for the purchases listener.
                    if (launched?.responseCode != BillingResponseCode.OK) emitter.tryOnError(BillingException.fromResult(launched ?: details))
                }
            }

            override fun onBillingServiceDisconnected() {
                // A lost connection ends the Single as SERVICE_DISCONNECTED.
                emitter.tryOnError(BillingException.fromResponseCode(BillingResponseCode.SERVICE_DISCONNECTED, null))
            }
        })
    }
}
