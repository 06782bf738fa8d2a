/*
 * Wraps g5.bind as a function from a parent ViewGroup, for use as a lazy binding factory.
 */
package com.elnetec.presentation.screen.list.view.searchbox

import android.view.ViewGroup
import com.microsoft.clarity.l9.g5

class SearchBoxBindingFactory : (ViewGroup) -> g5 {

    override fun invoke(parent: ViewGroup): g5 = g5.bind(parent)
}
