/*
 * The offered catalogs, each pairing a short catalog id with the drawable of its flag.
 */
package com.microsoft.clarity.q9

import androidx.annotation.DrawableRes
import com.elnetec.R

/** The countries whose catalogs the app offers, with their flags. */
enum class d(val catalogId: String, @DrawableRes val flagResId: Int) {
    POLAND("pl", R.drawable.flag_pl),
    CZECHIA("cz", R.drawable.flag_cz),
}
