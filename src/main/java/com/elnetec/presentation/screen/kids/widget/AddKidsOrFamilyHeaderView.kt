package com.elnetec.presentation.screen.kids.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.microsoft.clarity.ir.p
import com.microsoft.clarity.k6.e
import com.microsoft.clarity.ke.b
import com.microsoft.clarity.l9.i3
import com.microsoft.clarity.ps.g0

class AddKidsOrFamilyHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // Eager binding in the layout editor, lazy binding at runtime
    private val binding: i3 by if (isInEditMode) {
        com.microsoft.clarity.k6.b<ViewGroup, i3>(i3.a(this))
    } else {
        e<ViewGroup, i3>(com.microsoft.clarity.l6.a.a()) { viewGroup: ViewGroup -> i3.a(viewGroup) }
    }

    var kidsOrFamily: b? = null
        set(value) {
            field = value
            // A null value leaves the labels showing whatever was set before.
            value?.let { binding.c.text = context.getString(it.addHeaderLabelResId) }
            value?.let { binding.b_4.text = context.getString(it.addHeaderButtonLabelResId) }
        }

    fun getAddButtonClicks(): p<g0> = com.microsoft.clarity.dn.a.a(binding.b_4)

    init {
        // Children are inflated here, so outside the layout editor nothing may read binding before
        // init has run.
        inflate(context, com.microsoft.clarity.p8.g0.i1, this)
    }
}
