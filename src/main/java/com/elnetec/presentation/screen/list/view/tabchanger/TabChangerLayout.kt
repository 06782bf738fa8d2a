package com.elnetec.presentation.screen.list.view.tabchanger

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import io.reactivex.rxjava3.core.Observable
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import com.microsoft.clarity.l9.l5
import com.microsoft.clarity.uf.d
import com.microsoft.clarity.uf.e
import javax.inject.Inject
import com.jakewharton.rxbinding4.view.clicks
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.elnetec.R
import com.microsoft.clarity.extensions.setVisible
import com.microsoft.clarity.extensions.setTextColorRes
import com.microsoft.clarity.extensions.isAttached

class TabChangerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabChangerViewBase<e, d>(context, attrs, defStyleAttr), e {

    // In edit mode the binding is created right away so the layout preview can use it
    private val binding: l5 by when {
        isInEditMode -> EagerViewBindingProperty<ViewGroup, l5>(l5.bind(this))
        else -> LazyViewBindingProperty<ViewGroup, l5>(emptyVbCallback()) { viewGroup: ViewGroup ->
            l5.bind(viewGroup)
        }
    }

    @Inject
    lateinit var lazyPresenter: dagger.Lazy<d>

    /**
     * Assigning while isAttached is false only stores the value; onAttachedToWindow binds it
     * later.
     */
    var args: com.microsoft.clarity.uf.a? = null
        set(value) {
            field = value
            if (isAttached) {
                bindArgs()
            }
        }

    override val layoutRes: Int
        get() = R.layout.view_tab_changer

    override fun createPresenter(): d {
        return lazyPresenter.get()
    }

    /**
     * The left click source is binding.leftTab and the right one is binding.rightTab, the same views whose
     * backgrounds setData swaps.
     */
    fun onLeftBackgroundClicked(): Observable<Unit> {
        return binding.leftTab.clicks()
    }

    fun onRightBackgroundClicked(): Observable<Unit> {
        return binding.rightTab.clicks()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindArgs()
    }

    private fun bindArgs() {
        presenter.onArgs(this, args)
    }

    override fun setData(data: com.microsoft.clarity.uf.a?) {
        // Null data leaves the labels, backgrounds and text colors from the last non-null call in
        // place.
        setVisible(data != null)
        data?.let {
            binding.leftTitle.text = context.getString(it.leftTitleRes())
            binding.rightTitle.text = context.getString(it.rightTitleRes())

            // Both branches set all four views, so no style from the previous state stays. When
            // it.isDetailsMode() is true, the left side gets the selected background and white text, the right
            // the plain one and dark text; otherwise they are swapped.
            if (it.isDetailsMode()) {
                binding.leftTab.setBackgroundResource(R.drawable.background_tab_left_selected)
                binding.leftTitle.setTextColorRes(R.color.white)
                binding.rightTab.setBackgroundResource(R.drawable.background_tab_right)
                binding.rightTitle.setTextColorRes(R.color.text_dark)
            } else {
                binding.leftTab.setBackgroundResource(R.drawable.background_tab_left)
                binding.leftTitle.setTextColorRes(R.color.text_dark)
                binding.rightTab.setBackgroundResource(R.drawable.background_tab_right_selected)
                binding.rightTitle.setTextColorRes(R.color.white)
            }
        }
    }
}
