/*
 * Compound view that combines a SeekBar, a clickable time label and a progress drawable that
 * shades marked ranges, showing a player's position. Callers set durations with setDuration and
 * then feed playback updates through setTime; both refresh the label. setTime also moves the
 * thumb, unless the user is dragging. User drags flow back through the SeekBar callbacks to the
 * PlayerSeekBarListener. The tracking flag, set between start and stop of a touch, keeps playback
 * updates from moving the thumb under the finger. The label shows either elapsed time against
 * duration or remaining time against the secondary duration, as chosen by setTrackTimeMode.
 */
package com.elnetec.presentation.common.widget.seekbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import com.microsoft.clarity.databinding.ViewPlayerSeekBarBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.elnetec.R
import com.microsoft.clarity.seekbar.MarkedRangesProgressDrawable
import com.microsoft.clarity.seekbar.PlayerSeekBarListener
import com.microsoft.clarity.time.TimeFormatter
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty

class PlayerSeekBar(context: Context, attrs: AttributeSet?, defStyle: Int) :
    RelativeLayout(context, attrs, defStyle), SeekBar.OnSeekBarChangeListener {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    private val bindingHolder: ViewBindingProperty<ViewGroup, ViewPlayerSeekBarBinding>

    init {
        val onBindingCleared = emptyVbCallback<ViewPlayerSeekBarBinding>()
        // In the layout preview the binding is made at once; otherwise it is built through
        // PlayerSeekBarBindingFactory.
        bindingHolder = if (isInEditMode) {
            EagerViewBindingProperty(ViewPlayerSeekBarBinding.bind(this))
        } else {
            LazyViewBindingProperty(onBindingCleared, PlayerSeekBarBindingFactory())
        }
    }

    /**
     * Declared after the init block that assigns bindingHolder, because initializers run in order
     * and an earlier position would delegate to an unassigned holder.
     */
    private val binding by bindingHolder

    private val rangeDrawable = MarkedRangesProgressDrawable(context)

    private var listener: PlayerSeekBarListener? = null
    private var tracking = false

    private var trackTimeMode = false
    private var duration = 0
    private var secondaryDuration = 0
    private var remainingTime = 0
    private var elapsedTime = 0

    init {
        // The layout is inflated into this view before the bound views are touched below, and the
        // seek bar listener, drawable and label click are wired once here.
        View.inflate(context, R.layout.view_player_seek_bar, this)

        binding.seekBar.setOnSeekBarChangeListener(this)
        binding.seekBar.progressDrawable = rangeDrawable
        binding.timeLabel.setOnClickListener(this::onLabelClicked)
    }

    private fun onLabelClicked(v: View) {
        listener?.onTimeLabelClicked()
    }

    private fun updateRangeProgress(progress: Int) {
        if (duration != 0) {
            // The check on duration avoids dividing by zero before setDuration has run; e.g.
            // progress 30 with duration 120 gives a fraction of 0.25.
            rangeDrawable.setProgressFraction(progress / duration.toFloat())
        }
    }

    private fun updateTimeLabel() {
        val currentTimeMode = if (trackTimeMode) {
            TimeFormatter.formatProgress(elapsedTime, duration)
        } else {
            TimeFormatter.formatProgress(remainingTime, secondaryDuration)
        }
        binding.timeLabel.text = currentTimeMode
    }

    fun setTime(lastPlaylistPosition: Int, newElapsedTime: Int, newRemainingTime: Int) {
        rangeDrawable.setLastPlaylistPosition(lastPlaylistPosition)
        elapsedTime = newElapsedTime
        remainingTime = newRemainingTime

        // While the user drags, the thumb stays under the finger, but the drawable and label still
        // follow playback.
        if (!tracking) binding.seekBar.progress = newElapsedTime

        updateRangeProgress(elapsedTime)
        updateTimeLabel()
    }

    /**
     * Until this runs, duration is 0, so setTime leaves the drawable's fraction alone; only the
     * primary duration becomes the seek bar's maximum.
     */
    fun setDuration(newDuration: Int, newDurationSecondary: Int) {
        duration = newDuration
        secondaryDuration = newDurationSecondary
        binding.seekBar.max = newDuration
        updateTimeLabel()
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only user moves are reported, so progress set by setTime does not echo back to the
        // listener.
        if (fromUser) {
            updateRangeProgress(progress)
            listener?.onSeekProgressChanged(binding.seekBar.progress, duration)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Stops setTime from moving the thumb until onStopTrackingTouch clears the flag.
        tracking = true
        listener?.onSeekStarted(binding.seekBar.progress, duration)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        tracking = false
        listener?.onSeekStopped(binding.seekBar.progress)
    }

    fun setListener(listener: PlayerSeekBarListener) {
        this.listener = listener
    }

    fun setMarkedRanges(ranges: Array<MutableList<ClosedFloatingPointRange<Float>?>>) {
        rangeDrawable.setMarkedRanges(ranges)
    }

    fun setTrackTimeMode(enabled: Boolean) {
        trackTimeMode = enabled
        updateTimeLabel()
    }
}
