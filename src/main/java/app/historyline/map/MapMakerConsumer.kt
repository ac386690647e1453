/*
 * Handles values delivered to MapMakerActivity, with the branch fixed by kind at construction:
 * kind 0 casts the value to MapMarker and applies its style, and any other kind passes the
 * activity to AppSession.setResultOk and then finishes it. A value of the wrong type makes the
 * cast throw.
 */
package app.historyline.map

import app.rx.Consumer2
import com.qc31.amap.ui.historyline.MapMakerActivity
import com.qc31.baselibrary.entity.MapMarker

/**
 * MapMakerActivity 的回调：
 *  - 0：applyMarkerStyle(it)
 *  - 其余：finish() 关闭页面
 */
class MapMakerConsumer(private val activity: MapMakerActivity, private val kind: Int) : Consumer2<Any> {
    override fun accept(obj: Any) {
        when (kind) {
            0 -> {
                val mapMarker = obj as MapMarker
                val initialState: Int = MapMakerActivity.INITIAL_STATE
                activity.applyMarkerStyle(mapMarker)
            }
            else -> {
                val b = obj as Boolean
                com.bumptech.glide.AppSession.setResultOk(activity)
                activity.finish()
            }
        }
    }
}
