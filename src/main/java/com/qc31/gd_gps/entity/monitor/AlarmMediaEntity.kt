/*
 * Carries alarm media grouped by type and passes it between Android components through Parcel. The
 * outer entity writes a count of type groups and then each group. Each group writes a count of its
 * media items, then every item's thirteen strings, then its total and type string. Reading mirrors
 * this: each CREATOR reads the count first, then builds that many children by calling the nested
 * CREATOR directly, so write order and read order must stay in step.
 */
package com.qc31.gd_gps.entity.monitor

import android.os.Parcel
import android.os.Parcelable
import com.qc31.baselibrary.base.BaseEntity

data class AlarmMediaEntity(
    val list: ArrayList<MediaTypeEntity>
) : BaseEntity(),Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list is written with its size first, so that createFromParcel knows how many groups
        // follow; for example, 2 is followed by two groups back to back.
        list.run {
            parcel.writeInt(size)
            forEach {
                // Children are written inline without a class name, so the reader must call
                // MediaTypeEntity.createFromParcel itself rather than use readParcelable.
                it.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class MediaTypeEntity(
        val mediaList:List<MediaInfoEntity>,//类型列表
        val mediaNum:Int,//资源总数
        val mediaType:String = ""//资源类型
    ):Parcelable{

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            mediaList.run {
                parcel.writeInt(size)
                forEach {
                    it.writeToParcel(parcel,flags)
                }
            }
            // This comes after all the items, so the reader reaches it only after consuming
            // exactly size items; a wrong count would misread it.
            parcel.writeInt(mediaNum)
            // The reader applies !! to this string, which holds because the property type is a
            // non-null String.
            parcel.writeString(mediaType)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MediaTypeEntity> {
            override fun createFromParcel(parcel: Parcel): MediaTypeEntity {
                val size = parcel.readInt()
                return MediaTypeEntity(
                    ArrayList<MediaInfoEntity>(size).apply {
                        repeat(size) {
                            add(MediaInfoEntity.createFromParcel(parcel))
                        }
                    },
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MediaTypeEntity?> {
                return arrayOfNulls(size)
            }
        }

        data class MediaInfoEntity(
            val addr:String = "",
            val blat:String = "",
            val blng:String ="",
            val channel:String ="",
            val fullLink:String ="",
            val glat:String     ="",
            val glng:String     ="",
            val lat:String   ="",
            val link:String     ="",
            val lng:String     = "",
            val reason:String   ="",
            val speed:String   ="",
            val time:String     = ""
        ):Parcelable{
            override fun describeContents(): Int {
                return 0
            }

            /**
             * All thirteen fields are strings in declaration order, so reordering either side
             * would not fail but would silently shift values into the wrong fields.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.run {
                    writeString(addr)
                    writeString(blat)
                    writeString(blng)
                    writeString(channel)
                    writeString(fullLink)
                    writeString(glat)
                    writeString(glng)
                    writeString(lat)
                    writeString(link)
                    writeString(lng)
                    writeString(reason)
                    writeString(speed)
                    writeString(time)
                }
            }

            companion object CREATOR : Parcelable.Creator<MediaInfoEntity> {
                override fun createFromParcel(parcel: Parcel): MediaInfoEntity {
                    // The arguments are evaluated in the order they are listed, which must match
                    // the write order above, not the constructor's parameter order.
                    return MediaInfoEntity(
                        addr = parcel.readString()!!,
                        blat = parcel.readString()!!,
                        blng = parcel.readString()!!,
                        channel = parcel.readString()!!,
                        fullLink = parcel.readString()!!,
                        glat = parcel.readString()!!,
                        glng = parcel.readString()!!,
                        lat = parcel.readString()!!,
                        link = parcel.readString()!!,
                        lng = parcel.readString()!!,
                        reason = parcel.readString()!!,
                        speed = parcel.readString()!!,
                        time = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<MediaInfoEntity?> {
                    return arrayOfNulls(size)
                }
            }

        }

    }

    companion object CREATOR : Parcelable.Creator<AlarmMediaEntity> {
        override fun createFromParcel(parcel: Parcel): AlarmMediaEntity {
            // This reads the group count that writeToParcel writes before the groups.
            val size = parcel.readInt()
            return AlarmMediaEntity(
                ArrayList<MediaTypeEntity>(size).apply {
                    repeat(size) {
                        add(MediaTypeEntity.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<AlarmMediaEntity?> {
            return arrayOfNulls(size)
        }
    }

}
