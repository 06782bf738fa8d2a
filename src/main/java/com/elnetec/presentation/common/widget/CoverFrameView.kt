/*
 * A SquareFrameLayout that inflates comp_cover into itself and exposes the cover ImageView, so
 * callers can load images into it directly.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.CompCoverBinding

class CoverFrameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SquareFrameLayout(context, attrs, defStyleAttr) {

  private val binding: CompCoverBinding by viewBinding(CompCoverBinding::bind)

  val coverImage: ImageView
    get() = binding.coverImage

  /**
   * Inflating in init means coverImage can be used as soon as construction finishes.
   */
  init {
    View.inflate(context, R.layout.comp_cover, this)
  }
}
