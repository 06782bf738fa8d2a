/*
 * A stepper that shows an integer between two buttons and moves it down or up by one within bounds
 * read from XML. Every change to current or showAsHour rewrites the label, and only the button
 * path clamps the value to the range.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.NumberPickerViewBinding
import com.microsoft.clarity.extensions.subscribeBy
import kotlin.math.max
import kotlin.math.min
import com.jakewharton.rxbinding4.view.clicks

class NumberPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {


    private val binding by viewBinding(NumberPickerViewBinding::bind)

    private var minValue = 0
    /**
     * When the attributes are absent, these defaults leave the range at 0 to Integer.MAX_VALUE.
     */
    private var maxValue = Integer.MAX_VALUE
    var current = 0
        set(value) {
            field = value
            updateText()
        }
    var showAsHour = false
        set(value) {
            field = value
            updateText()
        }

    init {
        inflate(context, R.layout.number_picker_view, this)
        // Assigning showAsHour here always runs its setter, which renders the initial text even
        // when the attribute is false.
        readAttributes(attrs)
        binding.decrementButton.clicks().subscribeBy({ stepBy(-1) })
        binding.incrementButton.clicks().subscribeBy({ stepBy(1) })
    }

    private fun readAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.NumberPickerView
        ).also {
            minValue = it.getInteger(R.styleable.NumberPickerView_min_value, 0)
            maxValue = it.getInteger(R.styleable.NumberPickerView_max_value, Integer.MAX_VALUE)
            showAsHour = it.getBoolean(R.styleable.NumberPickerView_show_as_hour, false)
        }.recycle()
    }

    private fun updateText() {
        // Hour mode appends a fixed minutes part, so 7 shows as 7:00.
        val text = if(showAsHour) {
            "$current:00"
        } else {
            current.toString()
        }
        binding.text.text = text
    }

    private fun stepBy(value: Int) {
        // Clamps the low end first, then the high end. With range 0 to 23 and current 23, stepping
        // +1 gives 24, then 23, which equals current, so nothing is set.
        val newValue = max(minValue, current + value)
                .let { min(maxValue, it) }
        if (newValue != current) {
            current = newValue
        }
    }
}
