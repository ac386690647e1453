package com.qc31.amap.widget

import android.content.Context
import android.widget.FrameLayout

/**
 * Des： 地图标注弹窗视图
 */
class MarkerWindowView(context: Context) : FrameLayout(context) {

}
