package com.elnetec.presentation.screen.list.view.tabchanger

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.microsoft.clarity.ir.p
import com.microsoft.clarity.k6.b
import com.microsoft.clarity.l9.l5
import com.microsoft.clarity.p8.a0
import com.microsoft.clarity.p8.c0
import com.microsoft.clarity.p8.g0
import com.microsoft.clarity.uf.d
import com.microsoft.clarity.uf.e
import com.microsoft.clarity.yg.f1
import javax.inject.Inject

class TabChangerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabChangerViewBase<e, d>(context, attrs, defStyleAttr), e {

    // In edit mode the binding is created right away so the layout preview can use it
    private val binding: l5 by when {
        isInEditMode -> b<ViewGroup, l5>(l5.a(this))
        else -> com.microsoft.clarity.k6.e<ViewGroup, l5>(com.microsoft.clarity.l6.a.a()) { viewGroup: ViewGroup ->
            l5.a(viewGroup)
        }
    }

    @Inject
    lateinit var lazyPresenter: com.microsoft.clarity.vo.a<d>

    /**
     * Assigning while f1.s(this) is false only stores the value; onAttachedToWindow binds it
     * later.
     */
    var args: com.microsoft.clarity.uf.a? = null
        set(value) {
            field = value
            if (f1.s(this)) {
                bindArgs()
            }
        }

    override val layoutRes: Int
        get() = g0.l2

    override fun createPresenter(): d {
        return lazyPresenter.get()
    }

    /**
     * The left click source is binding.c and the right one is binding.e, the same views whose
     * backgrounds setData swaps.
     */
    fun onLeftBackgroundClicked(): p<Unit> {
        return com.microsoft.clarity.dn.a.a(binding.c)
    }

    fun onRightBackgroundClicked(): p<Unit> {
        return com.microsoft.clarity.dn.a.a(binding.e)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindArgs()
    }

    private fun bindArgs() {
        presenter.s(this, args)
    }

    override fun setData(data: com.microsoft.clarity.uf.a?) {
        // Null data leaves the labels, backgrounds and text colors from the last non-null call in
        // place.
        f1.Z(this, data != null)
        data?.let {
            binding.d.text = context.getString(it.a())
            binding.f.text = context.getString(it.b())

            // Both branches set all four views, so no style from the previous state stays. When
            // it.c() is true, the left side gets c0.g with text a0.K and the right gets c0.h with
            // a0.s; otherwise the colors are swapped.
            if (it.c()) {
                binding.c.setBackgroundResource(c0.g)
                f1.T(binding.d, a0.K)
                binding.e.setBackgroundResource(c0.h)
                f1.T(binding.f, a0.s)
            } else {
                binding.c.setBackgroundResource(c0.f)
                f1.T(binding.d, a0.s)
                binding.e.setBackgroundResource(c0.i)
                f1.T(binding.f, a0.K)
            }
        }
    }
}
