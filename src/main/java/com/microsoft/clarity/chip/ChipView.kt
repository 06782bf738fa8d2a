/*
 * Keeps chip args in a text view and applies them on every assignment: the text, whether it is
 * clickable, and an underline that follows clickability. Clicks come out as an Observable.
 */
package com.microsoft.clarity.chip

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.jakewharton.rxbinding4.view.clicks as viewClicks
import io.reactivex.rxjava3.core.Observable

/** A chip's text; [isPack] marks a pack, [clickable] a chip that opens something. */
data class ChipArgs(val text: String, val isPack: Boolean, val clickable: Boolean)

/** A short text in the details table: a contributor, category or pack, underlined when it opens something. */
class ChipView(context: Context) : AppCompatTextView(context) {

    init {
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * The initializer writes the field directly, so the text stays unset until args are first
     * assigned.
     */
    var args: ChipArgs = ChipArgs("", false, false)
        set(value) {
            field = value
            text = value.text
            isClickable = value.clickable
            paint.isUnderlineText = value.clickable
        }

    fun clicks(): Observable<Unit> = viewClicks()
}
