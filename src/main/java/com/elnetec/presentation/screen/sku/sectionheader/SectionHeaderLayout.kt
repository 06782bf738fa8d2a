/*
 * Shows a section title and, for sortable sections, the current order. It hands its args to its
 * presenter, which calls back setData to draw them and showSortChooser on a sort tap; the dialog's
 * choice goes back to the presenter.
 */
package com.elnetec.presentation.screen.sku.sectionheader

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AlertDialog
import com.elnetec.R
import com.elnetec.data.memory.entity.enums.SortType
import com.elnetec.databinding.ViewSectionHeaderBinding
import com.jakewharton.rxbinding4.view.clicks
import com.microsoft.clarity.extensions.isAttached
import com.microsoft.clarity.extensions.setVisible
import javax.inject.Inject

/** A section title of the product card; a sortable list's header shows its order, and a tap on it offers the others. */
class SectionHeaderLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseSectionHeaderLayout<SectionHeaderView, SectionHeaderPresenter>(context, attrs, defStyleAttr), SectionHeaderView {

    @Inject
    lateinit var lazyPresenter: dagger.Lazy<SectionHeaderPresenter>

    private val binding = ViewSectionHeaderBinding.bind(this)

    /**
     * Args set while detached are only stored; onAttachedToWindow passes them on, so data set
     * before attach is not lost.
     */
    var args: com.microsoft.clarity.qg.a? = null
        set(value) {
            field = value
            if (isAttached) presenter.showArgs(this, value)
        }

    /**
     * A plain getter with no backing field, because the base reads it while inflating in its
     * constructor, before this class's properties are initialised.
     */
    override val layoutRes get() = R.layout.view_section_header

    override fun createPresenter(): SectionHeaderPresenter = lazyPresenter.get()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribed on each attach and ended on detach, so a reattached header has exactly one
        // click handler.
        binding.sectionHeaderSort.clicks() untilDetached { presenter.onSortClicked() }
        presenter.showArgs(this, args)
    }

    override fun setData(args: com.microsoft.clarity.qg.a?) {
        setVisible(args != null)
        args ?: return
        binding.sectionHeaderTitle.setText(args.titleRes)
        binding.sectionHeaderSort.setVisible(args.sortType != null)
        args.sortType?.let { binding.sectionHeaderSort.setText(it.labelRes()) }
    }

    /**
     * Lists every order; indexOf gives -1 when current is null, which leaves no item checked.
     */
    override fun showSortChooser(current: SortType?) {
        val types = SortType.entries
        AlertDialog.Builder(context)
            .setTitle(R.string.sort_content_description)
            .setSingleChoiceItems(types.map { context.getString(it.labelRes()) }.toTypedArray(), types.indexOf(current)) { dialog, which ->
                dialog.dismiss()
                presenter.onSortChosen(types[which])
            }
            .show()
    }

    private fun SortType.labelRes() = when (this) {
        SortType.NEWEST -> R.string.sku_sort_newest
        SortType.OLDEST -> R.string.sku_sort_oldest
    }
}
