/*
 * Carries a region query result, which is a summary plus a list of per-trip details, and moves it
 * across Android Parcels. At each level, writeToParcel writes fields in a fixed order and the
 * matching CREATOR reads them back in that same order. The outer entity writes nothing of its own
 * and passes the parcel straight to InfoEntity. The detail list travels as a count followed by
 * each Detail record.
 */
package com.qc31.gd_gps.entity.report

import android.os.Parcel
import android.os.Parcelable

import com.qc31.baselibrary.base.BaseEntity

data class QueryRegionEntity(val data: InfoEntity) : BaseEntity(),Parcelable {

    companion object CREATOR : Parcelable.Creator<QueryRegionEntity> {
        override fun createFromParcel(parcel: Parcel): QueryRegionEntity {
            // No wrapper data precedes the InfoEntity fields, because writeToParcel writes only
            // data's fields.
            val infoEntity = InfoEntity.CREATOR.createFromParcel(parcel)
            return QueryRegionEntity(infoEntity)
        }

        override fun newArray(size: Int): Array<QueryRegionEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        data.writeToParcel(out,flags)
    }

    data class InfoEntity(val duration:Int,val time:String="",val carId:String="",val details:List<Detail>,val mile:Int) : Parcelable{
        data class Detail(val saddr:String="",val duration:Long,val time:String="",val carId:String="",val eaddr:String="",val stime:String="",val etime:String="",val mile:Int,val areas:String="") : Parcelable{
            companion object CREATOR : Parcelable.Creator<Detail> {
                override fun createFromParcel(parcel: Parcel): Detail {
                    val saddr = parcel.readString()
                    val duration = parcel.readLong()
                    val time = parcel.readString()
                    val carId = parcel.readString()
                    val eaddr = parcel.readString()
                    val stime = parcel.readString()
                    val etime = parcel.readString()
                    val mile = parcel.readInt()
                    val areas = parcel.readString()
                    // The fields are non-null Strings, so a parcel made by writeToParcel always
                    // satisfies these !! checks, and the constructor defaults never apply here.
                    return Detail(saddr!!, duration, time!!, carId!!, eaddr!!, stime!!, etime!!, mile, areas!!)
                }

                override fun newArray(size: Int): Array<Detail?> {
                    return arrayOfNulls(size)
                }
            }
            override fun describeContents(): Int = 0

            /**
             * This write order must match the reads in createFromParcel one for one, or every
             * later read shifts and misreads its bytes.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(saddr)
                out.writeLong(duration)
                out.writeString(time)
                out.writeString(carId)
                out.writeString(eaddr)
                out.writeString(stime)
                out.writeString(etime)
                out.writeInt(mile)
                out.writeString(areas)
            }
        }
        companion object CREATOR : Parcelable.Creator<InfoEntity> {
            override fun createFromParcel(parcel: Parcel): InfoEntity {
                val duration = parcel.readInt()
                val time = parcel.readString()
                val carId = parcel.readString()
                val list = arrayListOf<Detail>()
                // The count written by writeToParcel tells how many Detail records follow; a count
                // of 0 yields an empty list.
                val size = parcel.readInt()
                var index = 0
                while (index != size){
                    val detail = Detail.CREATOR.createFromParcel(parcel)
                    list.add(detail)
                    index ++
                }
                // mile comes after all the Detail records, so it is read only once the loop has
                // consumed them.
                val mile = parcel.readInt()
                return InfoEntity(duration,time!!,carId!!,list,mile)
            }

            override fun newArray(size: Int): Array<InfoEntity?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(duration)
            out.writeString(time)
            out.writeString(carId)
            // With 3 details this writes 3, then three nine-field Detail records, then mile.
            out.writeInt(details.size)
            details.forEach {
                it.writeToParcel(out,flags)
            }
            out.writeInt(mile)
        }
    }
}
