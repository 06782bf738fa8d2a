/*
 * Checks how BillingException turns a Play Billing result or a bare response code into its typed
 * subclass and message.
 */
package com.jalvivo.rxbilling.exception

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.jalvivo.rxbilling.exception.BillingException.AlreadyOwnedException
import com.jalvivo.rxbilling.exception.BillingException.BillingUnavailableException
import com.jalvivo.rxbilling.exception.BillingException.DeveloperErrorException
import com.jalvivo.rxbilling.exception.BillingException.FatalException
import com.jalvivo.rxbilling.exception.BillingException.FeatureNotSupportedException
import com.jalvivo.rxbilling.exception.BillingException.ItemUnavailableException
import com.jalvivo.rxbilling.exception.BillingException.NetworkException
import com.jalvivo.rxbilling.exception.BillingException.NotOwnedException
import com.jalvivo.rxbilling.exception.BillingException.ServiceDisconnectedException
import com.jalvivo.rxbilling.exception.BillingException.ServiceUnavailableException
import com.jalvivo.rxbilling.exception.BillingException.UnknownException
import com.jalvivo.rxbilling.exception.BillingException.UserCanceledException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillingExceptionTest {

    /**
     * Builds a real BillingResult with the given code and debug message; the message is empty
     * unless one is passed.
     */
    private fun result(code: Int, debug: String = "") =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(debug).build()

    @Test
    fun aBillingResultBecomesTheExceptionOfItsCodeWithCodeAndDebugMessage() {
        val failure = BillingException.fromResult(result(BillingResponseCode.ITEM_ALREADY_OWNED, "owned"))
        assertEquals(AlreadyOwnedException::class, failure::class)
        // The message is Billing error, code, the number, a newline and the debug message;
        // ITEM_ALREADY_OWNED gives code 7.
        assertEquals("Billing error, code 7\nowned", failure.message)
    }

    @Test
    fun eachCodeHasItsOwnTypeAndOkOrAnUnlistedCodeIsUnknown() {
        // Each listed code maps to its own subclass. OK falls through to UnknownException like the
        // unlisted 99, so success is never turned into a specific failure type.
        mapOf(
            BillingResponseCode.SERVICE_DISCONNECTED to ServiceDisconnectedException::class,
            BillingResponseCode.SERVICE_UNAVAILABLE to ServiceUnavailableException::class,
            BillingResponseCode.BILLING_UNAVAILABLE to BillingUnavailableException::class,
            BillingResponseCode.NETWORK_ERROR to NetworkException::class,
            BillingResponseCode.FEATURE_NOT_SUPPORTED to FeatureNotSupportedException::class,
            BillingResponseCode.ITEM_UNAVAILABLE to ItemUnavailableException::class,
            BillingResponseCode.DEVELOPER_ERROR to DeveloperErrorException::class,
            BillingResponseCode.USER_CANCELED to UserCanceledException::class,
            BillingResponseCode.ERROR to FatalException::class,
            BillingResponseCode.ITEM_NOT_OWNED to NotOwnedException::class,
            BillingResponseCode.OK to UnknownException::class,
            99 to UnknownException::class,
        ).forEach { (code, type) -> assertEquals("code $code", type, BillingException.fromResponseCode(code, null)::class) }
        // A null debug message is written out as the word null after the newline.
        assertEquals("Billing error, code 99\nnull", BillingException.fromResponseCode(99, null).message)
    }
}
