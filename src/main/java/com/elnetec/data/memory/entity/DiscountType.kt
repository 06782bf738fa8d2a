/*
 * The two discount kinds a LicenseChannel's discountType field can take.
 */
package com.elnetec.data.memory.entity

/**
 * The discount a one-off price carries.
 */
enum class DiscountType {
    SUBSCRIBER_DISCOUNT,
    CATALOG_DISCOUNT
}
