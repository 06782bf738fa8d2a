/*
 * Stand-in for Google Play's billing service, which this host has not got (the app's side, the served library
 * com.android.billingclient, is the real one): a BillingClient that connects at once, describes each product asked
 * for, and answers a purchase as not paid (USER_CANCELED). Only a test's own call of payNextPurchase makes the next
 * purchase come back paid. Calls the app does not make are unsupported.
 */
package com.elnetec.playbilling

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import org.json.JSONObject
import java.util.UUID

/** Google Play's billing for [listener], as the stand-in above. */
class StandInBillingClient(private val listener: PurchasesUpdatedListener) : BillingClient() {
    private var ready = false

    override fun startConnection(stateListener: BillingClientStateListener) {
        ready = true
        // Reports setup at once, on the calling thread, whereas the real client reports it later,
        // asynchronously.
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    override fun endConnection() {
        // Afterwards the state is DISCONNECTED and startConnection works again, whereas the real
        // client turns CLOSED and cannot be reused.
        ready = false
    }

    override fun isReady() = ready

    override fun getConnectionState() = if (ready) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED

    @Deprecated("Deprecated in the library")
    override fun querySkuDetailsAsync(params: SkuDetailsParams, skuListener: SkuDetailsResponseListener) =
        skuListener.onSkuDetailsResponse(result(BillingResponseCode.OK), params.skusList.map {
            // Answers at once even when not ready, whereas the real client gives
            // SERVICE_DISCONNECTED; these details carry only id, type and title.
            SkuDetails(JSONObject().put("productId", it).put("type", params.skuType).put("title", it).toString())
        })

    /** Answers on the main thread, as Google Play does once its purchase screen closes. */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // The outcome is fixed when the flow launches, from the queue shared by every instance,
        // whereas on Play the buyer decides on its purchase screen.
        val orderId = synchronized(paid) { paid.removeFirstOrNull() }
        Handler(Looper.getMainLooper()).post {
            if (orderId == null) listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "Not paid"), null)
            else listener.onPurchasesUpdated(result(BillingResponseCode.OK), listOf(Purchase(JSONObject().put("orderId", orderId)
                .put("purchaseToken", UUID.randomUUID().toString()).put("purchaseState", 1).toString(), "")))
        }
        return result(BillingResponseCode.OK)
    }

    /**
     * Always FEATURE_NOT_SUPPORTED, whereas the real client reports each feature's support on the
     * device.
     */
    override fun isFeatureSupported(feature: String) = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener) = unsupported()
    override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener) = unsupported()
    override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener) = unsupported()
    override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) = unsupported()
    override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) = unsupported()
    override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) = unsupported()
    override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) = unsupported()
    override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) = unsupported()
    override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) = unsupported()
    override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) = unsupported()
    override fun queryProductDetailsAsync(p: QueryProductDetailsParams, l: ProductDetailsResponseListener) = unsupported()
    override fun queryPurchaseHistoryAsync(p: QueryPurchaseHistoryParams, l: PurchaseHistoryResponseListener) = unsupported()
    @Deprecated("Deprecated in the library")
    override fun queryPurchaseHistoryAsync(t: String, l: PurchaseHistoryResponseListener) = unsupported()
    override fun queryPurchasesAsync(p: QueryPurchasesParams, l: PurchasesResponseListener) = unsupported()
    @Deprecated("Deprecated in the library")
    override fun queryPurchasesAsync(t: String, l: PurchasesResponseListener) = unsupported()

    /**
     * The real client answers these calls through their listeners, whereas here they throw.
     */
    private fun unsupported(): Nothing = throw UnsupportedOperationException("Not in the billing stand-in")

    companion object {
        private val paid = ArrayDeque<String>()

        private fun result(code: Int, message: String = "") =
            BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

        /** For tests only: the next purchase comes back paid, under order [orderId]. */
        fun payNextPurchase(orderId: String) = synchronized(paid) { paid.addLast(orderId) }
    }
}
