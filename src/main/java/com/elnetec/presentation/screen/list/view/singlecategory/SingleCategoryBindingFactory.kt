/*
 * Function object wrapping f5.bind, passed as the lazy binding factory in
 * ScreenSectionSingleCategoryLayout.
 */
package com.elnetec.presentation.screen.list.view.singlecategory

import android.view.ViewGroup
import com.microsoft.clarity.l9.f5

class SingleCategoryBindingFactory : (ViewGroup) -> f5 {

    override fun invoke(parent: ViewGroup): f5 = f5.bind(parent)
}
