/*
 * Shows one product review as a custom view with a presenter taken from an injected Lazy. The args
 * value goes to the presenter from onAttachedToWindow, or at once if it is set while the view is
 * attached. setData, overridden from the base, fills in the rating, relative date, text, author
 * and block button. For a blocked review it swaps the text and author for fixed strings.
 * Block-button taps go back to the presenter until the view detaches.
 */
package com.elnetec.presentation.screen.list.view.productreview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.AttrRes
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.microsoft.clarity.l9.r4
import com.microsoft.clarity.mf.a
import com.microsoft.clarity.mf.b
import com.microsoft.clarity.mf.f
import com.microsoft.clarity.mf.h
import com.jakewharton.rxbinding4.view.clicks
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.elnetec.R
import com.microsoft.clarity.extensions.setVisible
import com.microsoft.clarity.extensions.setTextOrHide
import com.microsoft.clarity.extensions.isAttached

class ProductReviewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ProductReviewBase<h, f>(context, attrs, defStyleAttr), h {

    /**
     * Setting args while detached only stores it, and onAttachedToWindow passes it on later, so
     * each attach gives the presenter the latest value, null included.
     */
    var args: a? = null
        set(value) {
            field = value
            if (isAttached) {
                bindArgs(value)
            }
        }

    /**
     * Must be assigned before createPresenter() runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @javax.inject.Inject lateinit var lazyPresenter: dagger.Lazy<f>

    @javax.inject.Inject lateinit var prettyTime: org.ocpsoft.prettytime.PrettyTime

    // Eager binding in the layout editor, lazy binding otherwise.
    private val binding: r4 by (if (isInEditMode) {
        EagerViewBindingProperty<ViewGroup, r4>(r4.bind(this))
    } else {
        LazyViewBindingProperty<ViewGroup, r4>(emptyVbCallback()) { viewGroup: ViewGroup -> r4.bind(viewGroup) }
    })

    override val layoutRes: Int get() = R.layout.view_product_review

    /**
     * The Lazy yields the same presenter instance on every get, so repeated calls do not build new
     * ones.
     */
    override fun createPresenter(): f = lazyPresenter.get()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindArgs(args)
    }

    private fun bindArgs(value: a?) {
        presenter.onArgs(this, value)
    }

    @SuppressLint("SetTextI18n")
    override fun setData(data: b?) {
        // Null data hides the whole view and leaves the previous bindings in place; non-null data
        // shows it again.
        setVisible(data != null)

        if (data != null) {
            val review = data.review()
            val toggleBlockVisible = data.isBlockToggleVisible()
            val blocked = data.isBlocked()
            with(review) {
                binding.rating.rating = rating
                binding.ratingText.setTextOrHide(rating?.toString())
                // PrettyTime formats reviewedAt relative to now, so a review from two days back
                // reads as a phrase such as 2 days ago rather than a fixed date.
                binding.date.setTextOrHide(prettyTime.format(reviewedAt))
                // A blocked review never shows its own text or author: fixed strings replace both,
                // and the button offers to unblock.
                if (blocked) {
                    binding.text.setTextOrHide(context.getString(R.string.review_blocked_text))
                    binding.author.setTextOrHide(context.getString(R.string.review_blocked_author))
                    binding.block.text = context.getString(R.string.review_unblock)
                } else {
                    binding.text.setTextOrHide(this.review)
                    binding.author.setTextOrHide(this.author)
                    binding.block.text = context.getString(R.string.review_block)
                }
            }
            binding.block.text = if (blocked) context.getString(R.string.review_unblock) else context.getString(R.string.review_block)
            // Each tap sends the presenter the review captured in this setData call, until the
            // view detaches.
            binding.block.clicks() untilDetached {
                presenter.onBlockToggled(review)
            }
            // The button label and click handler are set above even when toggleBlockVisible is
            // false and the button is hidden.
            binding.block.setVisible(toggleBlockVisible)
        }
    }
}
