/*
 * Reads the stored user: the club counts as configured when the user exposes club tabs or has an
 * active club, and it is false when no user is stored.
 */
package com.microsoft.clarity.ba

import com.elnetec.data.memory.entity.User
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.select

/** Club info from the stored user: the catalog has a club when it shows the club's tabs or the user is a member. */
class c : b {
    override val isClubConfigured: Boolean
        get() = (select from User::class).s().p()?.let { it.isExposeClubTabs || it.isClubActive } == true
}
