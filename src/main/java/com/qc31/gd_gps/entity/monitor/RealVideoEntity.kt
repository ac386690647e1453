/*
 * Holds the selected camera's stream settings; every field has a default, so a no-argument
 * instance uses stream "1".
 */
package com.qc31.gd_gps.entity.monitor

// 当前选中摄像头
data class RealVideoEntity(
    var uuid: String = "",
    var videoStream: String = "1",//码流 1不分配 主码流   2=分配 次码流
    var videoPass: String = "",//透传码给第三方的参数
    var videoName:String = "" ,//视频地址
    val toast: String = ""
) {
    /**
     * Lists all five properties in the generated data-class shape, but wraps each value in quotes.
     */
    override fun toString(): String {
        return "RealVideoEntity(uuid='$uuid', videoStream='$videoStream', videoPass='$videoPass', videoName='$videoName', toast='$toast')"
    }
}
