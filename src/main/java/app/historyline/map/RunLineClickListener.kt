/*
 * Routes clicks on RunLineRunFragment's controls to one action picked by kind at construction,
 * reading and writing the fragment's map, binding and flags directly. The zoom branches move the
 * map camera one step, the map-type branch opens the fragment's DirectionPopup, and the location
 * branches show or hide panel2 together with the showTraffic flag. The last branch flips
 * isFirstLoad and makes panel5, panel3 and icon1 follow it.
 */
package app.historyline.map

import android.view.View
import app.binding4.StatsPanelBinding
import app.dialog.DirectionPopup
import app.storage.MmkvHolder
import com.amap.api.maps.CameraUpdateFactory
import com.qc31.amap.ui.historyline.RunLineRunFragment

/**
 * RunLineRunFragment 的点击监听，[kind] 选择分支：
 *  - 0：缩小地图                  - 1：放大地图
 *  - 2：弹出地图类型选择
 *  - 3：显示当前进度对应的定位点信息  - 4：隐藏定位点信息
 *  - 其余：切换 panel5/panel3 的可见性与 icon1 的选中状态
 */
class RunLineClickListener(private val fragment: RunLineRunFragment, private val kind: Int) :
        View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // A null map makes the zoom do nothing; the animation runs for 600 ms with no finish
            // callback.
            0 ->
                    fragment.map?.animateCamera(
                            CameraUpdateFactory.zoomOut(),
                            600L,
                            null
                    )
            1 ->
                    fragment.map?.animateCamera(
                            CameraUpdateFactory.zoomIn(),
                            600L,
                            null
                    )
            // The popup is anchored to icon7; its flag is true when the stored mapType is 1 or
            // none is stored, since the default is 1.
            2 ->
                    (fragment.directionPopup.value as DirectionPopup)
                            .showAnchored(
                                    (fragment.binding as StatsPanelBinding).icon7,
                                    MmkvHolder.defaultMMKV.decodeInt("mapType", 1) == 1
                            )
            3 -> {
                fragment.showTraffic = true
                (fragment.binding as StatsPanelBinding).panel2.visibility = 0
                // Shows the point at the seek bar's position; a null locationList throws, and a
                // progress at or beyond its size is out of range.
                fragment.showLocation(
                        fragment.locationList!![
                                (fragment.binding as StatsPanelBinding)
                                        .seekBar
                                        .progress],
                )
            }
            4 -> {
                fragment.showTraffic = false
                (fragment.binding as StatsPanelBinding).panel2.visibility = 8
            }
            else -> {
                // Visibility 0 is VISIBLE and 8 is GONE, so both panels appear and icon1 is
                // selected exactly when the flipped flag is true.
                fragment.isFirstLoad = fragment.isFirstLoad.not()
                (fragment.binding as StatsPanelBinding).panel5.visibility =
                        (if (fragment.isFirstLoad) 0 else 8)
                (fragment.binding as StatsPanelBinding).panel3.visibility =
                        (if (fragment.isFirstLoad) 0 else 8)
                (fragment.binding as StatsPanelBinding).icon1.isSelected =
                        fragment.isFirstLoad
            }
        }
    }
}
