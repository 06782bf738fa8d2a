/*
 * The kinds of access channel a LicenseChannel's nullable type field can name.
 */
package com.elnetec.data.memory.entity

/**
 * How access to an audiobook is or can be had.
 */
enum class LicenseChannelType {
    FREE,
    ONE_OFF,
    SUBSCRIPTION,
    SHARED,
    KIDS,
    PROMOTION
}
