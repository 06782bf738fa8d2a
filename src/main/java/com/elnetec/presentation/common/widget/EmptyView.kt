/*
 * An empty-list placeholder shows an image above its text and a call-to-action button, filled from
 * an EmptyListConfig. The layout is inflated in init, and bindConfig copies the config into the
 * children. When the config carries a button action, bindConfig subscribes it to the button's
 * clicks and hands the subscription back to the caller to dispose.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnetec.R
import com.elnetec.databinding.ViewEmptyBinding
import com.microsoft.clarity.emptylist.EmptyListConfig
import com.microsoft.clarity.extensions.setTextOrHide
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.jakewharton.rxbinding4.view.clicks

class EmptyView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // In edit mode the binding is created right away, otherwise on first access.
    private val binding by run<ViewBindingProperty<ViewGroup, ViewEmptyBinding>> {
        val onViewDestroyed: (ViewEmptyBinding) -> Unit = emptyVbCallback()
        val bindingDelegate: ViewBindingProperty<ViewGroup, ViewEmptyBinding> = if (isInEditMode) {
            val binding = ViewEmptyBinding.bind(this)
            EagerViewBindingProperty(binding)
        } else {
            LazyViewBindingProperty(onViewDestroyed) { viewGroup: ViewGroup -> ViewEmptyBinding.bind(viewGroup) }
        }
        bindingDelegate
    }

    /**
     * These getters resolve through the binding on every access instead of caching the views.
     */
    private val compoundText get() = binding.compoundText
    private val ctaButton get() = binding.ctaButton

    init {
        inflate(context, R.layout.view_empty, this)
    }

    fun clicks(): Observable<Unit> {
        // Each call builds a new stream from the button. RxBinding's clicks installs the button's
        // single click listener, so only the most recent subscriber receives taps.
        return binding.ctaButton.clicks()
    }

    fun bindConfig(emptyListConfig: EmptyListConfig): Disposable? {
        // When imageDrawable is null the top drawable is left unchanged, so a previous config's
        // image stays visible.
        emptyListConfig.imageDrawable?.toInt()?.let {
            compoundText.setVectorDrawableTop(it)
        }
        compoundText.setTextOrHide(emptyListConfig.text)
        ctaButton.setTextOrHide(emptyListConfig.buttonText)

        // This returns null when the config has no button action. Otherwise each tap calls the
        // action until the caller disposes the returned Disposable.
        return emptyListConfig.onButtonClick?.let { action -> clicks().subscribe { action() } }
    }
}
