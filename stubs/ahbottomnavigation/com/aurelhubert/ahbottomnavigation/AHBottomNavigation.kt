// Stand-in for com.aurelhubert:ahbottomnavigation's AHBottomNavigation (served only pre-AndroidX): a bottom bar
// of tabs with titles, icons, colours, a selection listener and notification badges.
package com.aurelhubert.ahbottomnavigation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** A row of tabs; a tap asks the [OnTabSelectedListener] and selects the tab when it agrees. */
class AHBottomNavigation @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** When the tab titles show. */
    enum class TitleState { ALWAYS_SHOW, ALWAYS_HIDE }

    /** Told of each tab tap; returns whether the tab becomes selected. */
    fun interface OnTabSelectedListener {
        fun onTabSelected(position: Int, wasSelected: Boolean): Boolean
    }

    private val items = mutableListOf<AHBottomNavigationItem>()
    private var listener: OnTabSelectedListener? = null
    private val notifications = mutableMapOf<Int, String>()

    /** The selected tab's position, or -1. */
    var currentItem = -1
        private set

    /**
     * The library's default title state is SHOW_WHEN_ACTIVE, a state this stub's enum does not
     * have. Here the default is ALWAYS_SHOW, so titles show on every tab until changed.
     */
    var titleState = TitleState.ALWAYS_SHOW
        set(value) { field = value; render() }
    var defaultBackgroundColor = Color.WHITE
        set(value) { field = value; render() }
    var accentColor = Color.BLACK
        set(value) { field = value; render() }
    var inactiveColor = Color.GRAY
        set(value) { field = value; render() }
    /**
     * The library uses this flag to let the bar slide in and out with scrolling inside a
     * CoordinatorLayout. This stub only stores it and reads it nowhere, so setting it changes
     * nothing.
     */
    var isBehaviorTranslationEnabled = true

    init {
        orientation = HORIZONTAL
    }

    fun addItems(newItems: List<AHBottomNavigationItem>) {
        items += newItems
        if (currentItem < 0 && items.isNotEmpty()) currentItem = 0
        render()
    }

    fun setUseElevation(useElevation: Boolean) {
        elevation = if (useElevation) 8 * resources.displayMetrics.density else 0f
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener) {
        this.listener = listener
    }

    /** Selects the tab at [position]; [useCallback] tells the listener as a tap would. */
    fun setCurrentItem(position: Int, useCallback: Boolean) {
        if (useCallback && listener?.onTabSelected(position, position == currentItem) == false) return
        currentItem = position
        render()
    }

    /** Shows [title] as the badge of the tab at [position]; an empty title hides it. */
    fun setNotification(title: String, position: Int) {
        notifications[position] = title
        render()
    }

    private fun render() {
        removeAllViews()
        setBackgroundColor(defaultBackgroundColor)
        items.forEachIndexed { position, item ->
            val color = if (position == currentItem) accentColor else inactiveColor
            val tab = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER
                setOnClickListener { setCurrentItem(position, true) }
            }
            val badge = notifications[position].orEmpty()
            tab.addView(FrameLayout(context).apply {
                addView(ImageView(context).apply {
                    setImageResource(item.drawableRes)
                    imageTintList = ColorStateList.valueOf(color)
                })
                if (badge.isNotEmpty()) addView(TextView(context).apply { text = badge; textSize = 10f },
                    FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END))
            })
            if (titleState == TitleState.ALWAYS_SHOW) tab.addView(TextView(context).apply {
                text = item.title
                textSize = 12f
                gravity = Gravity.CENTER
                setTextColor(color)
            }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            addView(tab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
