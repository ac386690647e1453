/*
 * Caches two lists of alarm type groups, normal and ADAS, from the repository, and converts the
 * choices on their children to and from comma-joined id strings. init starts both fetches. Later,
 * getAlarmByIds or getCarDefaultAlarm reset and mark the cached groups, and getAlarmIds serialises
 * the choices. The counters read by getTotal and getChooseTotal change only as side effects of
 * those calls, so they report whatever the last call stored.
 */
package com.qc31.gd_gps.utils

import com.qc31.baselibrary.utils.MLog
import com.qc31.gd_gps.entity.alarm.AlarmTypeEntity
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.ui.main.carsingle.report.ReportSetModel

class AlarmDataUtil {
    
    companion object {
        val instance: AlarmDataUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AlarmDataUtil() }
    }
    
    private val normalAlarms: ArrayList<AlarmTypeEntity.ListBean> = ArrayList()
    private val adasAlarms: ArrayList<AlarmTypeEntity.ListBean> = ArrayList()
    
    //普通报警或高级报警选择了几个
    private var normalChoose = 0
    private var adasChoose = 0
    
    //普通报警或高级报警一共多少个
    private var normalSize = 0
    private var adasSize = 0
    
    fun init() {
        MLog.e("打印一下报警初始化")
        //初始化普通报警
        getNormalAlarm()
        //初始化高级报警
        getAdasAlarm()
    }
    
    fun getNormalAlarm() {
        ServiceHelper.instance.repository.getNormalAlarmType().subscribe({
            // A null or empty response leaves the cached list untouched, and a failed request is
            // only logged, so the previous contents remain.
            if ((it.list == null) || (it.list!!.isEmpty())) {
                return@subscribe
            }
            normalAlarms.clear()
            normalAlarms.addAll(it.list!!)
        }, { MLog.e("获取报警类型数据失败") })
    }
    
    fun getAdasAlarm() {
        ServiceHelper.instance.repository.getAdasAlarmType().subscribe({
            if ((it.list == null) || (it.list!!.isEmpty())) {
                return@subscribe
            }
            adasAlarms.clear()
            adasAlarms.addAll(it.list!!)
        }, { MLog.e("获取主动安全报警类型数据失败") })
    }
    
    /**
     * @return 获取车辆设置选中的报警类型
     */
    fun getAlarmIds(alarms: List<AlarmTypeEntity.ListBean>?, isAdas: Boolean): String {
        if (alarms.isNullOrEmpty()) {
            return ""
        }
        // The loop builds a string with a leading comma. For example, chosen children a and c give
        // ",a,c", which the substring trims to "a,c" while length becomes 2. Groups themselves are
        // never counted.
        var length = 0
        var id = ""
        alarms.forEach {
            it.children.forEach { son ->
                if (son.isChoose) {
                    id += "," + son.id
                    length += 1
                }
            }
        }
        if (isAdas) {
            adasChoose = length
        } else {
            normalChoose = length
        }
        if (id.isNotEmpty()) {
            return id.substring(1)
        }
        return ""
    }
    
    /**
     * @return 获取默认所有报警类型
     */
    private fun getDefaultAlarm(isAdas: Boolean): ArrayList<AlarmTypeEntity.ListBean> {
        // Clears every group and child flag in the cached list and stores its child count as the
        // total. It returns the cached list itself rather than a copy.
        var alarmAllSize = 0
        if (isAdas) {
            adasAlarms.forEach {
                alarmAllSize = setAlarmChoose(it, alarmAllSize, false)
            }
            adasSize = alarmAllSize
            return adasAlarms
        } else {
            normalAlarms.forEach {
                alarmAllSize = setAlarmChoose(it, alarmAllSize, false)
            }
            normalSize = alarmAllSize
            return normalAlarms
        }
    }
    
    /**
     * @param isAdas 是否是主动安全报警
     * @return 普通报警或者高级报警一共多少个报警
     */
    fun getTotal(isAdas: Boolean): Int {
        return if (isAdas) {
            adasSize
        } else {
            normalSize
        }
    }
    
    /**
     * @param isAdas 是否是主动安全报警
     * @return 普通报警或者高级报警选中了几个报警
     */
    fun getChooseTotal(isAdas: Boolean): Int {
        return if (isAdas) {
            adasChoose
        } else {
            normalChoose
        }
    }
    
    /**
     * @param isAdas 是否是主动安全报警
     * @param ids    报警id
     * 根据id获取报警数据
     */
    fun getAlarmByIds(isAdas: Boolean, ids: String): ArrayList<AlarmTypeEntity.ListBean> {
    
        // The new list holds the same group objects as the cache. Because getDefaultAlarm first
        // clears all their flags, earlier choices never carry over, and flags set below also show
        // in the cache.
        val alarms: ArrayList<AlarmTypeEntity.ListBean> = ArrayList()
        alarms.addAll(getDefaultAlarm(isAdas))
        MLog.e("报警类型 $ids  $alarms   ")
        if (ids.isEmpty()) {
            return alarms
        }
        val idArray = ids.split(",")
        // Each id is compared with every child of every group. Ids that match nothing are ignored,
        // and a duplicate id just sets the same flag again.
        idArray.forEach { alarmId ->
            alarms.forEach {
                it.children.forEach { son ->
                    if (son.id == alarmId) {
                        son.isChoose = true
                    }
                }
            }
        }
        alarms.forEach {
            var length = 0
            it.children.forEachIndexed { _, son ->
                if (son.isChoose) {
                    length++
                }
            }
            MLog.e("length= $length  size= ${it.children.size}")
            // A group is marked all-chosen only when each of its children is chosen. A group with
            // no children also counts as all-chosen, since 0 equals 0.
            it.isAllChoose = length == it.children.size
        }
        return alarms
    }
    
    /**
     * Sets the group and all its children to isChoose and returns size plus the child count. For
     * example, size 3 and 4 children give 7, so callers carry a running total through each group.
     */
    private fun setAlarmChoose(alarm: AlarmTypeEntity.ListBean, size: Int, isChoose: Boolean): Int {
        alarm.isAllChoose = isChoose
        var alarmAllSize = size
        alarm.children.forEachIndexed { _, bean ->
            alarmAllSize += 1
            bean.isChoose = isChoose
        }
        return alarmAllSize
    }
    
    /**
     * 默认需要进行的车辆设置报警项
     */
    fun getCarDefaultAlarm(isAdas: Boolean): ArrayList<AlarmTypeEntity.ListBean> {
        // Preselects whole groups by id and unchecks all others, then sends the total child count
        // and the id string to ReportSetModel. The getAlarmIds call also updates the choose
        // counter.
        var size = 0
        if (isAdas) {
            adasAlarms.forEachIndexed { _, it ->
                size = when (it.id) {
                    "adas7Alarm", "adas8Alarm" -> setAlarmChoose(it, size, true)
                    else -> setAlarmChoose(it, size, false)
                }
            }
            ReportSetModel.instance.setAdasSize(size)
            ReportSetModel.instance.setAdasAlarmIds(getAlarmIds(adasAlarms, true))
            return adasAlarms
        } else {
            normalAlarms.forEachIndexed { _, it ->
                size = when (it.id) {
                    "importantAlarm", "adas7Alarm" -> setAlarmChoose(it, size, true)
                    else -> setAlarmChoose(it, size, false)
                }
            }
            ReportSetModel.instance.setNormalSize(size)
            ReportSetModel.instance.setNormalAlarmIds(getAlarmIds(normalAlarms, false))
            return normalAlarms
        }
    }
    
}
