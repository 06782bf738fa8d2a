/*
 * Turns a Play Billing response code into a typed exception, so callers can catch each kind of
 * failure separately. fromResult unpacks a BillingResult and passes its code and debug message to
 * fromResponseCode. fromResponseCode maps each known code to its own nested subclass and any other
 * code to UnknownException. Because the class is sealed, a when over its subclasses can be
 * exhaustive.
 */
package com.jalvivo.rxbilling.exception

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult

/**
 * The message puts the code and the debug message on two lines; a null debug message is printed as
 * the text "null".
 */
sealed class BillingException(responseCode: Int, debugMessage: String?) :
    Exception("Billing error, code $responseCode\n$debugMessage") {

    companion object Factory {

        fun fromResult(result: BillingResult): BillingException {
            return fromResponseCode(responseCode = result.responseCode, message = result.debugMessage)
        }

        /**
         * Maps eleven response codes to eleven subclasses. Any code not listed, OK among them,
         * produces UnknownException.
         */
        fun fromResponseCode(responseCode: Int, message: String?): BillingException {
            return when (responseCode) {
                BillingResponseCode.SERVICE_DISCONNECTED -> ServiceDisconnectedException(responseCode, message)
                BillingResponseCode.SERVICE_UNAVAILABLE -> ServiceUnavailableException(responseCode, message)
                BillingResponseCode.BILLING_UNAVAILABLE -> BillingUnavailableException(responseCode, message)
                BillingResponseCode.NETWORK_ERROR -> NetworkException(responseCode, message)
                BillingResponseCode.FEATURE_NOT_SUPPORTED -> FeatureNotSupportedException(responseCode, message)
                BillingResponseCode.ITEM_UNAVAILABLE -> ItemUnavailableException(responseCode, message)
                BillingResponseCode.DEVELOPER_ERROR -> DeveloperErrorException(responseCode, message)
                BillingResponseCode.USER_CANCELED -> UserCanceledException(responseCode, message)
                // The generic ERROR code maps to FatalException, not to UnknownException.
                BillingResponseCode.ERROR -> FatalException(responseCode, message)
                BillingResponseCode.ITEM_ALREADY_OWNED -> AlreadyOwnedException(responseCode, message)
                BillingResponseCode.ITEM_NOT_OWNED -> NotOwnedException(responseCode, message)
                else -> UnknownException(responseCode, message)
            }
        }
    }

    class ServiceDisconnectedException(responseCode: Int, message: String?) :
        BillingException(responseCode, message)

    class BillingUnavailableException(responseCode: Int, message: String?) :
        BillingException(responseCode, message)

    class ServiceUnavailableException(responseCode: Int, message: String?) :
        BillingException(responseCode, message)

    class NetworkException(responseCode: Int, message: String?) :
        BillingException(responseCode, message)

    class FeatureNotSupportedException(responseCode: Int, message: String?) :
        BillingException(responseCode, message)

    class ItemUnavailableException(responseCode: Int, message: String?) :
        BillingException(responseCode, message)

    class DeveloperErrorException(responseCode: Int, message: String?) :
        BillingException(responseCode, message)

    class UserCanceledException(responseCode: Int, message: String?) :
        BillingException(responseCode, message)

    class FatalException(responseCode: Int, message: String?) :
        BillingException(responseCode, message)

    class NotOwnedException(responseCode: Int, message: String?) :
        BillingException(responseCode, message)

    class AlreadyOwnedException(responseCode: Int, message: String?) :
        BillingException(responseCode, message)

    /**
     * Keeps the raw code in its message, so unmapped codes still show up in logs.
     */
    class UnknownException(responseCode: Int, message: String?) :
        BillingException(responseCode, message)
}
