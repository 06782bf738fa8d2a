/*
 * Declaration order is tab order: f uses entries as tab positions and finds SHELF's badge position
 * with indexOf. Entry names also serve as deeplink hosts matched ignoring case, so renaming an
 * entry changes which link selects it. Every section shows the same fragment type and differs only
 * in its link.
 */
package com.microsoft.clarity.vf

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import android.os.Parcelable
import com.elnetec.R
import com.microsoft.clarity.ed.b

/** A section of the main shell: one tab. */
enum class o(@StringRes val labelResId: Int, @DrawableRes val iconResId: Int, private val link: String) {
    HOME(R.string.menu_home, R.drawable.ic_shell_home, "/screens/home"),
    CATALOG(R.string.menu_catalog, R.drawable.ic_shell_catalog, "/screens/catalog"),
    CLUB(R.string.menu_club, R.drawable.ic_shell_club, "/screens/club"),
    SHELF(R.string.menu_shelf, R.drawable.ic_shell_shelf, "/user/shelf"),
    ACCOUNT(R.string.menu_account, R.drawable.ic_shell_account, "/screens/account"),
    ;

    /** The type of the fragment the section shows. */
    val type: b get() = b.LIST

    /** That fragment's arguments. */
    val args: Parcelable get() = b.listArgs(link)
}
