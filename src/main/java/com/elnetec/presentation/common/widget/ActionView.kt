/*
 * Compound view, inflated from comp_action, that shows a title, an icon or a pie progress, and a
 * subtitle with its own icon. Each property can be set from styled XML attributes or in code.
 * Every setter stores the value and at once pushes it into the bound child view. DisplayMode
 * supplies default colour resources, applied only to colour properties still at 0. Clicks on the
 * root are exposed as an RxJava Observable.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.CompActionBinding
import com.microsoft.clarity.extensions.hide
import com.microsoft.clarity.extensions.setImageRes
import com.microsoft.clarity.extensions.setImageResourceOrHide
import com.microsoft.clarity.extensions.setTextColorRes
import com.microsoft.clarity.extensions.setTextOrHide
import com.microsoft.clarity.extensions.setTintColorRes
import com.microsoft.clarity.extensions.show
import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxbinding4.view.clicks

class ActionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  var titleText: String? = null
    set(value) {
      field = value
      binding.titleTextView.setTextOrHide(value)
    }

  @ColorRes
  var titleTextColorResId: Int = 0
    set(value) {
      field = value
      binding.titleTextView.setTextColorRes(value)
    }

  /**
   * Setting an icon hides the pie progress, and setting progress does the reverse, so whichever
   * was set last is the one visible.
   */
  @DrawableRes
  var iconResId: Int = 0
    set(value) {
      field = value
      binding.pieProgress.hide()
      binding.icon.setImageRes(value)
    }

  @ColorRes
  var iconTintResId: Int = 0
    set(value) {
      field = value
      binding.icon.setTintColorRes(value)
    }

  var subtitle1Text: CharSequence? = null
    set(value) {
      field = value
      binding.subtitle1TextView.setTextOrHide(value)
    }

  @ColorRes
  var subtitle1TextColorResId: Int = 0
    set(value) {
      field = value
      binding.subtitle1TextView.setTextColorRes(value)
    }

  @DrawableRes
  var subtitle1IconResId: Int = 0
    set(value) {
      field = value
      binding.subtitle1Icon.setImageResourceOrHide(value)
    }

  @ColorRes
  var subtitle1IconTintResId: Int = 0
    set(value) {
      field = value
      binding.subtitle1Icon.setTintColorRes(value)
    }

  /**
   * Any assignment, even 0f, switches to the pie and hides the icon.
   */
  var progress: Float = 0f
    set(value) {
      field = value
      binding.pieProgress.progress = field
      binding.icon.hide()
      binding.pieProgress.show()
    }

  /**
   * Only colours still at 0 are filled from the mode, so an explicit colour survives a mode
   * change. The fill itself makes them non-zero. Changing from AUTO to ON_DARK therefore leaves
   * colours already filled from AUTO in place unless they are first set back to 0 or reset.
   */
  var displayMode: DisplayMode = DisplayMode.AUTO
    set(value) {
      field = value
      if (titleTextColorResId == 0) {
        resetTitleTextColor()
      }
      if (iconTintResId == 0) {
        resetIconTint()
      }
      if (subtitle1TextColorResId == 0) {
        resetSubtitle1TextColor()
      }
      if (subtitle1IconTintResId == 0) {
        resetSubtitle1IconTint()
      }
    }

  var clickEnabled: Boolean = true
    set(value) {
      field = value
      binding.root.isClickable = value
      binding.root.isFocusable = value
    }

  /**
   * Declared above init, so the delegate exists before applyAttributes runs the setters that read
   * it.
   */
  private val binding: CompActionBinding by viewBinding(CompActionBinding::bind)

  init {
    // Inflation must come first, because every setter triggered by applyAttributes reads children
    // of the inflated layout.
    View.inflate(context, R.layout.comp_action, this)
    applyAttributes(attrs)
  }

  private fun applyAttributes(attrs: AttributeSet?) {
    context
        .obtainStyledAttributes(attrs, R.styleable.ActionView)
        .run {
          // Each assignment goes through its setter, so absent attributes still apply their
          // defaults: 0 for resources, null for text, true for clicking.
          clickEnabled = getBoolean(R.styleable.ActionView_actionClickEnabled, true)

          titleText = getString(R.styleable.ActionView_actionTitleText)
          titleTextColorResId = getResourceId(R.styleable.ActionView_actionTitleTextColorResId, 0)
          iconResId = getResourceId(R.styleable.ActionView_actionIconResId, 0)
          iconTintResId = getResourceId(R.styleable.ActionView_actionIconTintResId, 0)

          subtitle1Text = getString(R.styleable.ActionView_actionSubtitle1Text)
          subtitle1TextColorResId = getResourceId(R.styleable.ActionView_actionSubtitle1TextColorResId, 0)
          subtitle1IconResId = getResourceId(R.styleable.ActionView_actionSubtitle1IconResId, 0)
          subtitle1IconTintResId = getResourceId(R.styleable.ActionView_actionSubtitle1IconTintResId, 0)

          // Read after all colours, so the mode fills only those the XML left at 0. The stored int
          // is used as an ordinal: 2 gives ON_DARK, and an absent attribute gives AUTO.
          displayMode = DisplayMode.values()[getInt(R.styleable.ActionView_actionDisplayMode, DisplayMode.AUTO.ordinal)]

          recycle()
        }
  }

  /**
   * Emits Unit for each click on the root view, the same view whose clickability clickEnabled
   * toggles.
   */
  fun clicks(): Observable<Unit> {
    return binding.root
        .clicks()
  }

  /**
   * These resets copy the current mode's colour into the property, even over an explicit one, and
   * the property then ignores later mode changes.
   */
  fun resetSubtitle1IconTint() {
    subtitle1IconTintResId = displayMode.iconsColor
  }

  fun resetSubtitle1TextColor() {
    subtitle1TextColorResId = displayMode.subtitleTextColor
  }

  fun resetTitleTextColor() {
    titleTextColorResId = displayMode.titleTextColor
  }

  fun resetIconTint() {
    iconTintResId = displayMode.iconsColor
  }

  /**
   * Each mode bundles title, subtitle and icon colour resources. iconsColor tints both the main
   * icon and the subtitle icon.
   */
  enum class DisplayMode(
      @ColorRes val titleTextColor: Int,
      @ColorRes val subtitleTextColor: Int,
      @ColorRes val iconsColor: Int
  ) {
    AUTO(R.color.colorActionTitle, R.color.colorActionSubtitle, R.color.colorActionIcon),
    ON_LIGHT(R.color.colorActionTitleOnLight, R.color.colorActionSubtitleOnLight, R.color.colorActionIconOnLight),
    ON_DARK(R.color.colorActionTitleOnDark, R.color.colorActionSubtitleOnDark, R.color.colorActionIconOnDark)
  }
}
