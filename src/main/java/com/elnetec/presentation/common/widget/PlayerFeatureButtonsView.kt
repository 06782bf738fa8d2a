/*
 * Inflates a fixed layout of player feature controls into this RelativeLayout and exposes its
 * snooze and speed views to callers through a view binding. The init block adds the children, and
 * the binding then looks them up in this view, so callers should read the accessors only after
 * construction.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.microsoft.clarity.databinding.ViewPlayerFeatureButtonsBinding
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.elnetec.R
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

class PlayerFeatureButtonsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    // Binds eagerly in the layout editor, lazily at runtime.
    private val binding: ViewPlayerFeatureButtonsBinding by (
        if (isInEditMode) EagerViewBindingProperty<ViewGroup, ViewPlayerFeatureButtonsBinding>(ViewPlayerFeatureButtonsBinding.bind(this))
        else LazyViewBindingProperty<ViewGroup, ViewPlayerFeatureButtonsBinding>(emptyVbCallback()) { viewGroup: ViewGroup -> ViewPlayerFeatureButtonsBinding.bind(viewGroup) }
    )
    /**
     * Each accessor reads through the binding on every call rather than caching the child view.
     */
    val snoozeText get() = binding.snoozeText
    val snoozeBtn get() = binding.snoozeBtn
    val speedText get() = binding.speedText
    val speedBtn get() = binding.speedBtn

    init {
        // Passing this as the root attaches the inflated children directly to this view, which is
        // where the binding's bind(viewGroup) later looks for them.
        View.inflate(context, R.layout.view_player_feature_buttons, this)
    }
}
