/*
 * Process-wide holder that passes entities between screens through nullable fields, builds video
 * option lists of key/label pairs from string resources, and keeps id-to-name lookups for
 * commands, logs and regions. A field stays set until it is overwritten, so a reader may see an
 * entity left there by an earlier screen. The video lists persist until clearVideoList empties
 * them. Each name map is filled only through its own setter.
 */
package com.qc31.gd_gps.utils

import android.content.Context
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.alarm.HistoryAlarmEntity
import com.qc31.gd_gps.entity.com.KeyValueEntity
import com.qc31.gd_gps.entity.monitor.HistoryLineEntity
import com.qc31.gd_gps.entity.report.AnalogEntity
import com.qc31.gd_gps.entity.report.CmdLogEntity
import com.qc31.gd_gps.entity.report.OilDetailEntity
import com.qc31.gd_gps.entity.report.PhotosEntity
import com.qc31.gd_gps.entity.report.StopCarEntity

object DataUtil {


    /**
     * 停车信息
     */
    var stopCar: StopCarEntity? = null

    /**
     * 模拟量信息
     */
    var analogEntity: AnalogEntity? = null

    /**
     * 照片信息
     */
    var mPhotoInfo:ArrayList<PhotosEntity.InfoEntity> ?= null

    /**
     * 油量详情信息
     */
    var oilDetailEntity: OilDetailEntity ?= null

    /**
     * 报警信息
     */
    var alarmInfo: ArrayList<HistoryAlarmEntity.TotalEntity.AlarmInfoEntity> ?= null

    /**
     * 历史报警
     */
    var alarmEntity: HistoryAlarmEntity ?= null

    /**
     * 命令日志
     */
    var logCmdEntity: CmdLogEntity ?= null

    /**
     * 航迹信息
     */
    var historyLineEntity: HistoryLineEntity ?= null

    /**
     * Each list is filled on its first request and then returned as the same instance, so all
     * callers share it and see it empty after clearVideoList.
     */
    private val videoResList = ArrayList<KeyValueEntity>()
    private val videoStreamList = ArrayList<KeyValueEntity>()
    private val videoStorageList = ArrayList<KeyValueEntity>()

    /**
     * Keys are the positions 0 to 4, and the values rise by 5 from "10" to "30"; the list is built
     * once, on first access.
     */
    val refreshTimes: List<KeyValueEntity> by lazy {
        mutableListOf(
            KeyValueEntity("0", "10"),
            KeyValueEntity("1", "15"),
            KeyValueEntity("2", "20"),
            KeyValueEntity("3", "25"),
            KeyValueEntity("4", "30")
        )
    }

    /**
     * 获取视频分辨率列表
     */
    fun getVideoRes(context: Context): List<KeyValueEntity> {
        // Only an empty list is filled, so the labels come from the Context of the first call
        // after creation or clearing, and the Context of any later call goes unused.
        if (videoResList.isEmpty()) {
            videoResList.add(KeyValueEntity("0", context.getString(R.string.desc_video_res_one)))
            videoResList.add(KeyValueEntity("1", context.getString(R.string.desc_video_res_two)))
            videoResList.add(KeyValueEntity("2", context.getString(R.string.desc_video_res_three)))
            videoResList.add(KeyValueEntity("3", context.getString(R.string.desc_video_res_four)))
        }
        return videoResList
    }

    /**
     * 获取视频流列表
     */
    fun getVideoStream(context: Context): List<KeyValueEntity> {
        if (videoStreamList.isEmpty()) {
            videoStreamList.add(KeyValueEntity("0", context.getString(R.string.desc_video_stream_all)))
            videoStreamList.add(KeyValueEntity("1", context.getString(R.string.desc_video_main_stream)))
            videoStreamList.add(KeyValueEntity("2", context.getString(R.string.desc_video_sub_stream)))
        }
        return videoStreamList
    }

    /**
     * 获取视频存储列表
     */
    fun getVideoStorage(context: Context): List<KeyValueEntity> {
        if (videoStorageList.isEmpty()) {
            videoStorageList.add(KeyValueEntity("0", context.getString(R.string.desc_video_storage_all)))
            videoStorageList.add(KeyValueEntity("1", context.getString(R.string.desc_video_storage_one)))
            videoStorageList.add(KeyValueEntity("2", context.getString(R.string.desc_video_storage_two)))
        }
        return videoStorageList
    }

    /**
     * 清空视频选项列表，下次获取时重新生成
     */
    fun clearVideoList() {
        // Clearing keeps the instances already handed out, so they turn empty too until the next
        // get call refills them with freshly read labels.
        videoResList.clear()
        videoStreamList.clear()
        videoStorageList.clear()
    }


    private val cmdMap = HashMap<String, String>()
    fun setCmdToMap(cmdId: String, cmdName: String) {
        // A repeated id replaces the earlier name.
        cmdMap[cmdId] = cmdName
    }

    fun getCmdName(cmdId: String?): String? {
        // Ids are stored only as non-null strings, so a null or unregistered id yields null.
        return cmdMap[cmdId]
    }


    private val logMap = HashMap<String, String>()
    fun setLogToMap(cmdId: String, cmdName: String) {
        logMap[cmdId] = cmdName
    }

    /**
     * Same lookup rule as getCmdName: null for a null or unregistered id.
     */
    fun getLogName(cmdId: String?): String? {
        return logMap[cmdId]
    }


    private val regionMap = HashMap<String, String>()
    fun setRegionToMap(regionId: String, regionName: String) {
        regionMap[regionId] = regionName
    }

    fun getRegionName(regionId: String?): String? {
        return regionMap[regionId]
    }

}
