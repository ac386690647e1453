package app.alarm

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.api.ApiConfig
import app.rx.ScopedObservable
import app.util2.AppUtils
import app.util2.DateTimeUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AlarmDetail
import com.qc31.gd_gps.ui.main.other.alarm.HandleAlarmInfoActivity
import io.reactivex.rxjava3.core.Observable

/**
 * Row taps of the alarm handling lists (branches 0, 1 and 2 of the alarm event router): 0 an alarm type of
 * AlarmTypeCarFragment, 1 a car of AlarmCarFragment, 2 a child view of an alarm row of
 * HandleAlarmInfoActivity.
 */
class AlarmListClickListener(@JvmField val target: Any, @JvmField val branch: Int) : OnItemClickListener, OnItemChildClickListener {
	override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		if (AppUtils.isFastClick()) return
		when (branch) {
			0 -> {
				val fragment = target as AlarmTypeCarFragment
				val alarmCount = fragment.adapter.data[position]
				val alarmNum = alarmCount.alarmNum
				// When the count is zero the details screen is not opened, because it would have
				// nothing to list.
				if (alarmNum == 0) {
					fragment.showToast(R.string.no_details)
					return
				}
				val requireContext = fragment.requireContext()
				val intent = Intent(requireContext, HandleAlarmInfoActivity::class.java)
				intent.putExtra("title", alarmCount.alarmName)
				// The count travels as a String extra, so the receiver must read it with
				// getStringExtra.
				intent.putExtra("carNum", alarmNum.toString())
				intent.putExtra("alarmId", alarmCount.alarmType)
				requireContext.startActivity(intent)
			}
			else -> {
				val fragment = target as AlarmCarFragment
				val alarmCar = fragment.adapter.data[position]
				val num = alarmCar.num
				if (num == 0) {
					fragment.showToast(R.string.no_details)
					return
				}
				val requireContext2 = fragment.requireContext()
				val intent2 = Intent(requireContext2, HandleAlarmInfoActivity::class.java)
				intent2.putExtra("title", alarmCar.carName)
				intent2.putExtra("carNum", num.toString())
				intent2.putExtra("carId", alarmCar.carId)
				intent2.putExtra("other", true)
				requireContext2.startActivity(intent2)
			}
		}
	}

	override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		val activity = target as HandleAlarmInfoActivity
		var anyChosen: Boolean
		var allChosen = true
		// The tapped view decides the action. The arrow loads the alarm media, the check box
		// toggles selection, and any other child opens the handling popup.
		if (view.id == R.id.arrow) {
			if (AppUtils.isFastClick()) return
			val alarmDetail = activity.getAlarmAdapter().data[position]
			activity.viewModel.carId = alarmDetail.carId
			// The plate is the title that the media screen (AlarmInfoActionHandler 8) shows.
			activity.viewModel.title = alarmDetail.carPlate
			val viewModel = activity.viewModel
			val time = alarmDetail.time
			val alarmType = alarmDetail.alarmType
			viewModel.setLoading(true)
			val source = ApiConfig.instance.queryCarAlarm(viewModel.carId, DateTimeUtil.toCompactTime(time), alarmType) as Observable<Any>
			// The media list goes to noteList, which opens MediaInfoActivity.
			val onNext = AlarmResultConsumer(viewModel, 2)
			val onError = viewModel.errorConsumer
			ScopedObservable(source, AppUtils.wrapProvider(viewModel).scheduler, 5).subscribe(onNext, onError)
			return
		}
		if (view.id != R.id.check) {
			if (AppUtils.isFastClick()) return
			activity.detail = activity.getAlarmAdapter().data[position]
			// The popup is shown only if it is not already showing and the activity is not
			// finishing. Its texts are refreshed on every tap, and the remark is cleared.
			if (!activity.getFirstDialog().isShowing && !activity.isFinishing) {
				activity.getFirstDialog().showAtLocation(activity.window.decorView, 0, 0, 0)
			}
			val popup = activity.getFirstDialog()
			val alarmName = activity.detail!!.alarmName
			val carPlate = activity.detail!!.carPlate
			val views = popup.binding
			(views.secondaryView as TextView).text = carPlate
			(views.primaryView as TextView).text = alarmName
			(views.content as EditText).setText("")
			return
		}
		val alarmDetail = activity.getAlarmAdapter().data[position]
		alarmDetail.isChoose = !alarmDetail.isChoose
		activity.getAlarmAdapter().notifyItemChanged(position)
		val binding = activity.binding
		// This loop sets anyChosen when any alarm in the view model is chosen; the "none" button
		// is selected when none are.
		val alarmIterator = activity.viewModel.allAlarms.iterator()
		while (true) {
			anyChosen = true
			if (!alarmIterator.hasNext()) {
				anyChosen = false
				break
			}
			val next = alarmIterator.next()
			if ((next as AlarmDetail).isChoose) {
				break
			}
		}
		binding.tvNoChoose.isSelected = !anyChosen
		// An empty alarm list counts as all chosen. With no alarms, both buttons are then
		// selected.
		val allIterator = activity.viewModel.allAlarms.iterator()
		while (true) {
			if (!allIterator.hasNext()) {
				allChosen = true
				break
			}
			if (!((allIterator.next() as AlarmDetail).isChoose)) {
				allChosen = false
				break
			}
		}
		binding.tvAllChoose.isSelected = allChosen
	}
}
