/*
 * A switch can change its checked state without telling its listener. setCheckedNotifying raises a
 * flag around the isChecked write, and the wrapped listener drops callbacks while the flag is up.
 * Only listeners registered through the overridden setter honour the flag.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

class FixedSwitchCompat(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs) {
    private var ignoreCheckChanges: Boolean = false

    fun setCheckedNotifying(checked: Boolean, notifyListener: Boolean) {
        // For example, setCheckedNotifying(true, false) sets the flag, the listener's callback is
        // skipped, and the flag is cleared again so later user toggles still notify.
        ignoreCheckChanges = !notifyListener
        isChecked = checked
        ignoreCheckChanges = false
    }

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        // A non-null wrapper is always installed, so passing null leaves a listener that calls
        // nothing.
        super.setOnCheckedChangeListener { button, isChecked ->
            if (!ignoreCheckChanges) {
                listener?.onCheckedChanged(button, isChecked)
            }
        }
    }
}
