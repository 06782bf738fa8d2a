/*
 * Contract for items with a name and a nullable product-list link string.
 */
package com.elnetec.data.memory.entity.protocol

interface ProductListLink {

    val name: String

    val linkProductList: String?
}
