/*
 * Holds a single method that takes the layout instance and returns nothing.
 */
package com.microsoft.clarity.zc

/** Fills the injected fields of a PlayProgressLayout. */
interface a {
    fun b(view: com.elnetec.presentation.common.base.productlist.playprogress.PlayProgressLayout)
}
