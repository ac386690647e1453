package com.qc31.gd_gps.entity

/**
 * "preDrvPicUrl":预留图片(预留图片指的是对预留记录进行采集后所得到的该描记录的人脸图片,如果对该记录没有进行拍照,则该位置的图片为身份证所绑定的图片),
 * "picUrl":实时图片,具体情况看是否存在识别结果如果存在识别结果,那么此处是抓拍到人脸的地址,
 * 如果不存在识别结果(即识别结果字段为空),那么此处的图片是报警触发时对该人员进行的抓拍.
 */
data class IdentityImg(
    val picUrl: String?,
    val preDrvPicUrl: String?
)
