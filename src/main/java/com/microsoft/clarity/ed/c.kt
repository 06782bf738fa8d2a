/*
 * Lists the statuses the shell can show, each paired with the string resource that names it.
 */
package com.microsoft.clarity.ed

import androidx.annotation.StringRes
import com.elnetec.R

/** A status the main shell shows above its content. */
enum class c(@StringRes val labelResId: Int) {
    OFFLINE(R.string.status_offline),
}
