package com.microsoft.clarity.se

import com.elnetec.data.memory.entity.Product

/** What the user does on a product of a product grid: [k] tap, [a] actions. */
sealed class q {
    abstract fun product(): Product

    class k(private val product: Product) : q() {
        override fun product() = product
    }

    class a(private val product: Product) : q() {
        override fun product() = product
    }
}
