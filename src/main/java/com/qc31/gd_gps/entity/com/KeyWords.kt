package com.qc31.gd_gps.entity.com

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * ------------------------
 * 车辆车队车组搜索历史记录
 * ------------------------
 */


/**
 * @param : words 历史记录关键字合集
 */
@Parcelize
data class  KeyWords(
     val words: List<String> = ArrayList()
        ):Parcelable
