/*
 * The three product kinds, of which only PODCAST and CYCLE map to a PackType.
 */
package com.elnetec.data.memory.entity.enums

enum class ProductType {
    AUDIOBOOK,
    PODCAST,
    CYCLE,
}
