/*
 * Gives seek-bar callers a function value that wraps an existing view group in its binding.
 */
package com.elnetec.presentation.common.widget.seekbar

import android.view.ViewGroup
import com.microsoft.clarity.databinding.ViewPlayerSeekBarBinding

/**
 * Creates the seek bar binding from a view group whose children already exist. It binds and does
 * not inflate.
 */
class PlayerSeekBarBindingFactory : (ViewGroup) -> ViewPlayerSeekBarBinding {
    override fun invoke(view: ViewGroup) = ViewPlayerSeekBarBinding.bind(view)
}
