// Stand-in for com.aurelhubert:ahbottomnavigation's AHBottomNavigationItem (served only pre-AndroidX): a tab's
// title and icon.
package com.aurelhubert.ahbottomnavigation

import androidx.annotation.DrawableRes

/** One tab of [AHBottomNavigation]. */
class AHBottomNavigationItem(val title: String, @DrawableRes val drawableRes: Int)
