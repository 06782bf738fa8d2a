/*
 * Wraps the player's cover layout so callers reach the attachment frame, image and progress, the
 * buffer wheel and the cover image as typed fields. All six are looked up once from rootView as
 * bind builds the binding.
 */
package com.elnetec.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.viewbinding.ViewBinding
import com.elnetec.R
import com.elnetec.presentation.common.widget.SquareImageView
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/** View binding of layout view_player_cover, written by hand in the form the view-binding compiler gives. */
class ViewPlayerCoverBinding private constructor(private val rootView: View) : ViewBinding {
    val attachmentCoverRoot: FrameLayout = rootView.findViewById(R.id.attachmentCoverRoot)
    val attachmentImage: SquareImageView = rootView.findViewById(R.id.attachmentImage)
    val attachmentProgress: MaterialProgressBar = rootView.findViewById(R.id.attachmentProgress)
    val attachmentRoot: RelativeLayout = rootView.findViewById(R.id.attachmentRoot)
    /**
     * ContentLoadingProgressBar delays showing and, once shown, stays visible for a minimum time,
     * so very brief buffering may never appear.
     */
    val bufferWheel: ContentLoadingProgressBar = rootView.findViewById(R.id.bufferWheel)
    val coverImage: ImageView = rootView.findViewById(R.id.coverImage)

    override fun getRoot(): View = rootView

    companion object {
        /** Binds the views of the layout that [view] holds. */
        @JvmStatic
        fun bind(view: View) = ViewPlayerCoverBinding(view)
    }
}
