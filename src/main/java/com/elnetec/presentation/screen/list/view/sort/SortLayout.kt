package com.elnetec.presentation.screen.list.view.sort

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import com.microsoft.clarity.l9.k5
import com.microsoft.clarity.tf.e
import com.microsoft.clarity.tf.g
import javax.inject.Inject
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.elnetec.R
import com.microsoft.clarity.extensions.isAttached
import com.microsoft.clarity.extensions.setVisible

class SortLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SortViewBase<g, e>(context, attrs, defStyleAttr), g {

    // In edit mode the binding is created right away so the layout preview can use it
    private val binding: k5 by when {
        isInEditMode -> EagerViewBindingProperty<ViewGroup, k5>(k5.bind(this))
        else -> LazyViewBindingProperty<ViewGroup, k5>(emptyVbCallback()) { viewGroup: ViewGroup ->
            k5.bind(viewGroup)
        }
    }

    @Inject
    lateinit var lazyPresenter: dagger.Lazy<e>

    /**
     * Assigning while isAttached is false only stores the value; onAttachedToWindow binds it
     * later, so args can be set before the view is attached.
     */
    var args: com.microsoft.clarity.tf.a? = null
        set(value) {
            // The field is written before bindArgs so the presenter gets the new value, not the
            // old one.
            field = value
            if (isAttached) {
                bindArgs()
            }
        }

    override val layoutRes: Int
        get() = R.layout.view_sort

    override fun createPresenter(): e {
        return lazyPresenter.get()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Binds whatever args holds now, null included, covering values set before attachment.
        bindArgs()
    }

    private fun bindArgs() {
        presenter.onArgs(this, args)
    }

    override fun setData(data: com.microsoft.clarity.tf.a?) {
        // With null data only this call runs; the texts keep what the last non-null call set.
        setVisible(data != null)
        data?.let {
            // The content description is the sort_content_description string, a space, then the same sort label shown
            // in binding.label.
            binding.row.contentDescription = "${context.getString(R.string.sort_content_description)} ${context.getString(it.sortType().stringRes)}"
            binding.label.text = context.getString(it.sortType().stringRes)
        }
    }
}
