package com.qc31.gd_gps.entity

/**
 * Snapshot of one vehicle's position and state. Most numeric-looking values (mile, speed,
 * drvSignTimeLong, runStopTimeSecond, blat/blng, glat/glng, lat/lng) are kept as String, so
 * callers must parse them and handle text that is blank or not a number. Only todayRun, curAcc and
 * accOn are typed. todayRun may be null while curAcc may not. expTime is the only property with a
 * default (""), so it is the only one a Kotlin caller may leave out. Every other property must be
 * passed, even when nullable. Nullable fields such as addr, alarms, the st1–st5 lists and
 * videoAlarmTypes can be null, which differs from an empty value, so check for null before
 * iterating or displaying. Because this is a data class, equals, hashCode and copy cover every
 * constructor property. Two details differing only in time or speed therefore compare unequal.
 * appDoor1 and appDoor3 hold "|"-separated values, which must be split and rejoined in the same
 * order.
 */
data class GpsDetail(
    val accTime: String,//累计ACT小时
    val addr: String?,//经纬度高德转地址 需回调处理
    val alarms: String?,//报警信息
    val bigIcon: String,//大图标 2,3,4,5,6,7-> 1: 自编大图标
    val bigIconLink: String,//车辆大图标地址，需要通过回调返回到APP
    val blat: String,//经纬度  高德
    val blng: String,//经纬度  高德
    val carId: String,//车辆id
    val carName: String,//车牌号
    val carPlate: String,//车牌号
    val carType: String,//车辆类型 5,1-4 -> 未知
    val drct: String,//方向
    val drctCn: String,//（方向） 待方向计算
    /**
     * 驾驶员
     * 1、未指定的 车辆 状态 -> 状态1
    {
    "drvName": "未指定",
    "drvPhone": "",
    "drvSign": "",
    "drvSignTime": "",
    "drvSignTimeLong": "0",
    "accTime": "0小时",
    "lat": "",
    "lng": "",
    "blat": "",
    "blng": "",
    "state": "",
    "stateCn": "",
    "isDrwMeter": 1
    ……
    },
    2、 闲置状态 2
    {
    "drvName": "车辆停运",
    "drvPhone": "车辆停运",
    "drvSignTime": "2019-12-10 11:40:00",
    "drvSignTimeLong": "2451",
    "accTime": "0小时",
    "lat": "",
    "lng": "",
    "blat": "",
    "blng": "",
    "state": "",
    "stateCn": "",
    "isDrwMeter": 1
    ……
    },
    3、普通状态  3
    {
    "drvName": "司机1",
    "drvPhone": "未知",
    "drvSignTime": "2020-05-20 17:28:49",
    "drvSignTimeLong": "0",
    "accTime": "0小时",
    "lat": "",
    "lng": "",
    "blat": "",
    "blng": "",
    "state": "",
    "stateCn": "",
    "isDrwMeter": 1
    ……
    }
     */
    val drvName: String,//驾驶员  车辆分组列表 无此属性
    /**
     *
     * 1、未指定的 车辆 状态 -> 状态1
    {
    "drvName": "未指定",
    "drvPhone": "",
    "drvSign": "",
    "drvSignTime": "",
    "drvSignTimeLong": "0",
    "accTime": "0小时",
    "lat": "",
    "lng": "",
    "blat": "",
    "blng": "",
    "state": "",
    "stateCn": "",
    "isDrwMeter": 1
    ……
    },
    2、 闲置状态 2
    {
    "drvName": "车辆停运",
    "drvPhone": "车辆停运",
    "drvSignTime": "2019-12-10 11:40:00",
    "drvSignTimeLong": "2451",
    "accTime": "0小时",
    "lat": "",
    "lng": "",
    "blat": "",
    "blng": "",
    "state": "",
    "stateCn": "",
    "isDrwMeter": 1
    ……
    },
    3、普通状态  3
    {
    "drvName": "司机1",
    "drvPhone": "未知",
    "drvSignTime": "2020-05-20 17:28:49",
    "drvSignTimeLong": "0",
    "accTime": "0小时",
    "lat": "",
    "lng": "",
    "blat": "",
    "blng": "",
    "state": "",
    "stateCn": "",
    "isDrwMeter": 1
    ……
    }
     */
    val drvPhone: String,//手机号 车辆分组列表 无此属性 车辆分组列表 无此属性


    val drvSign: String?,//签字 车辆分组列表 无此属性
    val drvSignPhone: String?,//签字手机号码
    val drvSignTime: String,
    val drvSignTimeLong: String,
    /** 过期状态 */
    val expState: String,//车辆分组列表 无此属性 //值：0 正常 1 已过期 2 未上线
    val expTime: String? = "",//车辆分组列表 无此属性 //集团信息查车车，中有此属性，非空时为动态过期时间查车地址点此查车，再进入单车详情页面
    val exts: String,//报警类型排列顺序和外部编码
    val glat: String,//经纬度
    val glng: String,//经纬度
    val lat: String,//经纬度事故停车回调 车辆分组列表 无
    val lng: String,//经纬度事故停车回调 车辆分组列表 无
    val iconLink: String,//车辆小图标地址，需要通过回调返回到APP
    val mile: String,//当前总里程
    val oil: String,//油量  车辆分组列表-无此属性
    val photoIcon: String,//使用照片做车牌 车辆分组列表-无此属性

    val plateColor: String,//车牌颜色-注册车辆页面回调需要用此属性编辑
    val plateColorCode: String?,//前端直接展示车辆车牌颜色，用此属性
    val preMile: String,//开始点 长度
    val runStopTime: String,//运行停止时长
    val runStopTimeSecond: String,
    val satl: String,//经纬度 (偏移后,和lat等同)
    val sgn: String,//gps信号

    val simCard: String,//设备SIM卡号  车辆分组列表 无此属性

    val speed: String,//车辆分组列表-无此属性
    val st1: List<NameValue>?,//车辆分组列表-无此属性
    val st2: List<NameValue>?,//车辆分组列表-无此属性
    val st3: List<NameValue>?,//车辆分组列表-无此属性
    val st4: List<NameValue>?,
    val st5: List<NameValue>?,
    /** 当前 车辆状态ID */
    val state: String,
    /** 当前车辆状态名称 */
    val stateCn: String, //车辆分组列表-无此属性 //如：ACC关-速0 ACC开-速0 SOS报警
    val teamId: String,//车队ID
    val teamName: String,//车队名称
    /**
     * 设备时间
     */
    val time: String,
    val tmnExpirTime: String?,//车辆分组列表-无此属性
    val tmnKey: String?,//加密车辆的固定发送内容，（若包含url字符可能导致显示异常）
    val tmnNo: String,//终端ID
    val tmnType: String?,//编码后的设备类型名称(前端解码)

    val owner: String?,//车辆负责人
    val ownerPhone: String?,//负责人手机号
    val uploadFlag: String,//车辆分组列表-无此属性
    val videoAlarmTypes: List<String>?,//车辆分组列表-无此属性
    val videos: String,
    val tmnMakerModel: String?,//车辆分组列表-无此属性
    val tmnSimMeal: String?,//车辆分组列表-无此属性
    val tmnSimType: String?,//车辆分组列表-无此属性
    val des: String?,
    /**
     * （车速折线图） 当日总里程
     */
    val todayRun: Long?,
    /** 洛克四个灵敏度属性（车辆分组列表可直接，其他页面需编辑车辆进行回调获取） */

    /*车身洛克灵敏度 ”2|2|2|2”
    改值后需要将整个字符串设置到洛克上
    字符顺序分别对应是：
    中控、车门、仪表、后备箱

    灵敏度值：关闭、1、2、3、4、5、6”*/
    val appDoor1: String?,//车身灵敏度

    /*ACC震动 如果字符串为空 设置为”非常敏感”
    ”当心，车辆已解除警戒”
    “1.非常敏感”
    “2.较敏感”
    “3.一般敏感”
    “4.较不敏感”
    “5.不敏感” */
    val appDoor2: String?,//ACC震动当ACC开关状态。由关闭到打开时，才生效
    /*仪表灵敏度 ”2|2|2|14|5”
    灵敏度值：关闭、1、2、3、4、5、6*/
    val appDoor3: String?,//仪表灵敏度 游戏模式震动值设置S*2关3
    /*后备箱开关或休眠震动
    1 开门休眠
    2 开门震动
    3 不开门不休眠*/
    val appDoor4: String?,//后备箱
    /*临时停车
    1.5分钟 2.10分钟 3.30分钟 4.60分钟
    5.100分钟 6.5秒钟*/
    val appDoor5: String?,//临停
    /**
     * 离线时长 端设备心跳指令（车辆最新上线时间点到最新定位时间点）未获取到离线时间点
     * （车辆分组列表直接展示）
     */
    val offlineDuration: String?,//离线时长
    /**
     * （车速折线图）当前车辆是否第一次还是最后一次加载,显示前面和后面按钮
     */
    val accOn: Boolean,

    /**
     * (车速折线图） curAcc 代表的是开车总时长
     */
    val curAcc: Long,//连续震动时长

    /**
     * (车速折线图）当前车辆设备记录行驶里程数
     */
    val tmnMile: String?,

    /** 车辆属性 **/
    val c4: String?,//车辆属性 c4
    val protocols: String?,//车辆属性 protocols
    val coiledDriving:String?//连驾时长
)
