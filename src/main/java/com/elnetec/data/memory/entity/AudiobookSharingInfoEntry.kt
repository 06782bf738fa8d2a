/*
 * Carries a sharing choice between Android components as a Parcelable. writeToParcel writes the
 * user id, the name and the shared flag as an int, and CREATOR reads them back.
 */
package com.elnetec.data.memory.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A kid or family member an audiobook can be shared with, and whether it is.
 */
class AudiobookSharingInfoEntry(
    var userId: String,
    var name: String,
    var isShared: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(name)
        out.writeInt(if (isShared) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudiobookSharingInfoEntry> = object : Parcelable.Creator<AudiobookSharingInfoEntry> {
            override fun createFromParcel(parcel: Parcel) =
                AudiobookSharingInfoEntry(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)

            override fun newArray(count: Int) = arrayOfNulls<AudiobookSharingInfoEntry>(count)
        }
    }
}
