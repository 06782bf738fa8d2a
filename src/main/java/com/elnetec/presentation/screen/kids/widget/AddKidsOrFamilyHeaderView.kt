/*
 * Header widget that inflates its own layout when constructed and then takes its label and button
 * text from whichever kidsOrFamily value is assigned, resolving two string resource IDs from it.
 * Clicks on the add button are exposed as an Observable for the owner to subscribe to. At runtime
 * the binding resolves the inflated children on first use, so the init inflation has to run before
 * any binding access.
 */
package com.elnetec.presentation.screen.kids.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.rxjava3.core.Observable
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.microsoft.clarity.ke.b
import com.microsoft.clarity.l9.i3
import kotlin.Unit
import com.jakewharton.rxbinding4.view.clicks
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.elnetec.R

class AddKidsOrFamilyHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // Eager binding in the layout editor, lazy binding at runtime
    private val binding: i3 by if (isInEditMode) {
        EagerViewBindingProperty<ViewGroup, i3>(i3.bind(this))
    } else {
        LazyViewBindingProperty<ViewGroup, i3>(emptyVbCallback()) { viewGroup: ViewGroup -> i3.bind(viewGroup) }
    }

    var kidsOrFamily: b? = null
        set(value) {
            field = value
            // Assigning null stores null but leaves the previously shown label and button text on
            // screen.
            value?.let { binding.label.text = context.getString(it.addHeaderLabelResId) }
            value?.let { binding.addButton.text = context.getString(it.addHeaderButtonLabelResId) }
        }

    /**
     * Each call builds a fresh Observable; subscribing sets the button's click listener, so only
     * the most recent active subscriber receives clicks.
     */
    fun getAddButtonClicks(): Observable<Unit> = binding.addButton.clicks()

    init {
        // Attaches the layout's children to this view, which the lazy binding later finds by
        // looking them up.
        inflate(context, R.layout.view_add_kids_or_family_header, this)
    }
}
