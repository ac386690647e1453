/*
 * Holds one set of login settings (server ip and port, platform, user and car credentials,
 * remember and auto flags, home screen choice, plate colour, login type and videos) as a
 * Parcelable so it can travel in Android Bundles and Intents. ip and port take AppSession.host and
 * AppSession.port when not passed in. writeToParcel and CREATOR.createFromParcel must keep the
 * same field order.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable
import com.bumptech.glide.AppSession

data class UserInfo1(
    var ip: String = AppSession.host,
    var port: String = AppSession.port,
    var platform: String = "",
    var userName: String = "",
    var userPwd: String = "",
    var carName: String = "",
    var carPwd: String = "",
    var isRemember: Boolean = true,
    var isAuto: Boolean = false,
    var isCarRemember: Boolean = true,
    var isCarAuto: Boolean = false,
    var homeShow: String = "home",
    var plateColor: String = "",
    var colorId: String = "",
    var loginType: String = "user",
    var videos: String? = ""
) : Parcelable {

    /**
     * Writes all sixteen fields in constructor order, with each boolean stored as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ip)
        dest.writeString(port)
        dest.writeString(platform)
        dest.writeString(userName)
        dest.writeString(userPwd)
        dest.writeString(carName)
        dest.writeString(carPwd)
        dest.writeInt(if (isRemember) 1 else 0)
        dest.writeInt(if (isAuto) 1 else 0)
        dest.writeInt(if (isCarRemember) 1 else 0)
        dest.writeInt(if (isCarAuto) 1 else 0)
        dest.writeString(homeShow)
        dest.writeString(plateColor)
        dest.writeString(colorId)
        dest.writeString(loginType)
        dest.writeString(videos)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfo1> {
        override fun createFromParcel(parcel: Parcel): UserInfo1 {
            // Reads the values back by position, in the exact order writeToParcel wrote them, so
            // reordering either side assigns values to the wrong fields. Each !! throws
            // NullPointerException if a string comes back null; only videos may be null.
            return UserInfo1(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserInfo1?> {
            return arrayOfNulls(size)
        }
    }
}
