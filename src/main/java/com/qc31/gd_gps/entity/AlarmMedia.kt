/*
 * Moves alarm media records between Android components through Parcel, with every field written
 * and read back by position, not by name. AlarmMedia writes the list size, then each MediaInfo's
 * fourteen strings inline, then mediaNum and mediaType. Its creator reads them back in that same
 * order and hands each item to MediaInfo's creator. Any change to one side's order must be matched
 * on the other, or fields shift into the wrong slots.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable

data class AlarmMedia(
    val mediaList: List<MediaInfo>,      //媒体信息
    val mediaNum: Int,                    //媒体个数
    val mediaType: String = ""
) : Parcelable {
    data class MediaInfo(
        val addr: String = "",            //地址
        val blat: String = "",
        val blng: String = "",
        val channel: String = "",         //报警通道，默认空字符串
        val fullLink: String = "",
        val glat: String = "",
        val glng: String = "",
        val lat: String = "",             //纬度
        val link: String = "",
        val lng: String = "",             //经度
        val reason: String = "",          //报警原因
        var teamName: String = "",
        val speed: String = "",           //速度
        val time: String = ""             //报警时间
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MediaInfo> = object : Parcelable.Creator<MediaInfo> {
                // Arguments are read in the same order writeToParcel writes them, and they match
                // the constructor's declared property order, so addr comes first and time last.
                override fun createFromParcel(parcel: Parcel): MediaInfo {
                    return MediaInfo(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                // Parcelable.Creator needs a typed array of empty slots; filling them is left to
                // the caller.
                override fun newArray(size: Int): Array<MediaInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Zero means the contents carry no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * This sequence is the wire format that createFromParcel mirrors.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(addr)
            dest.writeString(blat)
            dest.writeString(blng)
            dest.writeString(channel)
            dest.writeString(fullLink)
            dest.writeString(glat)
            dest.writeString(glng)
            dest.writeString(lat)
            dest.writeString(link)
            dest.writeString(lng)
            dest.writeString(reason)
            // teamName is mutable, so the value at the time of writing is what gets sent.
            dest.writeString(teamName)
            dest.writeString(speed)
            dest.writeString(time)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlarmMedia> = object : Parcelable.Creator<AlarmMedia> {
            override fun createFromParcel(parcel: Parcel): AlarmMedia {
                // list is written as its size followed by each item's own parcel data
                val size = parcel.readInt()
                // The size comes from the stream; a negative count would make the ArrayList
                // constructor throw.
                val list = ArrayList<MediaInfo>(size)
                for (i in 0 until size) {
                    list.add(MediaInfo.CREATOR.createFromParcel(parcel))
                }
                // mediaNum is read as its own stored value and is not taken from the list size, so
                // a list of 3 with mediaNum 5 comes back unchanged.
                return AlarmMedia(
                    list,
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AlarmMedia?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(mediaList.size)
        for (item in mediaList) {
            // Items carry no length prefix of their own, so each read must consume exactly
            // fourteen strings.
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(mediaNum)
        dest.writeString(mediaType)
    }
}
