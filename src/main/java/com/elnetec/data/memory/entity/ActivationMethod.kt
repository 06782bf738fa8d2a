/*
 * Holds one activation option: its type, the platforms, operators and benefits it lists, display
 * and structured prices, and an optional Google Play subscription id with its SkuDetails.
 */
package com.elnetec.data.memory.entity

import com.android.billingclient.api.SkuDetails
import com.elnetec.data.memory.entity.enums.ActivationMethodType

/**
 * Every property is a var with a default (EXTERNAL, empty arrays or null), so an empty instance
 * can be filled in later. The generated equals compares the arrays by reference.
 */
data class ActivationMethod(var id: String = "",
                            var type: ActivationMethodType = ActivationMethodType.EXTERNAL,
                            var platforms: Array<String> = arrayOf<String>(),
                            var operators: Array<String> = arrayOf<String>(),
                            var benefits: Array<String> = arrayOf<String>(),
                            var logoUrl: String? = null,
                            var paymentUrl: String? = null,
                            var displayPrice: String? = null,
                            var promoDisplayPrice: String? = null,
                            var price: Price? = null,
                            var merchantId: String? = null,
                            var googlePlaySubscriptionId: String? = null,
                            var googlePlaySubscriptionSkuDetails: SkuDetails? = null)
