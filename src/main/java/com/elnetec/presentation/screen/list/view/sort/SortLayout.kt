package com.elnetec.presentation.screen.list.view.sort

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.microsoft.clarity.k6.b
import com.microsoft.clarity.l9.k5
import com.microsoft.clarity.p8.g0
import com.microsoft.clarity.p8.k0
import com.microsoft.clarity.tf.e
import com.microsoft.clarity.tf.g
import com.microsoft.clarity.yg.f1
import javax.inject.Inject

class SortLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SortViewBase<g, e>(context, attrs, defStyleAttr), g {

    // In edit mode the binding is created right away so the layout preview can use it
    private val binding: k5 by when {
        isInEditMode -> b<ViewGroup, k5>(k5.a(this))
        else -> com.microsoft.clarity.k6.e<ViewGroup, k5>(com.microsoft.clarity.l6.a.a()) { viewGroup: ViewGroup ->
            k5.a(viewGroup)
        }
    }

    @Inject
    lateinit var lazyPresenter: com.microsoft.clarity.vo.a<e>

    /**
     * Assigning while f1.s(this) is false only stores the value; onAttachedToWindow binds it
     * later, so args can be set before the view is attached.
     */
    var args: com.microsoft.clarity.tf.a? = null
        set(value) {
            // The field is written before bindArgs so the presenter gets the new value, not the
            // old one.
            field = value
            if (f1.s(this)) {
                bindArgs()
            }
        }

    override val layoutRes: Int
        get() = g0.k2

    override fun createPresenter(): e {
        return lazyPresenter.get()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Binds whatever args holds now, null included, covering values set before attachment.
        bindArgs()
    }

    private fun bindArgs() {
        presenter.u(this, args)
    }

    override fun setData(data: com.microsoft.clarity.tf.a?) {
        // With null data only this call runs; the texts keep what the last non-null call set.
        f1.q(this, data == null)
        data?.let {
            // The content description is the k0.l0 string, a space, then the same sort label shown
            // in binding.b.
            binding.c.contentDescription = "${context.getString(k0.l0)} ${context.getString(it.c().stringRes)}"
            binding.b.text = context.getString(it.c().stringRes)
        }
    }
}
