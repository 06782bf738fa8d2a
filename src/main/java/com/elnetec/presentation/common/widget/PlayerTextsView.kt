package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.microsoft.clarity.databinding.ViewPlayerTextsBinding
import com.microsoft.clarity.k6.b
import com.microsoft.clarity.k6.e
import com.microsoft.clarity.resources.Layouts

/**
 * Compound view for the subtitle and the previous and next buttons, all taken from the inflated
 * layout.
 */
class PlayerTextsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    // Binds eagerly in the layout editor, lazily at runtime.
    private val binding: ViewPlayerTextsBinding by (
        if (isInEditMode) b(ViewPlayerTextsBinding.bind(this))
        else e(com.microsoft.clarity.l6.a.a()) { viewGroup: ViewGroup -> ViewPlayerTextsBinding.bind(viewGroup) }
    )
    /**
     * Getters resolve through binding on every call; nothing is cached here.
     */
    val playerSubtitleText get() = binding.playerSubtitleText
    val previousButton get() = binding.previousButton
    val nextButton get() = binding.nextButton

    init {
        // Inflated into this view itself, which is where binding finds the children.
        View.inflate(context, Layouts.view_player_texts, this)
    }
}
