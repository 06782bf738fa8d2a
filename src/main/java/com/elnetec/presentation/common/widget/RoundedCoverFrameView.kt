/*
 * Inflates a layout holding a cover image into a SquareFrameLayout, so the frame measures itself
 * square, and exposes that image through a view binding. The binding reads the image from the
 * children added in init.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.microsoft.clarity.databinding.ViewRoundedCoverFrameBinding
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.elnetec.R
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

class RoundedCoverFrameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SquareFrameLayout(context, attrs, defStyleAttr) {

    // Binds eagerly in the layout editor, lazily at runtime.
    private val binding: ViewRoundedCoverFrameBinding by (
        if (isInEditMode) EagerViewBindingProperty<ViewGroup, ViewRoundedCoverFrameBinding>(ViewRoundedCoverFrameBinding.bind(this))
        else LazyViewBindingProperty<ViewGroup, ViewRoundedCoverFrameBinding>(emptyVbCallback()) { viewGroup: ViewGroup -> ViewRoundedCoverFrameBinding.bind(viewGroup) }
    )
    /**
     * Callers reach the cover image only through this accessor, which reads through the binding on
     * each call.
     */
    val coverImage get() = binding.coverImage

    init {
        // The children attach to this frame, and the binding then finds the cover image among
        // them.
        View.inflate(context, R.layout.view_rounded_cover_frame, this)
    }
}
