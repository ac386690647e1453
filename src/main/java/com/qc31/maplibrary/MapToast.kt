/*
 * Turns an AMap SDK result code into a readable Chinese message, writes a bordered block about it
 * to the Android log, and returns the message so a caller can show it instead of a toast. Each
 * known code throws an AMapException holding its text, and the function's own catch logs that text
 * and returns it. Unknown codes skip the throw and return a generic failure string with the code
 * appended. The border row is built once when the object initializes, and every log line goes
 * through a single Log.i sink under one tag.
 */
package com.qc31.maplibrary

import android.util.Log
import com.amap.api.services.core.AMapException

/**
 * 错误详情，可直接替换toast显示
 */
object MapToast {
    /**
     * Tag attached to every Log.i entry written by print.
     */
    const val TAG = "AMAP_ERROR"
    const val BOARD_CHAR = "|"
    const val LINE_CHAR = "="
    const val LENGTH = 80
    /**
     * Filled once in init with LENGTH copies of LINE_CHAR, giving an 80-character row of "=";
     * logError prints it above, between and below its sections.
     */
    var LINE = ""

    init {
        var sb = StringBuilder()
        for (i in 0 until LENGTH) {
            sb.append(LINE_CHAR)
        }
        LINE = sb.toString()
    }

    /**
     * For example, 1802 throws, is caught below, and returns the socket-timeout text; an unlisted
     * code such as 9999 returns "查询失败：9999" without any exception.
     */
    fun showerror(rCode: Int): String {
        try {
            // 以下部分代码 是对错误码的分析解读,可从错误码文档中查询详细原因
            // 错误码参考 ：http://lbs.amap.com/api/android-sdk/guide/map-tools/error-code
            if (rCode == 4000) {
                throw AMapException("短串分享认证失败")
            } else if (rCode == 4001) {
                throw AMapException("短串请求失败")
            } else when(rCode) {
                1100 -> throw AMapException("请求服务响应错误")
                1101 -> throw AMapException("引擎返回数据异常")
                1102 -> throw AMapException("服务端请求链接超时")
                1103 -> throw AMapException("读取服务结果超时")
                1200 -> throw AMapException("请求参数非法")
                1201 -> throw AMapException("缺少必填参数")
                1202 -> throw AMapException("请求协议非法")
                1203 -> throw AMapException("其他未知错误")
                1800 -> throw AMapException("没有对应的错误")
                1801 -> throw AMapException("协议解析错误 - ProtocolException")
                1802 -> throw AMapException("socket 连接超时 - SocketTimeoutException")
                1803 -> throw AMapException("url异常 - MalformedURLException")
                1804 -> throw AMapException("未知主机 - UnKnowHostException")
                1806 -> throw AMapException("http或socket连接失败 - ConnectionException")
                1900 -> throw AMapException("未知错误")
                1901 -> throw AMapException("无效的参数 - IllegalArgumentException")
                1902 -> throw AMapException("IO 操作异常 - IOException")
                1903 -> throw AMapException("空指针异常 - NullPointException")
                2000 -> throw AMapException("tableID格式不正确不存在")
                2001 -> throw AMapException("ID不存在")
                2002 -> throw AMapException("服务器维护中")
                2003 -> throw AMapException("key对应的tableID不存在")
                2100 -> throw AMapException("找不到对应的userid信息,请检查您提供的userid是否存在")
                2101 -> throw AMapException("App key未开通“附近”功能,请注册附近KEY")
                2200 -> throw AMapException("已开启自动上传")
                2201 -> throw AMapException("USERID非法")
                2202 -> throw AMapException("NearbyInfo对象为空")
                2203 -> throw AMapException("两次单次上传的间隔低于7秒")
                2204 -> throw AMapException("Point为空，或与前次上传的相同")
                3000 -> throw AMapException("规划点（包括起点、终点、途经点）不在中国陆地范围内")
                3001 -> throw AMapException("规划点（起点、终点、途经点）附近搜不到路")
                3002 -> throw AMapException("路线计算失败，通常是由于道路连通关系导致")
                3003 -> throw AMapException("起点终点距离过长")
                1001 -> throw AMapException("用户签名未通过")
                1002 -> throw AMapException("用户key不正确或过期")
                1003 -> throw AMapException("请求服务不存在")
                1004 -> throw AMapException("访问已超出日访问量")
                1005 -> throw AMapException("用户访问过于频繁")
                1006 -> throw AMapException("用户IP无效")
                1007 -> throw AMapException("用户域名无效")
                1008 -> throw AMapException("用户MD5安全码未通过")
                1009 -> throw AMapException("请求key与绑定平台不符")
                1010 -> throw AMapException("IP访问超限")
                1011 -> throw AMapException("服务不支持https请求")
                1012 -> throw AMapException("权限不足，服务请求被拒绝")
                1013 -> throw AMapException("开发者删除了key，key被删除后无法正常使用")
                else -> {
                    logError("查询失败", rCode)
                    return "查询失败："+rCode
                }
            }
        }catch (e: Exception) {
            // Catches both the messages thrown above and any other exception raised inside the
            // try, then logs and returns that exception's message.
            logError(e.message, rCode)
            return e.message!!
        }
    }

    /**
     * Each piece is its own Log.i entry, so the block appears as separate log lines: banner,
     * heading, banner, info, code, hint text, banner.
     */
    private fun logError(info: String?, errorCode: Int) {
        print(LINE)
        print("                                   错误信息                                     ")
        print(LINE)
        print(info)
        print("错误码: $errorCode")
        print("                                                                               ")
        print("如果需要更多信息，请根据错误码到以下地址进行查询")
        print("  http://lbs.amap.com/api/android-sdk/guide/map-tools/error-code/")
        print("如若仍无法解决问题，请将全部log信息提交到工单系统，多谢合作")
        print(LINE)
    }

    /**
     * Wraps info into rows LENGTH wide with BOARD_CHAR at both ends, leaving 78 characters inside.
     * A 100-character string prints its first 78 characters, then recurses on the last 22, which
     * get 56 spaces of padding. A string of exactly 78 characters takes the split branch, and its
     * empty remainder prints as 78 spaces between borders.
     */
    private fun printLog(info: String) {
        //判断字符串是否能放入一行边框内
        if (info.length < LENGTH - 2) {
            var sb = StringBuilder().append(BOARD_CHAR).append(info)
            // Within this branch count runs from 1, for a 77-character string, up to 78, for an
            // empty one.
            val count = LENGTH - 2 - info.length
            if (count > 0) {
                for (i in 0 until count) {
                    sb.append(" ")
                }
            }
            print(sb.append(BOARD_CHAR).toString())
        } else {
            //超出一行,则先取出一行宽度的字符串
            val line1 = info.substring(0, LENGTH - 2)
            print("$BOARD_CHAR$line1$BOARD_CHAR")
            //截取剩余的字符串，递归判断
            val line2 = info.substring(LENGTH - 2)
            printLog(line2)
        }
    }

    /**
     * Every row from logError and printLog passes through here at info level under TAG.
     */
    private fun print(info: String?) {
        Log.i(TAG, info)
    }
}
