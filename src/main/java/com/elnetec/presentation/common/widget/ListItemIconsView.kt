/*
 * An icon strip for a list item holds a download progress view, a pack icon and a club icon. Init
 * inflates the layout and copies the three children from the binding into public read-only
 * properties. Callers therefore reach them directly, without a binding lookup on each access.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.elnetec.R
import com.elnetec.databinding.ViewListItemIconsBinding
import com.elnetec.presentation.common.base.productlist.downloadprogress.DownloadProgressLayout
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

class ListItemIconsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // In edit mode the binding is created right away, otherwise on first access.
    private val binding by run<ViewBindingProperty<ViewGroup, ViewListItemIconsBinding>> {
        val onViewDestroyed: (ViewListItemIconsBinding) -> Unit = emptyVbCallback()
        val bindingDelegate: ViewBindingProperty<ViewGroup, ViewListItemIconsBinding> = if (isInEditMode) {
            val binding = ViewListItemIconsBinding.bind(this)
            EagerViewBindingProperty(binding)
        } else {
            LazyViewBindingProperty(onViewDestroyed) { viewGroup: ViewGroup -> ViewListItemIconsBinding.bind(viewGroup) }
        }
        bindingDelegate
    }

    /**
     * These have no initializer, so Kotlin requires init to assign each of them exactly once.
     */
    val downloadProgress: DownloadProgressLayout
    val packIcon: SquareImageView
    val inClubIcon: SquareImageView

    init {
        inflate(context, R.layout.view_list_item_icons, this)
        // This is the first binding access, so the lazy binding is created only after inflate has
        // added the children it looks up.
        downloadProgress = binding.listItemDownloadProgress
        packIcon = binding.listItemPackIcon
        inClubIcon = binding.listItemClubIcon
    }
}
