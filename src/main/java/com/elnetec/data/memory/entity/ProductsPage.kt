/*
 * Binds the generic Page type to products and adds no members.
 */
package com.elnetec.data.memory.entity

class ProductsPage: Page<Product>() {
}
