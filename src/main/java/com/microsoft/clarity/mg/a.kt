/*
 * Aliases give the skucover model classes short names; they create no new types.
 */
package com.microsoft.clarity.mg

/** The cover models under the names the product card's view data uses. */
typealias a = com.microsoft.clarity.skucover.ProductSkuModel
typealias b = com.microsoft.clarity.skucover.PlayerSkuModel
typealias c = com.microsoft.clarity.skucover.SubscriptionSkuModel
