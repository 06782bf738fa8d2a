/*
 * A ConstraintLayout that inflates the player cover layout into itself and exposes its child views
 * as read-only properties. Callers can then drive the cover image, the attachment views and the
 * buffering spinner without touching the binding class.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewPlayerCoverBinding
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class PlayerCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding(ViewPlayerCoverBinding::bind)

    /**
     * Each getter goes through the binding on every access instead of caching the view.
     */
    val attachmentCoverRoot: FrameLayout
        get() = binding.attachmentCoverRoot
    val attachmentImage: SquareImageView
        get() = binding.attachmentImage
    val attachmentProgress: MaterialProgressBar
        get() = binding.attachmentProgress
    val attachmentRoot: RelativeLayout
        get() = binding.attachmentRoot
    val bufferWheel: ContentLoadingProgressBar
        get() = binding.bufferWheel
    val coverImage: ImageView
        get() = binding.coverImage

    init {
        // Must run before any of the properties above are read, since they resolve their views
        // from this inflated layout.
        inflate(context, R.layout.view_player_cover, this)
    }
}
