/*
 * Carries out RunLineRunFragment's callbacks, with one branch per kind fixed at construction,
 * acting directly on the fragment's map, lines, binding and flags. The branches cover the line
 * color picker, loading a history line and scheduling its drawing, the map type, three line
 * widths, stopping and resetting playback, and toggling panel1. Kind 1 expects a HistoryLine, kind
 * 2 a Boolean and every other kind a View, and a wrong argument type makes the cast throw
 * ClassCastException.
 */
package app.historyline.map

import app.callback.ValueCallback
import android.view.View
import app.binding4.StatsPanelBinding
import app.storage.MmkvHolder
import com.qc31.amap.ui.historyline.RunLineRunFragment
import com.qc31.gd_gps.entity.HistoryLine
import colorpicker.ColorPickerPopup

/**
 * RunLineRunFragment 的回调，[kind] 选择分支：
 *  - 0：在 decorView 上以 lineColor 弹出颜色选择
 *  - 1：保存 countData/locationList，300ms 后执行 LineRunnable(4)
 *  - 2：按选择切换地图类型（1/2）并保存 "mapType"
 *  - 3/4/5：线宽设为 20/28/36，并更新 label7/label8/label9 的选中状态
 *  - 6：清空高亮线的点，隐藏 panel5/panel3/panel1，显示 icon1
 *  - 7：进度归零，重置播放并移除高亮线
 *  - 其余：切换 panel1 的可见性，icon1 与之相反
 */
class RunLineLambda(private val fragment: RunLineRunFragment, private val kind: Int) :
        ValueCallback {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks the argument type; the popup opens over the activity's
                // decorView, starting from the current lineColor.
                p0 as View
                (fragment.colorPicker.value as ColorPickerPopup).showWithColor(
                        fragment.requireActivity().window.decorView,
                        fragment.lineColor
                )
            }
            1 -> {
                val historyLine = p0 as HistoryLine
                val countData = historyLine.countData
                // countData and locationList are stored before the delayed update is posted, so
                // that update and later seek-bar handlers read the new line; View.postDelayed runs
                // it on the UI thread after 300 ms.
                fragment.countData = countData
                fragment.locationList = historyLine.locations
                (fragment.binding as StatsPanelBinding).icon4.postDelayed(
                        LineUpdateRunnable(fragment, historyLine, 4),
                        300L
                )
            }
            2 -> {
                val isStandard = p0 as Boolean
                // A null map skips this assignment, and the elvis below then throws
                // NullPointerException before anything is saved.
                fragment.map?.mapType = if (isStandard) 1 else 2
                MmkvHolder.save(
                        fragment.map?.mapType ?: throw NullPointerException(),
                        "mapType"
                )
            }
            3 -> {
                p0 as View
                // moveDistance also feeds the PolylineOptions width built by RunLineFactory kind
                // 1; the existing lines are updated here so the change shows at once, and a null
                // highlightLine or trackLine is skipped.
                fragment.moveDistance = 20.0f
                fragment.highlightLine?.let { it.width = 20.0f }
                fragment.trackLine?.let { it.width = fragment.moveDistance }
                (fragment.binding as StatsPanelBinding).label7.isSelected = true
                (fragment.binding as StatsPanelBinding).label8.isSelected = false
                (fragment.binding as StatsPanelBinding).label9.isSelected = false
            }
            4 -> {
                p0 as View
                fragment.moveDistance = 28.0f
                fragment.highlightLine?.let { it.width = 28.0f }
                fragment.trackLine?.let { it.width = fragment.moveDistance }
                (fragment.binding as StatsPanelBinding).label7.isSelected = false
                (fragment.binding as StatsPanelBinding).label8.isSelected = true
                (fragment.binding as StatsPanelBinding).label9.isSelected = false
            }
            5 -> {
                p0 as View
                fragment.moveDistance = 36.0f
                fragment.highlightLine?.let { it.width = 36.0f }
                fragment.trackLine?.let { it.width = fragment.moveDistance }
                (fragment.binding as StatsPanelBinding).label7.isSelected = false
                (fragment.binding as StatsPanelBinding).label8.isSelected = false
                (fragment.binding as StatsPanelBinding).label9.isSelected = true
            }
            6 -> {
                p0 as View
                // Clearing the shared polylineOptions and reapplying them empties the highlight
                // line only while playing; togglePlay below runs either way.
                if (fragment.isPlaying) {
                    fragment.isPlaying = false
                    fragment.polylineOptions.points.clear()
                    fragment.highlightLine?.options = fragment.polylineOptions
                }
                // Hides panel5, panel3 and panel1 (8 is GONE) and shows an unselected icon1 (0 is
                // VISIBLE).
                fragment.isFirstLoad = false
                (fragment.binding as StatsPanelBinding).panel5.visibility = 8
                (fragment.binding as StatsPanelBinding).panel3.visibility = 8
                (fragment.binding as StatsPanelBinding).panel1.visibility = 8
                (fragment.binding as StatsPanelBinding).icon1.isSelected = false
                (fragment.binding as StatsPanelBinding).icon1.visibility = 0
                fragment.polylineManager?.togglePlay()
                fragment.autoFollow = false
            }
            7 -> {
                p0 as View
                this.fragment.autoFollow = true
                (fragment.binding as StatsPanelBinding).seekBar.progress = 0
                // The first point is shown only while panel2 is visible; locationList must then be
                // non-null and non-empty.
                if ((fragment.binding as StatsPanelBinding).panel2.visibility == 0) {
                    fragment.showLocation(fragment.locationList!![0])
                }
                this.fragment.polylineManager?.reset()
                // Setting the field to null after remove makes the width branches skip the old
                // line.
                fragment.highlightLine?.remove()
                fragment.highlightLine = null
            }
            else -> {
                // icon1 is set from panel1's new value, so the two end up opposite: if panel1 goes
                // from 0 to 8, icon1 is set to 0.
                p0 as View
                (fragment.binding as StatsPanelBinding).panel1.visibility =
                        if ((fragment.binding as StatsPanelBinding).panel1.visibility == 0) 8 else 0
                (fragment.binding as StatsPanelBinding).icon1.visibility =
                        if ((fragment.binding as StatsPanelBinding).panel1.visibility == 0) 8 else 0
            }
        }
    }
}
