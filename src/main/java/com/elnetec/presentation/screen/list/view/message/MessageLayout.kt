/*
 * Shows one message as a card in a list. Args go to the presenter on attach, and again whenever
 * they change while the view is attached. setData fills the card from a MessageItem. It hides or
 * shows the whole view and each optional part: title, HTML content and two images. It dims and
 * disables expired messages, and routes card clicks and in-content links back to the presenter.
 */
package com.elnetec.presentation.screen.list.view.message

import android.content.Context
import android.util.AttributeSet
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewMessageBinding
import com.microsoft.clarity.app.LinkSchemes
import com.microsoft.clarity.extensions.hide
import com.microsoft.clarity.extensions.isAttached
import com.microsoft.clarity.extensions.pulse
import com.microsoft.clarity.extensions.setHtmlWithDeeplinks
import com.microsoft.clarity.extensions.setVisible
import com.microsoft.clarity.extensions.show
import com.microsoft.clarity.message.MessageArgs
import com.microsoft.clarity.message.MessageItem
import com.microsoft.clarity.message.MessagePresenter
import com.microsoft.clarity.message.MessageView
import com.microsoft.clarity.pics.ImageType
import com.microsoft.clarity.pics.PicsLoader
import com.jakewharton.rxbinding4.view.clicks

class MessageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MessageBase<MessageView, MessagePresenter>(context, attrs, defStyleAttr), MessageView {

    private val binding: ViewMessageBinding by viewBinding(ViewMessageBinding::bind)

    @javax.inject.Inject lateinit var picsLoader: PicsLoader

    @javax.inject.Inject lateinit var lazyPresenter: dagger.Lazy<MessagePresenter>

    @javax.inject.Inject lateinit var prettyTime: org.ocpsoft.prettytime.PrettyTime

    /**
     * Before attach the setter only stores the value, and onAttachedToWindow sends the latest one,
     * so args can be set before or after attachment.
     */
    var args: MessageArgs? = null
        set(value) {
            field = value
            if (isAttached) {
                sendArgsToPresenter()
            }
        }

    override fun createPresenter(): MessagePresenter {
        return lazyPresenter.get()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        sendArgsToPresenter()
    }

    override val layoutRes: Int get() {
        return R.layout.view_message
    }

    /**
     * A null item hides the whole view and returns before any child view is touched.
     */
    override fun setData(item: MessageItem?) {
        setVisible(item != null)
        if (item == null) {
            return
        }
        val message = item.message

        // message is captured for this call, so a click reports the message bound most recently
        // through this subscription.
        subscribeTo(binding.messageCard.clicks()) { presenter.onMessageClicked(message) }

        binding.messageNotSeenBackground.setVisible(item.isNotSeen)

        if (item.isNotSeen) {
            binding.messageNotSeenBackground.pulse(1000L)
        }

        val content: StringBuilder = StringBuilder()

        val date = prettyTime.format(message.createdAt)
        val isMessageExpired = message.isExpired()

        // Both alpha and clickability are set in each branch, so a view reused for a live message
        // after an expired one is restored to full opacity.
        binding.root.alpha = if (isMessageExpired) 0.54f else 1f
        binding.root.isClickable = !isMessageExpired

        // The date line is the PrettyTime text alone, with the expired strings appended only when
        // expiresAt is non-null and isExpired returns true.
        content.append(date)
        if (message.expiresAt != null && isMessageExpired) {
            content.append(" ${context.getString(R.string.expired)} ")
            content.append(context.getString(R.string.expired_at))
        }
        binding.messageDate.text = content.toString()

        // Every optional part is either shown or hidden on each call, so nothing from a previously
        // bound item remains visible.
        message.title.let { title ->
            if (!title.isNullOrBlank()) {
                binding.messageTitle.show()
                binding.messageTitle.text = message.title
            } else {
                binding.messageTitle.hide()
            }
        }

        message.content.let { htmlContent ->
            if (!htmlContent.isNullOrBlank()) {
                binding.messageContent.show()
                // The !! cannot fail because the blank check above excludes null, and links found
                // in the HTML are passed to presenter.openLink.
                binding.messageContent.setHtmlWithDeeplinks(message.content!!, LinkSchemes, binding.messageCard) { contentDeeplink ->
                    presenter.openLink(contentDeeplink)
                }
            } else {
                binding.messageContent.hide()
            }
        }


        message.headerImgUrl.let { url ->
            if (!url.isNullOrBlank()) {
                binding.messageHeaderImage.show()
                // The header image loads as ImageType.IMAGE and the content image below as
                // ImageType.COVER, each guarded by its own blank check.
                picsLoader.load(message.headerImgUrl!!, binding.messageHeaderImage, ImageType.IMAGE)
            } else {
                binding.messageHeaderImage.hide()
            }
        }
        message.contentImgUrl.let { url ->
            if (!url.isNullOrBlank()) {
                binding.messageContentImage.show()
                picsLoader.load(message.contentImgUrl!!, binding.messageContentImage, ImageType.COVER)
            } else {
                binding.messageContentImage.hide()
            }
        }
    }

    /**
     * Passes this view and the current args, which may still be null, to the presenter.
     */
    private fun sendArgsToPresenter() {
        presenter.bindArgs(this, args)
    }
}
