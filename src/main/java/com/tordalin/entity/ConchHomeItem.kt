/*
 * Describes one home entry and implements Parcelable by hand, so writeToParcel and
 * createFromParcel must handle the six fields in exactly the same order.
 */
package com.tordalin.entity

import android.os.Parcel
import android.os.Parcelable

data class ConchHomeItem(
    val Color: String,
    val EnglishName: String,
    val Id: String,
    val ImageSrc: String,
    val Name: String,
    val Sort: Int
):Parcelable {

    /**
     * Writes the five strings, then Sort; any change to this order needs the same change in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Color)
        dest.writeString(EnglishName)
        dest.writeString(Id)
        dest.writeString(ImageSrc)
        dest.writeString(Name)
        dest.writeInt(Sort)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConchHomeItem> {
        /**
         * Reads the fields back in write order; each !! throws if the parcel holds a null string.
         */
        override fun createFromParcel(parcel: Parcel): ConchHomeItem {
            return ConchHomeItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ConchHomeItem?> {
            return arrayOfNulls(size)
        }
    }
}
