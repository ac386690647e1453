/*
 * Parcels a list of BaseFee records of any subtype. Each entry goes through writeParcelable, which
 * stores its class name with its data, so createFromParcel can rebuild the concrete type via
 * readParcelable using this class's class loader. The leading count fixes how many entries are
 * read.
 */
package com.qc31.gd_gps.entity.fee

import android.os.Parcel
import android.os.Parcelable

import com.qc31.baselibrary.base.BaseEntity

import java.util.ArrayList

data class OtherFee(
		val entityList: List<BaseFee>
) : BaseEntity(), Parcelable {
	companion object CREATOR : Parcelable.Creator<OtherFee> {
		@Suppress("UNCHECKED_CAST")
		override fun createFromParcel(parcel: Parcel): OtherFee {
			val size = parcel.readInt()
			val entityList = ArrayList<BaseFee?>(size)
			for (i in 0 until size) {
				entityList.add(parcel.readParcelable(OtherFee::class.java.classLoader))
			}
			return OtherFee(entityList as List<BaseFee>)
		}

		override fun newArray(size: Int): Array<OtherFee?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			writeInt(entityList.size)
			for (data in entityList) {
				writeParcelable(data, flags)
			}
		}
	}
}
