/*
 * Shows a single attachment card (title, description and cover image) and forwards taps on the
 * card to the presenter. Both the args setter and onAttachedToWindow lead into bindArgs. A value
 * set before attachment is only stored, and it is bound once the view attaches. The presenter is
 * built by resolving the injected Lazy in createPresenter.
 */
package com.elnetec.presentation.screen.list.view.attachment

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.microsoft.clarity.attachment.AttachmentArgs
import com.microsoft.clarity.attachment.AttachmentPresenter
import com.microsoft.clarity.databinding.ViewAttachmentBinding
import dagger.Lazy
import com.microsoft.clarity.pics.PicType
import com.microsoft.clarity.pics.PicsLoader
import com.elnetec.R
import com.jakewharton.rxbinding4.view.clicks
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.microsoft.clarity.extensions.setVisible
import com.microsoft.clarity.extensions.setTextOrHide
import com.microsoft.clarity.extensions.isAttached

class AttachmentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AttachmentBase<com.microsoft.clarity.nm.f, AttachmentPresenter>(context, attrs, defStyleAttr), com.microsoft.clarity.nm.f {

    /**
     * In edit mode (layout preview) the binding is built eagerly from this view. Otherwise the
     * delegate binds lazily on first access.
     */
    private val binding: ViewAttachmentBinding by if (isInEditMode) {
        EagerViewBindingProperty<ViewGroup, ViewAttachmentBinding>(ViewAttachmentBinding.bind(this))
    } else {
        LazyViewBindingProperty<ViewGroup, ViewAttachmentBinding>(emptyVbCallback()) { viewGroup: ViewGroup ->
            ViewAttachmentBinding.bind(viewGroup)
        }
    }

    @javax.inject.Inject lateinit var picsLoader: PicsLoader

    @javax.inject.Inject lateinit var lazyPresenter: Lazy<AttachmentPresenter>

    /**
     * The field is stored first so that a later onAttachedToWindow still finds it. Rebinding
     * happens immediately only while the view is attached.
     */
    var args: AttachmentArgs? = null
        set(value) {
            field = value
            if (isAttached) {
                bindArgs(value)
            }
        }

    override val layoutRes: Int
        get() = R.layout.view_attachment

    override fun createPresenter(): AttachmentPresenter = lazyPresenter.get()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A click subscription is registered on every attach. dispatchArgs reads args at click
        // time, so a tap always uses the latest value.
        subscribeTo(binding.rootCard.clicks()) { dispatchArgs() }
        bindArgs(args)
    }

    /**
     * A null value hides the whole view. The title goes through setTextOrHide, while the
     * description text is assigned directly.
     */
    private fun bindArgs(args: AttachmentArgs?) {
        setVisible(args != null)
        if (args != null) {
            with(binding) {
                title.setTextOrHide(args.attachment.title)
                description.text = args.attachment.description
                picsLoader.load(args.attachment.imageUrl, image, PicType.COVER)
            }
        }
    }

    /**
     * Does nothing and returns null when args is null. It passes the attachment id together with
     * the args' own title, not the attachment's title.
     */
    private fun dispatchArgs(): Unit? =
        args?.let { presenter.onAttachmentClicked(it.attachment.id, it.title) }
}
