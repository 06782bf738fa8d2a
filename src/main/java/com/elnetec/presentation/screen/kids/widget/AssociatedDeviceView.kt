/*
 * Device row widget whose properties push each assigned value straight into the inflated views,
 * showing or hiding parts of the row as values arrive. The avatar comes from the kidsOrFamily
 * value, the code block is visible only while a code is set, and two boolean flags toggle the
 * regenerate and share actions. Clicks on four of its views are exposed as Observables for the
 * owner to subscribe to. At runtime the binding resolves children on first use, so init has to
 * inflate the layout before any property is written.
 */
package com.elnetec.presentation.screen.kids.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.rxjava3.core.Observable
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.microsoft.clarity.ke.b
import com.microsoft.clarity.l9.j3
import kotlin.Unit
import com.jakewharton.rxbinding4.view.clicks
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.elnetec.R
import com.microsoft.clarity.extensions.setVisible
import com.microsoft.clarity.extensions.setTextOrHide

class AssociatedDeviceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // Eager binding in the layout editor, lazy binding at runtime
    private val binding: j3 by if (isInEditMode) {
        EagerViewBindingProperty<ViewGroup, j3>(j3.bind(this))
    } else {
        LazyViewBindingProperty<ViewGroup, j3>(emptyVbCallback()) { viewGroup: ViewGroup -> j3.bind(viewGroup) }
    }

    var kidsOrFamily: b? = null
        set(value) {
            field = value
            // Null keeps the previous avatar image rather than clearing it.
            value?.let { binding.avatar.setImageResource(it.avatarResId) }
        }

    var name: String? = null
        set(value) {
            field = value
            binding.name.setTextOrHide(value)
        }

    var code: String? = null
        set(value) {
            field = value
            // Visibility depends only on null: an empty string still shows the block, with empty
            // text.
            binding.codeBlock.setVisible(field != null)
            binding.codeText.text = value
        }

    var status: String? = null
        set(value) {
            field = value
            binding.status.setTextOrHide(value)
        }

    /**
     * The initializer does not run the setter, so the button keeps its layout visibility until the
     * first assignment.
     */
    var regenerateCodeVisible = false
        set(value) {
            field = value
            binding.regenerateCode.setVisible(value)
        }

    /**
     * As with regenerateCodeVisible, the false default is not applied to the view until this
     * property is assigned.
     */
    var shareUrlVisible = false
        set(value) {
            field = value
            binding.shareUrl.setVisible(value)
        }

    /**
     * Clicks are taken from the whole code block, not just the code text.
     */
    fun getCodeRootClicks(): Observable<Unit> = binding.codeBlock.clicks()

    fun getShareUrlClicks(): Observable<Unit> = binding.shareUrl.clicks()

    fun getRegenerateCodeClicks(): Observable<Unit> = binding.regenerateCode.clicks()

    fun getRemoveClicks(): Observable<Unit> = binding.remove.clicks()

    init {
        inflate(context, R.layout.view_associated_device, this)
    }
}
