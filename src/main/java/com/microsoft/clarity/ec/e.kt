package com.microsoft.clarity.ec

import com.elnetec.data.memory.entity.Token
import com.elnetec.data.memory.entity.User
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.select

/** The signed-in user as the database holds it. */
class e {
    /** The catalog the user chose, or null while no user is stored. */
    fun catalogId(): String? = (select from User::class).s().p()?.catalogId?.takeIf { it.isNotEmpty() }

    /** Whether a user is signed in: a sign-in stored its token. */
    fun isSignedIn(): Boolean = (select from Token::class).s().p() != null
}
