package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnetec.R
import com.elnetec.databinding.ViewEmptyBinding
import com.microsoft.clarity.emptylist.EmptyListConfig
import com.microsoft.clarity.extensions.setOptionalText
import com.microsoft.clarity.ir.p
import com.microsoft.clarity.k6.b
import com.microsoft.clarity.k6.e
import com.microsoft.clarity.k6.h
import com.microsoft.clarity.l6.a
import com.microsoft.clarity.ps.g0

class EmptyView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // In edit mode the binding is created right away, otherwise on first access.
    private val binding by run {
        val onViewDestroyed: (ViewEmptyBinding) -> Unit = a.a()
        val bindingDelegate: h<ViewGroup, ViewEmptyBinding> = if (isInEditMode) {
            val binding = ViewEmptyBinding.bind(this)
            b(binding)
        } else {
            e(onViewDestroyed) { viewGroup: ViewGroup -> ViewEmptyBinding.bind(viewGroup) }
        }
        bindingDelegate
    }

    private val compoundText get() = binding.compoundText
    private val ctaButton get() = binding.ctaButton

    init {
        inflate(context, R.layout.view_empty, this)
    }

    /**
     * Only the CTA button emits clicks here. Taps elsewhere on the view are not reported.
     */
    fun clicks(): p<g0> {
        return com.microsoft.clarity.dn.a.a(binding.ctaButton)
    }

    fun bindConfig(emptyListConfig: EmptyListConfig): com.microsoft.clarity.mr.b? {
        // With no imageDrawable the top drawable is left as it was, so a reused view keeps its
        // previous image.
        emptyListConfig.imageDrawable?.toInt()?.let {
            compoundText.setVectorDrawableTop(it)
        }
        compoundText.setOptionalText(emptyListConfig.text)
        ctaButton.setOptionalText(emptyListConfig.buttonText)

        emptyListConfig.onButtonClick
        return null
    }
}
