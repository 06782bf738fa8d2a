package com.microsoft.clarity.qc

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The arguments of the player fragment: it needs none. */
@Parcelize
class b : Parcelable
