/*
 * Shared string keys for settings, login caches, login parameters and Intent extras; a value can
 * only be read back under the same key it was written with.
 */
package com.qc31.gd_gps.common

object Keys {

    const val SETTING_ALARM = "setting_alarm"

    const val SETTING_ALARM_SHOW = "setting_alarm_show"

    const val SETTING_FINGER = "setting_finger"

    /*  登录缓存key */
    const val CACHE_LOGIN_USERS = "login_users"
    const val CACHE_LOGIN_INDEX = "login_index"


    const val CMP_ID = "cmpId"

    /*  登录类型    */
    const val LOGIN_TYPE_LOGIN = "login_type"
        /**
         * These are values of the login type rather than keys; "user" matches the default of
         * Constants.loginType.
         */
        const val LOGIN_TYPE_USER = "user"
        const val LOGIN_TYPE_CAR = "car"
    const val LOGIN_TYPE_USERID = "userId"
    const val LOGIN_TYPE_PWD = "password"
    const val LOGIN_TYPE_IP = "ip"
    const val LOGIN_TYPE_PORT = "port"
    const val LOGIN_TYPE_COLOR_ID = "color_id"

    /*  广告页URL  */
    const val LOGIN_APP_AD_LINK_1 = "appAdLink1"
    const val LOGIN_APP_AD_LINK_2 = "appAdLink2"
    const val LOGIN_APP_AD_LINK_3 = "appAdLink3"

    const val INTENT_TYPE = "type"
    const val INTENT_CAR_ID = "carId"
    const val INTENT_CAR_NAME = "carName"

    const val INTENT_DATA = "data"
    const val INTENT_TIME = "startTime"

    const val INTENT_TEAM_ID = "teamId"
    const val INTENT_TEAM_NAME = "teamName"

    /*  报警处理    */
    const val INTENT_ALARM_ID = "alarmId"

    const val INTENT_OTHER = "other"

    const val INTENT_ID = "id"

    const val INTENT_TITLE = "title"


    const val INTENT_IS_VIDEO = "isVideo"

    const val INTENT_PLATE = "plate"

    /*  team 车辆  */
    const val INTENT_TEAM_NUM = "carNum"

    const val HOST_LOGO = "KEY"

    const val VIDEO = "videos"

    /**
     * Differs from INTENT_TIME ("startTime"), so an extra written under one key is not found under
     * the other.
     */
    const val INTENT_START_TIME = "start_time"

    const val INTENT_END_TIME = "end_time"

}
