/*
 * Shows an audiobook's overall play progress in an inner progress view, using a presenter obtained
 * from an injected Provider. Loading starts when the view is attached to the window, and again
 * whenever args are set while attached. The presenter answers through showPlayProgress, which
 * passes the percent, or null, to the inner view.
 */
package com.elnetec.presentation.common.base.productlist.playprogress

import android.content.Context
import android.util.AttributeSet
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.data.memory.entity.PlayProgress
import com.elnetec.databinding.ViewPlayProgressBinding
import com.microsoft.clarity.extensions.isAttached
import com.microsoft.clarity.extensions.setPlayProgress
import com.microsoft.clarity.logging.log
import com.microsoft.clarity.playprogress.PlayProgressView
import javax.inject.Inject
import javax.inject.Provider

class PlayProgressLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PlayProgressBaseView<PlayProgressView, PlayProgressPresenter>(
    context, attrs, defStyleAttr
), PlayProgressView {

  @Inject
  lateinit var lazyPresenter: Provider<PlayProgressPresenter>

  var args: Args? = null
    set(value) {
      field = value
      // While detached the presenter is not called; onAttachedToWindow does the load instead, so
      // setting args before attachment is enough.
      if (isAttached) {
        bindArgs()
      }
    }

  private val binding: ViewPlayProgressBinding by viewBinding(ViewPlayProgressBinding::bind)

  override val layoutRes: Int
    get() = R.layout.view_play_progress

  override fun createPresenter(): PlayProgressPresenter {
    // Each call asks the Provider for an instance, so what comes back depends on how the binding
    // is scoped.
    return lazyPresenter.get()
  }

  override fun showPlayProgress(playProgress: PlayProgress?) {
    // A null PlayProgress reaches the inner view as a null percent.
    binding.playProgressView.setPlayProgress(playProgress?.overallProgressPercent)
  }

  private fun bindArgs() {
    presenter.loadData(this, args)
  }

  override fun onAttachedToWindow() {
    log { "onAttachedToWindow [args: $args]" }
    super.onAttachedToWindow()
    // This runs after super.onAttachedToWindow(), on every attach, so reattaching reloads with the
    // current args.
    bindArgs()
  }

  data class Args(val audiobookId: String)
}
