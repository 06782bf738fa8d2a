/*
 * A RelativeLayout that inflates the loading_view layout into itself during construction, so it
 * can be declared in XML or built in code through the three overloaded constructors with no
 * further setup.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.LoadingViewBinding

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding(LoadingViewBinding::bind)

    init {
        inflate(context, R.layout.loading_view, this)
    }
}
