/*
 * Inflates the play-control layout into this LinearLayout and exposes its jump-back, jump-forward
 * and play/pause views through a view binding. The layout is inflated in init, and the runtime
 * binding resolves against the children it adds, so the accessors hold valid views only once
 * construction has finished. Callers attach listeners and set content through these accessors.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.microsoft.clarity.databinding.ViewPlayerPlayButtonsBinding
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.elnetec.R
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

class PlayerPlayButtonsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    // Binds eagerly in the layout editor, lazily at runtime.
    private val binding: ViewPlayerPlayButtonsBinding by (
        if (isInEditMode) EagerViewBindingProperty<ViewGroup, ViewPlayerPlayButtonsBinding>(ViewPlayerPlayButtonsBinding.bind(this))
        else LazyViewBindingProperty<ViewGroup, ViewPlayerPlayButtonsBinding>(emptyVbCallback()) { viewGroup: ViewGroup -> ViewPlayerPlayButtonsBinding.bind(viewGroup) }
    )
    /**
     * The jump-back and jump-forward controls each expose an image, a text and an enclosing
     * layout, so callers can change the parts separately.
     */
    val jumpBackImage get() = binding.jumpBackImage
    val jumpBackText get() = binding.jumpBackText
    val jumpBackLayout get() = binding.jumpBackLayout
    val jumpForwardLayout get() = binding.jumpForwardLayout
    val jumpForwardText get() = binding.jumpForwardText
    val jumpForwardImage get() = binding.jumpForwardImage
    val playPause get() = binding.playPause

    init {
        // The children attach to this view itself, which is the ViewGroup that the lazy binding
        // binds to.
        View.inflate(context, R.layout.view_player_play_buttons, this)
    }
}
