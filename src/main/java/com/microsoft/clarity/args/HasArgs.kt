/*
 * Reads a screen's Parcelable arguments from an activity's intent extras or a fragment's
 * arguments, under one shared key.
 */
package com.microsoft.clarity.args

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment

/**
 * A screen started with arguments [A]: an activity reads them from its intent extras, a fragment
 * from its arguments, both under [ARGS_KEY].
 */
interface HasArgs<A : Parcelable> {

    /** The screen's arguments, or null when it was started without them. */
    fun getSavedArgs(): A? {
        // Any other implementer gets null.
        val bundle: Bundle? = when (this) {
            is Activity -> intent?.extras
            is Fragment -> arguments
            else -> null
        }
        // The cast to A is unchecked, so arguments of another Parcelable type fail only where they
        // are used.
        @Suppress("UNCHECKED_CAST")
        return bundle?.let { BundleCompat.getParcelable(it, ARGS_KEY, Parcelable::class.java) as A? }
    }

    companion object {
        const val ARGS_KEY = "FRAGMENT_ARGS"
    }
}
