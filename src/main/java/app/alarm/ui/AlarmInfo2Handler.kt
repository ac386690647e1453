/*
 * Callback for the alarm info screen that does one of three jobs chosen by mode. Mode 0 filters
 * the loaded alarms by a search string and posts the matches to the view model's searchResults.
 * Mode 1 puts a list of the same AlarmDetail type into the adapter. Any other mode opens the media
 * viewer for a list of media items.
 */
package app.alarm.ui

import android.content.Intent
import android.view.View
import com.qc31.gd_gps.entity.AlarmDetail
import com.qc31.gd_gps.entity.AlarmMedia
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmInfoActivity2
import com.qc31.gd_gps.ui.main.monitor.realalarm.MAdapter
import com.qc31.gd_gps.ui.main.monitor.realalarm.MediaInfoActivity
import java.util.Locale

// AlarmInfoActivity2 的回调
class AlarmInfo2Handler(activity: AlarmInfoActivity2,mode: Int) : (Any?) -> Any? {
    private val activity=activity
    private val mode=mode
    override operator fun invoke(p1: Any?): Any? {
        return when(mode){
            //搜索过滤数据:车牌或车名包含关键字(不区分大小写)
            0->{
                val value = p1 as String
                val viewModel = activity.viewModel
                val filtered = viewModel.filteredItems
                // filteredItems is reused: it is cleared, refilled and then posted as the same
                // list object, so observers get that one shared instance each time.
                filtered.clear()
                // Both the key and the fields are upper-cased with Locale.ROOT, so matching
                // ignores case the same way under every device locale. For example, "ab12" matches
                // the plate "AB123".
                val key = value.uppercase(Locale.ROOT)
                for (detail in viewModel.allItems) {
                    if (detail.carPlate.uppercase(Locale.ROOT).contains(key) ||
                        detail.carName.uppercase(Locale.ROOT).contains(key)
                    ) {
                        filtered.add(detail)
                    }
                }
                viewModel.searchResults.postValue(filtered)
                activity.binding.run {
                    //有输入时显示删除按钮
                    searchIcon.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
                }
                Unit
            }
            //过滤数据完成后放进Adapter中
            1->{
                val filtered = p1 as ArrayList<AlarmDetail>?
                when(filtered.isNullOrEmpty()){
                    true->(activity.adapter as MAdapter).setEmptyView(activity.emptyView as View)
                    else->{}
                }
                (activity.adapter as MAdapter).setList(filtered)
                // The title is the type name with the count in parentheses; a typeName of "X" and
                // 3 items gives "X(3)".
                activity.toolbar.setTitle("${activity.typeName}(${filtered!!.size})")
                Unit
            }
            //查看多媒体
            else->{
                val medias = p1 as ArrayList<AlarmMedia.MediaInfo>
                val intent = Intent(activity, MediaInfoActivity::class.java)
                intent.putExtra("title", activity.viewModel.carPlate)
                intent.putExtra("carId", activity.viewModel.carId)
                intent.putParcelableArrayListExtra("data", medias)
                activity.startActivity(intent)
                Unit
            }
        }
    }
}
