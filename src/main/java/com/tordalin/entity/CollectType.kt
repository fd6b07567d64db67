/*
 * Describes a collected item and lets it pass between Android components as Parcelable or
 * Serializable. writeToParcel writes the twelve fields in declaration order, with booleans as 1 or
 * 0, and createFromParcel reads them back in that same order into the constructor, so the two
 * sequences must stay aligned.
 */
package com.tordalin.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class CollectType(
    var Id:String = "",
    var IsFree:Boolean = false,
    var Title:String = "",
    var ProductDetailType:String = "",
    var ImageSrc:String = "",
    var PdImageSrc:String = "",
    var PlaySrc:String = "",
    //播放次数
    var ViewCount:Int = 0,
    //播放的几天前
    var DayBefore:String = "",

    //播放的次数
    var ViewCountStr:String = "",

    //已有用户
    var UserCount:String = "",
    //是否限免
    var IsFreeListenTagDisplay:Boolean = false
):Parcelable,Serializable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings written here come from non-null properties, which is why the reader can assert each
     * one with !!.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Id)
        dest.writeInt(if (IsFree) 1 else 0)
        dest.writeString(Title)
        dest.writeString(ProductDetailType)
        dest.writeString(ImageSrc)
        dest.writeString(PdImageSrc)
        dest.writeString(PlaySrc)
        dest.writeInt(ViewCount)
        dest.writeString(DayBefore)
        dest.writeString(ViewCountStr)
        dest.writeString(UserCount)
        dest.writeInt(if (IsFreeListenTagDisplay) 1 else 0)
    }

    /**
     * Naming the companion CREATOR yields the static field Android looks up when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<CollectType> {
        override fun createFromParcel(parcel: Parcel): CollectType {
            return CollectType(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0

            )
        }

        /**
         * Returns an all-null array of the given size for the caller to fill.
         */
        override fun newArray(size: Int): Array<CollectType?> {
            return arrayOfNulls(size)
        }
    }


}
