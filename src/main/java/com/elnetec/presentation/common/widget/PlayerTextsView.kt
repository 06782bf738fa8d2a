/*
 * Inflates a text layout into this RelativeLayout and exposes the subtitle text and the previous
 * and next buttons through a view binding. Construction adds the children, and the binding reads
 * them from this view, so the accessors depend on init having run.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.microsoft.clarity.databinding.ViewPlayerTextsBinding
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.elnetec.R
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

class PlayerTextsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    // Binds eagerly in the layout editor, lazily at runtime.
    private val binding: ViewPlayerTextsBinding by (
        if (isInEditMode) EagerViewBindingProperty<ViewGroup, ViewPlayerTextsBinding>(ViewPlayerTextsBinding.bind(this))
        else LazyViewBindingProperty<ViewGroup, ViewPlayerTextsBinding>(emptyVbCallback()) { viewGroup: ViewGroup -> ViewPlayerTextsBinding.bind(viewGroup) }
    )
    /**
     * The binding is looked up again on each read, and the view is not stored in a field.
     */
    val playerSubtitleText get() = binding.playerSubtitleText
    val previousButton get() = binding.previousButton
    val nextButton get() = binding.nextButton

    init {
        // The inflated children are added to this view, and the binding searches this view for
        // them.
        View.inflate(context, R.layout.view_player_texts, this)
    }
}
