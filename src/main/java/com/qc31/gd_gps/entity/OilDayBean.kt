/*
 * Holds a daily oil record: an optional map of string lists (`cfgs`) and an optional list of
 * `Data` rows, which can be written to and rebuilt from an Android `Parcel`. Each nullable
 * collection is written as a presence int, then a count, then its entries. `createFromParcel`
 * reads them back in exactly that order and hands each row to `Data.CREATOR`. The write and read
 * sequences must stay aligned field for field, or every later value is misread.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable

data class OilDayBean(
    val cfgs: Map<String, List<String>>?,
    val datas: List<Data>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OilDayBean> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = OilDayBean(
            // Entries are stored as read from the parcel, null keys and values included
            parcel.run {
                // A leading 0 means the map was null. Otherwise the flag is 1 and is followed by
                // the entry count, so a two-entry map starts with 1, 2 and then two key/list
                // pairs.
                if (readInt() == 0) null else {
                    val count = readInt()
                    // The map is built with nullable key and value types and then cast unchecked,
                    // so nothing at runtime confirms the declared non-null types.
                    LinkedHashMap<String?, List<String>?>(count).apply {
                        repeat(count) {
                            put(readString(), createStringArrayList())
                        }
                    }
                }
            } as Map<String, List<String>>?,
            parcel.run {
                if (readInt() == 0) null else {
                    val count = readInt()
                    ArrayList<Data>(count).apply {
                        repeat(count) {
                            // Each row reads only its own fields from the shared parcel, so the
                            // next row begins where the previous one stopped.
                            add(Data.createFromParcel(parcel))
                        }
                    }
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<OilDayBean>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        cfgs.run {
            // Writes the same flag, count and entry layout that `createFromParcel` reads; a null
            // map writes only 0.
            if (this == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(size)
                forEach {
                    dest.writeString(it.key)
                    dest.writeStringList(it.value)
                }
            }
        }
        datas.run {
            if (this == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(size)
                forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    data class Data(
        val carId: String,
        val day: String,
        var downTimes: Int,
        var downTotal: Float,
        val leakTimes: Int,
        var leakTotal: Float,
        val list: String?,
        var mile: Float,
        val type: String,
        val typeId: String?,
        val upTimes: Int,
        var upTotal: Float,
        var oilAvg: Float?
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Data> {
            /**
             * Arguments are read in the same order `writeToParcel` writes them. The `!!` on
             * `carId`, `day` and `type` throws if a null string comes back.
             */
            override fun createFromParcel(parcel: Parcel) = Data(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readString(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat()
            )

            override fun newArray(size: Int) = arrayOfNulls<Data>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(carId)
            dest.writeString(day)
            dest.writeInt(downTimes)
            dest.writeFloat(downTotal)
            dest.writeInt(leakTimes)
            dest.writeFloat(leakTotal)
            dest.writeString(list)
            dest.writeFloat(mile)
            dest.writeString(type)
            dest.writeString(typeId)
            dest.writeInt(upTimes)
            dest.writeFloat(upTotal)
            // A plain float can't carry null, so a presence int comes first: null writes only 0,
            // while 2.5 writes 1 and then 2.5.
            oilAvg.run {
                if (this == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    dest.writeFloat(this)
                }
            }
        }
    }
}
