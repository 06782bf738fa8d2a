/*
 * A tappable access-option block shows a title, an icon, a subtitle and four pricing icons, plus a
 * lowest discount price row. Init inflates the layout, applies the title and icon from XML, and
 * then gives the four pricing icons fixed tints. Callers fill the inner views through the getters.
 * Taps come from overlayView, which also carries the title as its content description.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.elnetec.R
import com.elnetec.databinding.ViewGainAccessBinding
import com.microsoft.clarity.extensions.setTextOrHide
import com.microsoft.clarity.extensions.setTintColorRes
import io.reactivex.rxjava3.core.Observable
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.jakewharton.rxbinding4.view.clicks

class GainAccessLayout @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    // In edit mode the binding is created right away, otherwise on first access.
    private val binding by run<ViewBindingProperty<ViewGroup, ViewGainAccessBinding>> {
        val onViewDestroyed: (ViewGainAccessBinding) -> Unit = emptyVbCallback()
        val bindingDelegate: ViewBindingProperty<ViewGroup, ViewGainAccessBinding> = if (isInEditMode) {
            val binding = ViewGainAccessBinding.bind(this)
            EagerViewBindingProperty(binding)
        } else {
            LazyViewBindingProperty(onViewDestroyed) { viewGroup: ViewGroup -> ViewGainAccessBinding.bind(viewGroup) }
        }
        bindingDelegate
    }

    init {
        inflate(context, R.layout.view_gain_access, this)
        // This must follow inflate, because the setters it calls reach child views through the
        // binding.
        applyAttributes(attrs)

        // These fixed tints overwrite any tint the layout defines. Both subscription icons share
        // the subscribers colour.
        binding.discountIcon.setTintColorRes(R.color.background_bargainHunters)
        binding.subscriptionDiscountIcon.setTintColorRes(R.color.background_Subscribers)
        binding.subscriptionIcon.setTintColorRes(R.color.background_Subscribers)
        binding.oneOffIcon.setTintColorRes(R.color.background_primary)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GainAccessLayout)
        // When the attribute is absent, getString returns null, and the setter then clears the
        // overlay's content description as well.
        titleText = typedArray.getString(R.styleable.GainAccessLayout_titleText)
        iconResId = typedArray.getResourceId(R.styleable.GainAccessLayout_android_icon, Resources.ID_NULL)
        typedArray.recycle()
    }

    /**
     * Declared after init; its default 0 stores nothing, so the id set from the attributes stays.
     */
    var iconResId: Int = 0
        set(value) {
            field = value
            binding.icon.setImageResource(value)
        }

    var titleText: String? = null
        set(value) {
            field = value
            // The title doubles as the overlay's content description, so the tap target is
            // announced by the same text that is shown.
            binding.overlayView.contentDescription = value
            binding.titleTextView.setTextOrHide(value)
        }

    fun clicks(): Observable<Unit> {
        // Only taps on the overlay are reported, not taps on the rest of the layout.
        return binding.overlayView.clicks()
    }

    fun getOneOffIcon(): ImageView {
        // These getters hand out child views directly, and the layout keeps no copy of what
        // callers set on them.
        return binding.oneOffIcon
    }

    fun getSubscriptionIcon(): ImageView {
        return binding.subscriptionIcon
    }

    fun getSubscriptionDiscountIcon(): ImageView {
        return binding.subscriptionDiscountIcon
    }

    fun getDiscountIcon(): ImageView {
        return binding.discountIcon
    }

    fun getSubtitleTextView(): TextView {
        return binding.subtitleTextView
    }

    fun getOneOffLowestCatalogDiscountPriceRoot(): LinearLayout {
        // This returns the row container, so a caller can show or hide the whole row while the
        // label holds its text.
        return binding.oneOffLowestCatalogDiscountPriceRoot
    }

    fun getOneOffLowestCatalogDiscountPriceLabel(): TextView {
        return binding.oneOffLowestCatalogDiscountPriceLabel
    }
}
