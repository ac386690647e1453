/*
 * Carries a list of photo records between Android components by flattening them into a Parcel. The
 * outer object writes the record count and then each record's six strings. Its creator reads the
 * count back and rebuilds that many records through InfoEntity.CREATOR. Reads are positional, so
 * the write and read order must stay identical.
 */
package com.qc31.gd_gps.entity.report

import android.os.Parcel
import android.os.Parcelable

import com.qc31.baselibrary.base.BaseEntity

data class PhotosEntity(val list: ArrayList<InfoEntity>) : BaseEntity(),Parcelable {

    data class InfoEntity(
        val time: String = "",
        val reason: String = "",
        val speed: String = "",
        val link: String = "",
        val fullLink: String = "",
        val addr: String = ""
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * Writes the six fields in declaration order; createFromParcel reads them back by position
         * only, so any added or reordered field must change both sides together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(time)
            writeString(reason)
            writeString(speed)
            writeString(link)
            writeString(fullLink)
            writeString(addr)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InfoEntity> = object : Parcelable.Creator<InfoEntity> {
                // Each readString result is forced non-null with !!, so a null string in the
                // parcel throws instead of falling back to the empty default.
                override fun createFromParcel(source: Parcel): InfoEntity = InfoEntity(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )
                override fun newArray(size: Int): Array<InfoEntity?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The count prefix lets the creator know how many records follow; for example, two records
        // produce the int 2 followed by twelve strings.
        writeInt(list.size)
        list.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotosEntity> = object : Parcelable.Creator<PhotosEntity> {
            override fun createFromParcel(source: Parcel): PhotosEntity {
                val size = source.readInt()
                return PhotosEntity(
                    ArrayList<InfoEntity>(size).apply {
                        for (i in 0 until size) this.add(InfoEntity.CREATOR.createFromParcel(source))
                    }
                )
            }

            override fun newArray(size: Int): Array<PhotosEntity?> = arrayOfNulls(size)
        }
    }
}
