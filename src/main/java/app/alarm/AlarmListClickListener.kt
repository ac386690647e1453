package app.alarm

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/** Taps on a child view of an alarm row of HandleAlarmInfoActivity: handed to EventRouter branch 2. */
class AlarmListClickListener(@JvmField val target: Any, @JvmField val branch: Int) : OnItemChildClickListener {
	override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		EventRouter(target, 2).onItemChildClick(adapter, view, position)
	}
}
