/*
 * Carries one search result entry across Android components as a Parcel: writeToParcel writes six
 * strings and then the int in constructor order, and the nested Creator, reached through CREATOR,
 * rebuilds the entry by reading them in that same order.
 */
package com.tordalin.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 首页搜索 ajax 返回 找里面的实体
 */
data class HomeSearchEmtItem (
    val Color:String, @SerializedName("Content") val content:String,//Color 字体颜色
    @SerializedName("Content2") val content2:String, val Id:String,
    @SerializedName("Name") val name:String, @SerializedName("PlaySrc") val playSrc:String,
    val Sort:Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads must follow this exact order, or values land in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Color)
        dest.writeString(content)
        dest.writeString(content2)
        dest.writeString(Id)
        dest.writeString(name)
        dest.writeString(playSrc)
        dest.writeInt(Sort)
    }

    class Creator : Parcelable.Creator<HomeSearchEmtItem> {
        override fun createFromParcel(parcel: Parcel): HomeSearchEmtItem {
            // Each read string is asserted non-null, so a parcel holding a null string throws
            // here.
            return HomeSearchEmtItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HomeSearchEmtItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HomeSearchEmtItem> = Creator()
    }
}
