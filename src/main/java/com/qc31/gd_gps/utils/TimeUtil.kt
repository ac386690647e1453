/*
 * Converts between epoch milliseconds, Date values and date strings in four fixed patterns, does
 * arithmetic on such strings, renders durations as HH:mm:ss, and builds cached option lists of
 * ChooseTimeEntity for time-range pickers. The class is a lazy singleton reached through instance,
 * so its four SimpleDateFormat objects and five lists are shared by every caller, while the
 * companion's day-boundary helpers need no instance. Most string methods parse with one pattern,
 * shift the millisecond value, then format with the same or another pattern, throwing
 * ParseException on unparseable text. getMillis turns a count and unit code into the offsets the
 * add and subtract helpers apply.
 */
package com.qc31.gd_gps.utils

import com.qc31.baselibrary.utils.MLog
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.choose.ChooseTimeEntity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * 时间工具类
 */
class TimeUtil private constructor(){

    /**
     * Each pattern has one formatter, built with the device's default locale and default time
     * zone, and every method below reuses these same objects.
     */
    private val simpleFormat: SimpleDateFormat = SimpleDateFormat(simplePattern, Locale.getDefault())
    private val normalFormat: SimpleDateFormat = SimpleDateFormat(normalPattern, Locale.getDefault())
    private val allFormat: SimpleDateFormat = SimpleDateFormat(allPattern, Locale.getDefault())
    private val lackFormat: SimpleDateFormat = SimpleDateFormat(lackPattern, Locale.getDefault())

    /**
     * Each list is created empty on first access and filled by initChooseTime only while it is
     * empty; the same mutable instance is then returned on later calls, so changes a caller makes
     * stay visible to the next caller.
     */
    private val timeListOne by lazy {
        arrayListOf<ChooseTimeEntity>()
    }
    private val timeListTwo by lazy {
        arrayListOf<ChooseTimeEntity>()
    }
    private val timeListThree by lazy {
        arrayListOf<ChooseTimeEntity>()
    }
    private val timeListFour by lazy {
        arrayListOf<ChooseTimeEntity>()
    }
    private val timeListFive by lazy {
        arrayListOf<ChooseTimeEntity>()
    }

    companion object {
        /**
         * These codes equal the type keys of initChooseTime(Int), whose lists end at seven, ten
         * and thirty days respectively.
         */
        const val TIME_SEVEN = 1                 //七天
        const val TIME_TEN = 2                   //10天
        const val TIME_THIRTY = 3                //30天

        const val simplePattern = "yyyy-MM-dd"
        const val normalPattern = "yyyy-MM-dd HH:mm"
        /**
         * allPattern gives 14 digits and lackPattern 12, differing only in the two-digit year;
         * formatHms and formatToNormal produce the 14-digit form.
         */
        const val allPattern = "yyyyMMddHHmmss"
        const val lackPattern = "yyMMddHHmmss"

        /**
         * Fixed first and last values written in simplePattern and normalPattern; normalDateEnds
         * is an earlier end in the same pattern.
         */
        const val simpleDate = "2000-01-01"
        const val simpleDateEnd = "2100-11-30"
        const val normalDate = "2000-01-01 00:00"
        const val normalDateEnd = "2100-11-30 23:59"
        const val normalDateEnds = "2050-11-30 23:59"

        const val zeroHms = "00:00:00"

        /**
         * 单例
         */
        val instance: TimeUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            // The constructor is private, so reading instance is the only way to obtain a
            // TimeUtil, and the SYNCHRONIZED lazy builds it once on first read.
            TimeUtil()
        }

        /**
         * 获取一天的开始或结束时间
         */
        fun getDayBegin(): Date {
            // 获取当天0点时间
            val cal = GregorianCalendar()
            // A fresh calendar holds the current moment in the default zone; clearing these four
            // fields leaves today's midnight.
            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            return cal.time
        }

        fun getDayEnd(): Date {
            // 获取当天23:59:59时间
            val cal = GregorianCalendar()
            // The millisecond field is not set, so the result keeps the current moment's
            // millisecond within 23:59:59.
            cal[Calendar.HOUR_OF_DAY] = 23
            cal[Calendar.MINUTE] = 59
            cal[Calendar.SECOND] = 59
            return cal.time
        }

        /**
         * 获取昨天时间
         */
        fun getBeginDayOfYesterday(): Date {
            val cal = GregorianCalendar()
            cal.time = getDayBegin()
            // Calendar.add carries across month and year, so on the first of a month this lands on
            // the previous month's last day.
            cal.add(Calendar.DAY_OF_MONTH, -1)
            return cal.time
        }

