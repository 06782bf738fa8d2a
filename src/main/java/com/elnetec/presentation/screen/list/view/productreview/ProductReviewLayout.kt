package com.elnetec.presentation.screen.list.view.productreview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.AttrRes
import com.microsoft.clarity.k6.e
import com.microsoft.clarity.l9.r4
import com.microsoft.clarity.mf.a
import com.microsoft.clarity.mf.b
import com.microsoft.clarity.mf.f
import com.microsoft.clarity.mf.h
import com.microsoft.clarity.p8.g0
import com.microsoft.clarity.p8.k0
import com.microsoft.clarity.yg.f1

class ProductReviewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ProductReviewBase<h, f>(context, attrs, defStyleAttr), h {

    var args: a? = null
        set(value) {
            field = value
            // The value is bound here only when this check passes. Otherwise onAttachedToWindow
            // binds the stored value, so args set early is not lost.
            if (f1.s(this)) {
                bindArgs(value)
            }
        }

    /**
     * Must be assigned before createPresenter() runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @javax.inject.Inject lateinit var lazyPresenter: com.microsoft.clarity.vo.a<f>

    @javax.inject.Inject lateinit var prettyTime: com.microsoft.clarity.gx.c

    // Eager binding in the layout editor, lazy binding otherwise.
    private val binding: r4 by (if (isInEditMode) {
        com.microsoft.clarity.k6.b(r4.a(this))
    } else {
        e(com.microsoft.clarity.l6.a.a()) { viewGroup: ViewGroup -> r4.a(viewGroup) }
    })

    override val layoutRes: Int get() = g0.R1

    override fun createPresenter(): f = lazyPresenter.get()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindArgs(args)
    }

    private fun bindArgs(value: a?) {
        presenter.u(this, value)
    }

    @SuppressLint("SetTextI18n")
    override fun setData(data: b?) {
        f1.Z(this, data != null)

        // With null data nothing below runs, so the fields keep their previous contents.
        if (data != null) {
            val review = data.a()
            val toggleBlockVisible = data.b()
            val blocked = data.c()
            with(review) {
                binding.e.rating = rating
                f1.a0(binding.d, rating.toString())
                f1.a0(binding.c, prettyTime.e(reviewedAt))
                if (blocked) {
                    f1.a0(binding.f, context.getString(k0.p6))
                    f1.a0(binding.b_4, context.getString(k0.o6))
                    binding.g.text = context.getString(k0.n0)
                } else {
                    // Inside with(review), this refers to the review, so these are its own text
                    // and author.
                    f1.a0(binding.f, this.review)
                    f1.a0(binding.b_4, this.author)
                    binding.g.text = context.getString(k0.R)
                }
            }
            binding.g.text = if (blocked) context.getString(k0.n0) else context.getString(k0.R)
            com.microsoft.clarity.dn.a.a(binding.g) untilDetached {
                // Passes the review captured by this setData call, not any later one.
                presenter.w(review)
            }
            f1.Z(binding.g, toggleBlockVisible)
        }
    }
}
