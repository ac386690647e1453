/*
 * Holds the login settings for a user or vehicle account: server address and port, credentials,
 * remember and auto-login flags, and display and video options. It also lets the settings be sent
 * through an Android Parcel. writeToParcel writes every field in one fixed order and
 * CREATOR.createFromParcel reads them back in that same order, so the two lists must stay in step
 * whenever a field is added, removed or moved.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable
import com.bumptech.glide.AppSession

/**
 * The ip and port defaults are read from AppSession each time an instance is built without them,
 * so they follow whatever values AppSession holds at that moment.
 */
data class UserInfo
(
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
    var videos:String? = "",
    var isHttps : Boolean = false,
    ) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 写入数据
        dest!!.writeString(ip)
        dest.writeString(port)
        dest.writeString(platform)
        dest.writeString(userName)
        dest.writeString(userPwd)
        dest.writeString(carName)
        dest.writeString(carPwd)
        // Parcel has no boolean writer here, so each flag is written as an int: 1 for true, 0 for
        // false.
        dest.writeInt(if (isRemember) 1 else 0)
        dest.writeInt(if (isAuto) 1 else 0)
        dest.writeInt(if (isCarRemember) 1 else 0)
        dest.writeInt(if (isCarAuto) 1 else 0)
        dest.writeString(homeShow)
        dest.writeString(plateColor)
        dest.writeString(colorId)
        dest.writeString(loginType)
        // videos may be null; writeString stores the null and readString later returns it as null.
        dest.writeString(videos)
        dest.writeInt(if (isHttps) 1 else 0)

    }

    // Returns 0 because the parcel holds only strings and ints, with no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {

            // Reads must follow the write order exactly. The !! throws if a null string comes back
            // for one of these non-null fields.
            var userIp = parcel.readString()!!
            var userPort = parcel.readString()!!
            var userPlatform = parcel.readString()!!
            var userUserName = parcel.readString()!!
            var userUserPwd = parcel.readString()!!
            var userCarName = parcel.readString()!!
            var userCarPwd = parcel.readString()!!
            // Any nonzero int becomes true: 1 gives true and 0 gives false.
            var userIsRemember =
                if (parcel.readInt() == 0) false else true
            var userIsAuto = if (parcel.readInt() == 0) false else true
            var userIsCarRemember =
                if (parcel.readInt() == 0) false else true
            var userCarAuto = if (parcel.readInt() == 0) false else true
            var userHomeShow = parcel.readString()!!
            var userPlateColor = parcel.readString()!!
            var userColorId = parcel.readString()!!
            var userLoginType = parcel.readString()!!
            // There is no !! here, so a null written for videos comes back as null.
            var userVideos = parcel.readString()
            var userIsHttps = parcel.readInt() != 0
            return UserInfo(
                userIp,
                userPort,
                userPlatform,
                userUserName,
                userUserPwd,
                userCarName,
                userCarPwd,
                userIsRemember,
                userIsAuto,
                userIsCarRemember,
                userCarAuto,
                userHomeShow,
                userPlateColor,
                userColorId,
                userLoginType,
                userVideos,
                userIsHttps
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

}
