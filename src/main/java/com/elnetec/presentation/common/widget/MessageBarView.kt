/*
 * A colored message bar that inflates its layout, then applies XML attributes through property
 * setters that push each value straight into the bound child views. The display mode picks the
 * background and text colors. The message is rendered as markdown, with link clicks routed to
 * messageLinkListener. Closeable toggles the close button and the label padding, and close clicks
 * are exposed as an Observable that hides the bar as each click passes.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.MessageBarViewBinding
import com.microsoft.clarity.extensions.color
import com.microsoft.clarity.extensions.hide
import com.microsoft.clarity.extensions.markdownSafe
import com.microsoft.clarity.extensions.setImageResInvisible
import com.microsoft.clarity.extensions.setPadding
import com.microsoft.clarity.extensions.setVisible
import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxbinding4.view.clicks

class MessageBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding(MessageBarViewBinding::bind)

    var message: String? = null
        set(value) {
            field = value
            binding.messageLabel.let {
                // Null clears the label text directly; any other value goes through markdownSafe
                // with the regular font.
                if (value == null) {
                    it.text = value
                } else {
                    // The lambda reads messageLinkListener at click time, so a listener assigned
                    // after the message still receives links.
                    it.markdownSafe(value, R.font.regular, onAnchorClicked = { link -> messageLinkListener?.invoke(link) })
                }
            }
        }
    var messageLinkListener: ((link: String) -> Unit)? = null
    var imageResId: Int = 0
        set(value) {
            field = value
            binding.image.setImageResInvisible(field)
        }
    var closeable: Boolean = false
        set(value) {
            field = value
            // The label gets wider side padding while the close button is visible, 24 instead of
            // 16.
            val padding = if (closeable) 24f else 16f
            binding.messageLabel.setPadding(left = padding, right = padding)
            binding.closeButton.setVisible(closeable)

        }

    // Declared before init, so its initializer runs before the attributes are read.
    var displayMode: DisplayMode = DisplayMode.ALERT
        set(value) {
            field = value
            binding.backgroundView.setBackgroundColor(context.color(field.bgColorResId))
            binding.messageLabel.setTextColor(context.color(field.fontColorResId))
        }

    init {
        // Inflation must come before reading attributes, because each setter writes into the bound
        // views.
        inflate(context, R.layout.message_bar_view, this)
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(
            attrs, R.styleable.MessageBarView
        ).also {
            // The display_mode integer indexes values() by ordinal: 0 is ALERT, 1 is ERROR and 2
            // is INFO; an absent attribute means ALERT.
            displayMode = DisplayMode.values()[it.getInt(
                R.styleable.MessageBarView_display_mode,
                DisplayMode.ALERT.ordinal
            )]
            message = it.getString(R.styleable.MessageBarView_message)
            imageResId = it.getResourceId(R.styleable.MessageBarView_image, 0)
            closeable = it.getBoolean(R.styleable.MessageBarView_close_icon, false)
        }.recycle()
    }

    /**
     * The bar hides only while something subscribes to this stream, and each click hides it before
     * downstream observers receive it.
     */
    fun closeClicks(): Observable<Unit> =
        binding.closeButton.clicks().doOnNext { hide() }

    enum class DisplayMode(@ColorRes val bgColorResId: Int,
                           @ColorRes val fontColorResId: Int) {
        ALERT(R.color.alert_background, R.color.alert_text),
        ERROR(R.color.error_background, R.color.error_text),
        INFO(R.color.info_background, R.color.info_text)
    }
}