        fun getEndDayOfYesterday(): Date {
            val cal = GregorianCalendar()
            cal.time = getDayEnd()
            cal.add(Calendar.DAY_OF_MONTH, -1)
            return cal.time
        }

        /**
         * 获取前天时间
         */
        fun getBeginDayOfThree(): Date {
            val cal = GregorianCalendar()
            cal.time = getDayBegin()
            cal.add(Calendar.DAY_OF_MONTH, -2)
            return cal.time
        }

        fun getEndDayOfThree(): Date {
            val cal = GregorianCalendar()
            cal.time = getDayEnd()
            cal.add(Calendar.DAY_OF_MONTH, -2)
            return cal.time
        }

    }

    /**
     * 解析 yyyy-MM-dd 时间
     */
    @Throws(ParseException::class)
    fun getTime2Long(time: String): Long{
        // SimpleDateFormat is lenient by default and parse reads only a leading match, so
        // out-of-range fields roll over and trailing text is ignored; text with no match throws
        // ParseException.
        return simpleFormat.parse(time).time
    }

    /**
     * 获取现在的时间字符串
     */
    fun getNowTime(isSimple: Boolean = false): String{
        return if(isSimple) simpleFormat.format(Date()) else normalFormat.format(Date())
    }

    /**
     * 日期转时间
     */
    fun formatByDate(date: Date, isSimple: Boolean = false): String{
        return if(isSimple) simpleFormat.format(date) else normalFormat.format(date)
    }

    /**
     * yyyyMMddHHmmss 格式的时间，0 为当前时间
     */
    fun getAllTime(time: Long = 0L): String{
        // Zero stands for now, so the epoch itself cannot be formatted here; any other value is
        // formatted as given.
        return if (time == 0L) allFormat.format(Date()) else allFormat.format(time)
    }

    /**
     * 时间戳转时间格式
     */
    fun timeToString(time: Long): String{
        // Called with one argument, Kotlin picks this overload over the next because it needs no
        // default value, so the 14-digit form results; the next overload is reached only by
        // passing isSimple.
        return allFormat.format(time)
    }

    fun timeToString(time: Long, isSimple: Boolean = false): String{
        return if(isSimple) simpleFormat.format(time) else normalFormat.format(time)
    }

    /**
     * 时间转时间戳
     */
    private fun getParseTime(time: String,isSimple: Boolean = false): Long{
         // Returns the string's moment in the default zone as epoch milliseconds; in simple mode
         // that moment is midnight.
         return if(isSimple) simpleFormat.parse(time).time else normalFormat.parse(time).time
    }

    /**
     * 时间差值
     */
    fun getDiffTime(startTime: String, endTime: String, isSimple: Boolean = false): Long{
        // The result is end minus start in milliseconds, negative when the end is earlier; in
        // simple mode both ends are midnights, so consecutive dates usually differ by 86,400,000.
        return if (isSimple) {
            // These log lines parse each string again only to print it and do not change the
            // returned value.
            MLog.e("结束时间${getParseTime(endTime, isSimple)}  开始花间 ${getParseTime(startTime, isSimple)}")
            MLog.e("结束时间${simpleFormat.format(getParseTime(endTime, isSimple))}  开始花间 ${simpleFormat.format(getParseTime(startTime, isSimple))}")
            getParseTime(endTime,isSimple) - getParseTime(startTime,isSimple)
        }
        else {
            getParseTime(endTime) - getParseTime(startTime)
        }
    }

    fun getDiffAllTime(startTime: String, endTime: String): Long{
        return allFormat.parse(endTime).time - allFormat.parse(startTime).time
    }

    fun getAddSimpleTime(time: String,num: Int,type: Int): String{
        // Adds getMillis(num, type) to the date's midnight and formats back to a date, dropping
        // time of day: num 30 with type 3 adds 30 hours, still yielding the next date.
        return  simpleFormat.format(simpleFormat.parse(time).time+ getMillis(num,type))
    }

    fun getDiffLockTime(startTime: String, endTime: String): Long{
        // Both strings use the two-digit-year pattern; the result is end minus start in
        // milliseconds.
        return lackFormat.parse(endTime).time - lackFormat.parse(startTime).time
    }

    @Throws(ParseException::class)
    fun getAddLockTime(endTime: String,time: Long): String{
        // time is a millisecond offset added to the parsed moment; 60,000 moves the string one
        // minute on.
        return lackFormat.format(lackFormat.parse(endTime).time+time)
    }

    /**
     * yyMMddHHmmss -> yyyy-MM-dd HH:mm
     */
    fun formatToNormal(yyTime: String): String{
        // Prefixing 20 turns a 12-digit yyMMddHHmmss string into the 14-digit allPattern form, so
        // years are read as 2000 to 2099 only.
        val yyyyTime = "20$yyTime"
        return normalFormat.format(allFormat.parse(yyyyTime).time)
    }

    fun normal2simple(time: String): String{
        // Input must be the 14-digit allPattern form; output keeps only yyyy-MM-dd.
        return simpleFormat.format(allFormat.parse(time).time)
    }

    fun formatHm(time: String): String{
        // Removing dashes, spaces and colons turns a yyyy-MM-dd HH:mm string into 12 digits,
        // yyyyMMddHHmm.
        return time.replace("-", "").replace(" ", "").replace(":", "")
    }

    fun formatHms(time: String): String{
        // Appending 00 seconds gives the 14 digits allPattern reads, the start of that minute.
        return time.replace("-", "").replace(" ", "").replace(":", "")+"00"
    }

    fun formatEndHms(time: String): String{
        // Appending 59 instead marks the minute's last second, for an inclusive range end.
        return time.replace("-", "").replace(" ", "").replace(":", "")+"59"
    }

    fun normalTime(time: Long):String{
        return normalFormat.format(time)
    }

    fun simpleTime(time: Long):String{
        return simpleFormat.format(time)
    }

    fun formatLongTime(time: Long): String{
        // Integer division drops sub-second parts: 3,725,000 ms is 3,725 s, giving 1 hour, 125 /
        // 60 = 2 minutes and 5 seconds, so 01:02:05. Hours are not wrapped at 24 and print wider
        // past 99.
        val second = time/1000
        val hour = second /3600
        val minute =  second % 3600 / 60
        val secondTime = second % 60
        return String.format("%02d:%02d:%02d",hour,minute,secondTime)
    }

    fun formatSecondTime(second: Long): String{
        // Same split with the input already in seconds: 90 gives 00:01:30.
        val hour = second /3600
        val minute =  second % 3600 / 60
        val secondTime = second % 60
        return String.format("%02d:%02d:%02d",hour,minute,secondTime)
    }

    fun formatTime(time: Int): String{
        val hour = time /3600
        // minute holds the seconds left after whole hours; its % 60 gives seconds and its / 60
        // minutes, so 3,661 gives 01:01:01.
        val minute = time % 3600
        val second = minute % 60
        val timeMinute = minute / 60
        return String.format("%02d:%02d:%02d",hour,timeMinute,second)
    }

    fun getDiffSimpleTime(time: String,num: Int,type: Int): String{
        // Like getAddSimpleTime but subtracting; the result is still cut to a date.
        return simpleFormat.format(simpleFormat.parse(time).time - getMillis(num,type))
    }

    fun getDiffTime(time: String,num: Int,type: Int): String{
        // Same subtraction on yyyy-MM-dd HH:mm strings, keeping hours and minutes: num 3 with type
        // 3 moves back three hours.
        return  normalFormat.format(normalFormat.parse(time).time - getMillis(num,type))
    }

    /**
     * 初始化时间选择列表
     */
    fun initChooseTime(type: Int): MutableList<ChooseTimeEntity>{
        // Hour entries pass 3, the value getMillis uses for hours, and a count positionally, while
        // day entries set only timeNum. Any other type falls back to list one as it stands, so an
        // unbuilt list one comes back empty.
        when(type){
            1 ->{
                if (timeListOne.isNotEmpty()) return timeListOne
                timeListOne.add(ChooseTimeEntity(R.string.desc_time_one_hour,3,1))
                timeListOne.add(ChooseTimeEntity(R.string.desc_time_three_hour,3,3))
                timeListOne.add(ChooseTimeEntity(R.string.desc_time_five_hour,3,5))
                timeListOne.add(ChooseTimeEntity(R.string.desc_time_ten_hour,3,10))
                timeListOne.add(ChooseTimeEntity(R.string.desc_time_one_day,timeNum = 1))
                timeListOne.add(ChooseTimeEntity(R.string.desc_time_three_day,timeNum = 3))
                timeListOne.add(ChooseTimeEntity(R.string.desc_time_five_day,timeNum = 5))
                timeListOne.add(ChooseTimeEntity(R.string.desc_time_seven_day,timeNum = 7))

                return timeListOne
            }
            2 ->{
                if (timeListTwo.isNotEmpty()) return timeListTwo

                timeListTwo.add(ChooseTimeEntity(R.string.desc_time_one_hour,3,1))
                timeListTwo.add(ChooseTimeEntity(R.string.desc_time_three_hour,3,3))
                timeListTwo.add(ChooseTimeEntity(R.string.desc_time_five_hour,3,5))
                timeListTwo.add(ChooseTimeEntity(R.string.desc_time_ten_hour,3,10))
                timeListTwo.add(ChooseTimeEntity(R.string.desc_time_one_day,timeNum = 1))
                timeListTwo.add(ChooseTimeEntity(R.string.desc_time_three_day,timeNum = 3))
                timeListTwo.add(ChooseTimeEntity(R.string.desc_time_five_day,timeNum = 5))
                timeListTwo.add(ChooseTimeEntity(R.string.desc_time_ten_day,timeNum = 10))

                return timeListTwo
            }
            3 ->{
                if (timeListThree.isNotEmpty()) return timeListThree

                // This list starts from yesterday, passed as 2 and 1, and has no hour entries.
                timeListThree.add(ChooseTimeEntity(R.string.desc_time_yesterday,2,1))
                timeListThree.add(ChooseTimeEntity(R.string.desc_time_three_day,timeNum = 3))
                timeListThree.add(ChooseTimeEntity(R.string.desc_time_seven_day,timeNum = 7))
                timeListThree.add(ChooseTimeEntity(R.string.desc_time_ten_day,timeNum = 10))
                timeListThree.add(ChooseTimeEntity(R.string.desc_time_fifteen_day,timeNum = 15))
                timeListThree.add(ChooseTimeEntity(R.string.desc_time_twenty_day,timeNum = 20))
                timeListThree.add(ChooseTimeEntity(R.string.desc_time_twenty_five_day,timeNum = 25))
                timeListThree.add(ChooseTimeEntity(R.string.desc_time_thirty_day,timeNum = 30))

                return timeListThree
            }
            else -> return timeListOne
        }

    }

    /**
     * 初始化时间选择列表
     */
    fun initChooseTime(isThirty: Boolean): MutableList<ChooseTimeEntity>{
        // This overload keeps its own lists, apart from initChooseTime(Int), and fills them with
        // different entries, such as day counts 2..29 instead of 3..30.
        if(isThirty){
            if (timeListFive.isNotEmpty()) return timeListFive

            timeListFive.add(ChooseTimeEntity(R.string.desc_time_yesterday,2,1))
            timeListFive.add(ChooseTimeEntity(R.string.desc_time_three_day,timeNum = 2))
            timeListFive.add(ChooseTimeEntity(R.string.desc_time_seven_day,timeNum = 6))
            timeListFive.add(ChooseTimeEntity(R.string.desc_time_ten_day,timeNum = 9))
            timeListFive.add(ChooseTimeEntity(R.string.desc_time_fifteen_day,timeNum = 14))
            timeListFive.add(ChooseTimeEntity(R.string.desc_time_twenty_day,timeNum = 19))
            timeListFive.add(ChooseTimeEntity(R.string.desc_time_twenty_five_day,timeNum = 24))
            timeListFive.add(ChooseTimeEntity(R.string.desc_time_thirty_day,timeNum = 29))

            return timeListFive
        }else{
            if (timeListFour.isNotEmpty()) return timeListFour
            timeListFour.add(ChooseTimeEntity(R.string.desc_time_one_hour,3,1))
            timeListFour.add(ChooseTimeEntity(R.string.desc_time_three_hour,3,3))
            timeListFour.add(ChooseTimeEntity(R.string.desc_time_five_hour,3,5))
            timeListFour.add(ChooseTimeEntity(R.string.desc_time_ten_hour,3,10))
            // Today is passed as 1 and 0 and yesterday as 2 and 1, between the hour entries and
            // the day counts.
            timeListFour.add(ChooseTimeEntity(R.string.desc_time_today,1,0))
            timeListFour.add(ChooseTimeEntity(R.string.desc_time_yesterday,2,1))
            timeListFour.add(ChooseTimeEntity(R.string.desc_time_two_day,timeNum = 2))
            timeListFour.add(ChooseTimeEntity(R.string.desc_time_three_day_,timeNum = 3))

            return timeListFour
        }
    }

    /**
     * 根据时间类型，时间长短获取时间转成毫秒
     * @param num 时间长短
     * @param type 时间类型  1-秒，2-分，3-时，4-天
     */
    fun getMillis(num: Int, type: Int): Long{
        // A count of zero or less gives 0 whatever the type, as does any type outside 1 to 4.
        if(num <= 0) return 0L
        return when(type){
            // Multiplying by a Long constant widens the result, so large counts do not overflow
            // Int.
            1 ->num.times(1000L)
            2 ->num.times(1000L*60)
            3 ->num.times(1000L*60*60)
            // The day count becomes hours first, then milliseconds: num 2 gives 48 hours,
            // 172,800,000 ms.
            4 ->num.times(24).times(1000L*60*60)
            else -> 0L
        }

    }
}
