/*
 * A compound action control shows either an icon or a pie progress indicator, with an optional
 * caption. Construction inflates the layout into this view and then applies the XML icon, tint and
 * mode through the property setters, which reach the child views via the binding. Setting progress
 * shows the pie and hides the icon, and setting iconResId does the reverse, so the most recent of
 * the two writes decides what is visible. A DisplayMode colours both the caption and the icon, and
 * applyDisplayModeTint later re-applies only the icon tint.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnetec.R
import com.elnetec.databinding.ViewDetailsActionBinding
import com.microsoft.clarity.extensions.hide
import com.microsoft.clarity.extensions.setImageRes
import com.microsoft.clarity.extensions.setTextColorRes
import com.microsoft.clarity.extensions.setTextOrHide
import com.microsoft.clarity.extensions.setTintColorRes
import com.microsoft.clarity.extensions.show
import io.reactivex.rxjava3.core.Observable
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.jakewharton.rxbinding4.view.clicks

class DetailsActionView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The integer from the mode attribute is used as an index into values(), so reordering these
     * constants changes which mode an XML value selects, and any value outside 0..2 throws
     * ArrayIndexOutOfBoundsException.
     */
    enum class DisplayMode(val iconTintResId: Int, val iconTextColorResId: Int) {

        AUTO(R.color.background_details_icon, R.color.text_details_light),
        ON_LIGHT(R.color.text_player_subtitle, R.color.playerIcon),
        /**
         * ON_DARK reuses ON_LIGHT's two colours with their roles swapped: the player icon colour
         * tints the icon and the subtitle colour styles the caption.
         */
        ON_DARK(R.color.playerIcon, R.color.text_player_subtitle);
    }

    // In edit mode the binding is created right away, otherwise on first access.
    private val binding by run<ViewBindingProperty<ViewGroup, ViewDetailsActionBinding>> {
        val onViewDestroyed: (ViewDetailsActionBinding) -> Unit = emptyVbCallback()
        val bindingDelegate: ViewBindingProperty<ViewGroup, ViewDetailsActionBinding> = if (isInEditMode) {
            val binding = ViewDetailsActionBinding.bind(this)
            EagerViewBindingProperty(binding)
        } else {
            // The first access happens in applyAttributes, after inflate, so the children that
            // bind looks up already exist.
            LazyViewBindingProperty(onViewDestroyed) { viewGroup: ViewGroup -> ViewDetailsActionBinding.bind(viewGroup) }
        }
        bindingDelegate
    }

    init {
        // This must run before applyAttributes, because every setter it calls reaches child views
        // through the binding.
        inflate(context, R.layout.view_details_action, this)
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DetailsActionView)
        // When the attribute is absent this is Resources.ID_NULL, and the setter still runs with
        // it and hides the pie.
        iconResId = typedArray.getResourceId(R.styleable.DetailsActionView_android_icon, Resources.ID_NULL)
        iconTintResId = typedArray.getResourceId(R.styleable.DetailsActionView_iconTint, Resources.ID_NULL)
        // Without a mode attribute this falls back to ordinal 0, which is AUTO.
        displayMode = DisplayMode.values()[typedArray.getInt(R.styleable.DetailsActionView_mode,
                DisplayMode.AUTO.ordinal)]
        // The TypedArray goes back to the shared pool here and must not be read afterwards.
        typedArray.recycle()
    }

    fun getPieProgress(): PieProgressView = binding.pieProgress

    /**
     * For example, progress = 0.5F draws the pie at 0.5 and hides the icon until iconResId is set
     * again.
     */
    var progress: Float = 0F
        set(value) {
            field = value
            getPieProgress().progress = field
            getPieProgress().show()
            binding.iconImageView.hide()
        }

    var iconResId: Int = 0
        set(value) {
            field = value
            binding.pieProgress.hide()
            binding.iconImageView.setImageRes(value)
        }

    var iconTintResId: Int = 0
        set(value) {
            field = value
            // The displayMode setter also tints the icon without updating this field, so whichever
            // of the two runs last decides the visible tint.
            binding.iconImageView.setTintColorRes(value)
        }

    fun clicks(): Observable<Unit> = binding.root.clicks()

    var contentDescriptionResId: Int = 0
        set(value) {
            field = value
            // The value must be a valid string resource, because getString throws
            // Resources.NotFoundException otherwise.
            binding.iconImageView.contentDescription = context.getString(value)
        }

    var iconText: String? = null
        set(value) {
            field = value
            binding.iconTextView.setTextOrHide(value)
        }

    // Initialized after init, so this value replaces the mode applied from the attributes.
    var displayMode = DisplayMode.ON_DARK
        set(value) {
            field = value
            // Only the views are recoloured here, so iconTintResId can keep an older tint until
            // applyDisplayModeTint copies this mode's tint into it.
            binding.iconTextView.setTextColorRes(value.iconTextColorResId)
            binding.iconImageView.setTintColorRes(value.iconTintResId)
        }

    fun applyDisplayModeTint() {
        // This goes through the iconTintResId setter, so the field and the icon agree afterwards.
        // For example, under ON_LIGHT both become R.color.text_player_subtitle.
        iconTintResId = displayMode.iconTintResId
    }
}
