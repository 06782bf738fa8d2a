/*
 * Carries an audiobook's sharing permissions, remaining limits and entries for kids and family
 * across Android Parcels. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in the same order, so the two must change together.
 * Booleans travel as the ints 1 and 0. Each list is written as a count followed by its entries,
 * which AudiobookSharingInfoEntry serializes itself.
 */
package com.elnetec.data.memory.entity

import android.os.Parcel
import android.os.Parcelable

class AudiobookSharingInfo(
    var audiobookId: String,
    var isCanManageKids: Boolean,
    var kidsLimitLeft: Int,
    var kids: List<AudiobookSharingInfoEntry>,
    var isCanManageFamily: Boolean,
    var familyLimitLeft: Int,
    var family: List<AudiobookSharingInfoEntry>?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(audiobookId)
        out.writeInt((if (isCanManageKids) 1 else 0))
        out.writeInt(kidsLimitLeft)
        // The count comes first so the reader knows how many entries to read before the next
        // field.
        out.writeInt(kids.size)
        for (item: AudiobookSharingInfoEntry in kids) {
            item.writeToParcel(out, flags)
        }
        out.writeInt((if (isCanManageFamily) 1 else 0))
        out.writeInt(familyLimitLeft)
        // A 0 flag marks a null family list and nothing follows it. A 1 is followed by the size
        // and the entries, so an empty list (1, 0) stays distinct from null after a round trip.
        if (family == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(family!!.size)
            for (item: AudiobookSharingInfoEntry in family!!) {
                item.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudiobookSharingInfo> = object : Parcelable.Creator<AudiobookSharingInfo> {

            // Constructor arguments are evaluated left to right, which matches the write order:
            // id, kids flag, kids limit, kids list, family flag, family limit, then family list.
            override fun createFromParcel(parcel: Parcel) = AudiobookSharingInfo(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                mutableListOf<AudiobookSharingInfoEntry>()
                    .apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) add(
                            AudiobookSharingInfoEntry.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    },
                parcel.readInt() != 0,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else mutableListOf<AudiobookSharingInfoEntry>()
                    .apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) add(
                            AudiobookSharingInfoEntry.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
            )

            override fun newArray(count: Int) = arrayOfNulls<AudiobookSharingInfo>(count)
        }
    }
}
