/*
 * These tests build custom views inside an AppCompatActivity that uses AppTheme. Each view gets
 * its XML attributes through attrs. show() places the views on screen and runs the main looper so
 * they are laid out. The views are then driven by clicks or by advancing the looper clock, and the
 * tests read back text, progress or visibility. Items supplies four plain rows so both
 * RecyclerView layout managers have something to lay out.
 */
package com.elnetec.presentation.common.widget

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.elnetec.R
import com.elnetec.presentation.common.widget.playpause.PlayPauseView
import com.elnetec.presentation.common.widget.playpause.PlayPauseView.PlayPauseState
import com.elnetec.presentation.common.widget.recyclerview.PreCachingGridLayoutManager
import com.elnetec.presentation.common.widget.recyclerview.ScrollingLinearLayoutManager
import com.elnetec.presentation.common.widget.seekbar.PlayerSeekBar
import com.elnetec.presentation.common.widget.viewpager.NestedScrollableHost
import com.microsoft.clarity.emptylist.EmptyListConfig
import com.microsoft.clarity.jd.a
import com.microsoft.clarity.seekbar.PlayerSeekBarListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    /**
     * setTheme is called on the unstarted activity, before setup runs its lifecycle, so views
     * inflated later resolve their attributes from AppTheme.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    /**
     * Builds an AttributeSet from attribute id and string value pairs. With no pairs it yields an
     * empty set, for views whose constructor requires one.
     */
    private fun attrs(vararg pairs: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

    /** Puts [views] on the activity's screen and lets it lay them out. */
    private fun show(vararg views: View) {
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            // Each view fills the width and is 100 px tall, enough room to lay out its children.
            views.forEach { addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100)) }
        })
        // Runs the pending layout passes, so the views have measured children when the test
        // continues.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun everyWidgetInflatesItsLayoutInTheAppTheme() {
        // The compound views; each must inflate its own layout in the constructor.
        val compound = listOf(
            ActionView(activity), DetailsActionView(activity), EmptyView(activity), ErrorView(activity),
            GainAccessLayout(activity), LoadingView(activity), MessageBarView(activity), NumberPickerView(activity),
            PlayerCoverView(activity), PlayerFeatureButtonsView(activity), PlayerPlayButtonsView(activity),
            PlayerTextsView(activity), PlayerSeekBar(activity), RatingView(activity), CoverFrameView(activity),
            RoundedCoverFrameView(activity)
        )
        // The grid has two columns. Both lists use Items, so a successful layout shows at least
        // one child.
        val grid = RecyclerView(activity).apply { layoutManager = PreCachingGridLayoutManager(activity, 2); adapter = Items() }
        val list = RecyclerView(activity).apply {
            layoutManager = ScrollingLinearLayoutManager(activity, RecyclerView.VERTICAL, false, 300); adapter = Items()
        }
        show(*compound.toTypedArray(), PieProgressView(activity, attrs()), CircleProgressView(activity, attrs()),
            PlayPauseView(activity, null), SquareFrameLayout(activity), SquareImageView(activity),
            FixedSwitchCompat(activity, null), NestedScrollableHost(activity, null), grid, list)

        // The view's simple class name is the failure message, so a failure names the view that
        // inflated nothing.
        compound.forEach { assertTrue(it.javaClass.simpleName, (it as ViewGroup).childCount > 0) }
        assertTrue(grid.childCount > 0 && list.childCount > 0)
    }

    @Test
    fun circleProgressSetLowerDuringAnAnimationStaysThere() {
        val circle = CircleProgressView(activity, attrs())
        show(circle)
        // Starts at 50, animates toward 80 and at once toward 10. After 2000 ms the progress must
        // be exactly 10 (delta 0), so the second animation replaces the first and 80 is never
        // kept.
        circle.progress = 50f
        circle.animateToProgress(80f, 1000)
        circle.animateToProgress(10f, 1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals(10f, circle.progress, 0f)
    }

    @Test
    fun numberPickerStepsWithinItsRange() {
        // The range 1 to 3 comes from the attributes, given as strings.
        val picker = NumberPickerView(activity, attrs(R.attr.min_value to "1", R.attr.max_value to "3"))
        show(picker)
        picker.current = 1
        // Five steps up from 1 stop at 3, and five down stop at 1; neither end is passed.
        repeat(5) { picker.findViewById<View>(R.id.incrementButton).performClick() }
        assertEquals("3", picker.text(R.id.text))
        repeat(5) { picker.findViewById<View>(R.id.decrementButton).performClick() }
        assertEquals("1", picker.text(R.id.text))
    }

    @Test
    fun ratingFollowsATapOnAStarOnlyWhenChangeable() {
        val changeable = RatingView(activity, attrs(R.attr.changeable to "true"))
        // Without the changeable attribute, rating 2 is set in code and has to survive the tap on
        // star 4.
        val fixed = RatingView(activity).apply { rating = 2 }
        show(changeable, fixed)
        changeable.findViewById<View>(R.id.star4).performClick()
        fixed.findViewById<View>(R.id.star4).performClick()
        assertEquals(4, changeable.rating)
        // After the tap on the changeable view, ratingSubject holds true.
        assertTrue(changeable.ratingSubject.value!!)
        assertEquals(2, fixed.rating)
    }

    @Test
    fun messageBarHidesOnClose() {
        // The attributes turn on the close icon and give a message containing a markdown link.
        val bar = MessageBarView(activity, attrs(R.attr.close_icon to "true", R.attr.message to "See [terms](https://x)"))
        show(bar)
        bar.closeClicks().subscribe()
        bar.findViewById<View>(R.id.closeButton).performClick()
        // The tap hides the bar completely: GONE, not INVISIBLE.
        assertEquals(View.GONE, bar.visibility)
    }

    @Test
    fun emptyViewButtonRunsTheConfigAction() {
        var runs = 0
        val empty = EmptyView(activity)
        show(empty)
        // The action counts its runs, so the check below proves one tap ran it exactly once.
        empty.bindConfig(EmptyListConfig(R.drawable.ic_error, "Nothing here", "Retry") { runs++ })
        empty.findViewById<View>(R.id.ctaButton).performClick()
        assertEquals(1, runs)
    }

    @Test
    fun seekBarLabelTogglesBetweenRemainingAndElapsed() {
        val seekBar = PlayerSeekBar(activity)
        show(seekBar)
        var elapsedMode = false
        // The listener flips the mode on each label tap, as a screen using the bar would.
        seekBar.setListener(object : PlayerSeekBarListener {
            override fun onTimeLabelClicked() {
                elapsedMode = !elapsedMode
                seekBar.setTrackTimeMode(elapsedMode)
            }
            override fun onSeekProgressChanged(progress: Int, duration: Int) = Unit
            override fun onSeekStarted(progress: Int, duration: Int) = Unit
            override fun onSeekStopped(progress: Int) = Unit
        })
        seekBar.setDuration(120_000, 120_000)
        // With a 120 000 ms duration, the label first shows 90 000 ms as 1:30. After a tap it
        // shows 30 000 ms as 0:30, and a second tap returns to 1:30.
        seekBar.setTime(0, 30_000, 90_000)
        assertEquals("1:30", seekBar.text(R.id.timeLabel))
        seekBar.findViewById<View>(R.id.timeLabel).performClick()
        assertEquals("0:30", seekBar.text(R.id.timeLabel))
        seekBar.findViewById<View>(R.id.timeLabel).performClick()
        assertEquals("1:30", seekBar.text(R.id.timeLabel))
    }

    @Test
    fun playPauseMorphsItsIconWithTheState() {
        val playPause = PlayerPlayButtonsView(activity).playPause
        // The play/pause view is shown through its parent, so it stays inside its own layout.
        show(playPause.parent as View)
        // Reads the private iconDrawable field by reflection to follow the icon's progress.
        val icon = PlayPauseView::class.java.getDeclaredField("iconDrawable").apply { isAccessible = true }.get(playPause) as a
        // PLAY with 500 ms of looper time ends the morph at progress 1.
        playPause.setState(PlayPauseState.PLAY)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(1f, icon.progress)
        // PAUSE follows DISABLED at once, and after 500 ms the icon must be back at progress 0.
        playPause.setState(PlayPauseState.DISABLED)
        playPause.setState(PlayPauseState.PAUSE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(0f, icon.progress)
    }

    /**
     * Four rows, each a TextView with fixed text and nothing bound, just enough for the layout
     * managers to place.
     */
    private class Items : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = 4
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { text = "item" }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }
}
