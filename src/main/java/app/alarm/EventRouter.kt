/*
 * Routes list taps, child-view taps, activity results and a LoadSir transport callback for many
 * screens through one class. Each method switches on branch, casts target to the owner type that
 * branch expects, and then reads or updates that owner's adapter, view model or views. Each method
 * has an else case that catches every unlisted branch value. A target that does not match the
 * branch fails at the cast with a ClassCastException. No state is kept here beyond target and
 * branch, so every instance serves exactly one owner and one callback role.
 */
package app.alarm

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.alarm2.ChannelFragment
import app.api.ApiConfig
import app.choose2.ChooseTeamFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kingja.loadsir.core.Transport
import com.qc31.amap.ui.player.RealPlayerActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AlarmDetail
import com.qc31.gd_gps.entity.NewPhoto
import com.qc31.gd_gps.entity.RealVideoInfo
import com.qc31.gd_gps.entity.TeamsAndCars
import com.qc31.gd_gps.ui.main.other.alarm.HandleAlarmInfoActivity
import com.qc31.gd_gps.ui.main.other.device.DeviceErrorActivity
import com.qc31.gd_gps.ui.main.other.device.DeviceInfoActivity
import com.qc31.gd_gps.ui.main.other.oil.OilElectricActivity
import app.addcar.VideoPassPopup
import app.addcar.PassPopupWindow
import app.addcar.PassUtils
import app.car.picker.HistoryCarFragment
import app.util2.AppUtils
import app.util2.DateTimeUtil
import app.rx.ScopedObservable
import io.reactivex.rxjava3.core.Observable
import androidx.fragment.app.Fragment
import com.qc31.gd_gps.choose.car.ChooseCarFragment
import fee.CarFeeFragment
import fee.FeeBaseFragment

// branch selects which of the shared callbacks this instance serves
class EventRouter(@JvmField val target: Any, @JvmField val branch: Int) : OnItemClickListener, OnItemChildClickListener, Transport, ActivityResultCallback<Any?> {
	/**
	 * Handles branches 0, 1, 5, 9, 12, 13 and 14. Every other value, including the child-click and
	 * result branches, falls to the else case and treats target as a ChooseCarFragment.
	 */
	override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		val clickUtil = AppUtils
		val owner = target
		when (branch) {
			0 -> {
				// The fast-click guard returns before any intent is built, so a rapid second tap
				// starts nothing.
				if (clickUtil.isFastClick()) return
				val fragment = owner as AlarmTypeCarFragment
				val alarmCount = fragment.adapter.data[position]
				val alarmNum = alarmCount.alarmNum
				// A zero count shows a toast instead of opening the handling screen with nothing
				// to list.
				if (alarmNum == 0) {
					fragment.showToast(R.string.no_details)
					return
				}
				val requireContext = fragment.requireContext()
				val intent = Intent(requireContext, HandleAlarmInfoActivity::class.java)
				intent.putExtra("title", alarmCount.alarmName)
				// The count is sent as a String. For example, alarmNum 7 becomes "7". The alarm
				// type goes under the alarmId key.
				intent.putExtra("carNum", alarmNum.toString())
				intent.putExtra("alarmId", alarmCount.alarmType)
				requireContext.startActivity(intent)
			}
			1 -> {
				if (clickUtil.isFastClick()) return
				val fragment = owner as AlarmCarFragment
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
				// The per-car variant sends carId together with other=true in place of alarmId.
				intent2.putExtra("carId", alarmCar.carId)
				intent2.putExtra("other", true)
				requireContext2.startActivity(intent2)
			}
			5 -> {
				val popup = owner as VideoPassPopup
				val passAdapter = popup.adapter
				// The tapped item reaches the callback before the popup is dismissed.
				popup.callback.invoke(passAdapter.data[position])
				popup.dismiss()
			}
			9 -> {
				val fragment = owner as ChannelFragment
				val info = fragment.getAdapter().data[position] as RealVideoInfo
				// Checked channels are counted before the toggle, and that count decides whether
				// the tapped channel may be unchecked.
				val checkedList = ArrayList<RealVideoInfo>()
				for (realVideoInfo in fragment.getAdapter().data) {
					if ((realVideoInfo as RealVideoInfo).isChecked) {
						checkedList.add(realVideoInfo)
					}
				}
				val onChannelsChanged = fragment.onChannelsChanged
				// With two or more checked, the tapped row flips freely. For example, with two
				// checked, tapping one of them leaves one checked.
				if (checkedList.size > 1) {
					info.isChecked = !info.isChecked
					adapter.notifyItemChanged(position)
					// The whole adapter list is passed on, not only the checked entries.
					onChannelsChanged.invoke(fragment.getAdapter().data)
				} else {
					// With at most one checked, the last checked channel cannot be cleared:
					// tapping it shows a toast. Tapping an unchecked row checks it, so one checked
					// can become two.
					if (info.isChecked) {
						val requireContext3 = fragment.requireContext()
						com.bumptech.glide.AppSession.showToast(R.string.can_not_jianhuo, requireContext3)
						return
					}
					info.isChecked = true
					adapter.notifyItemChanged(position)
					onChannelsChanged.invoke(fragment.getAdapter().data)
				}
			}
			12 -> {
				val activity = owner as DeviceErrorActivity
				val exc = activity.adapter.data[position]
				val intent3 = Intent(activity, DeviceInfoActivity::class.java)
				val realName = exc.real_name
				// The title is the real name followed by the count in parentheses. For example,
				// "GPS" with count 3 gives "GPS(3)".
				intent3.putExtra("title", "" + realName + "(" + exc.count + ")")
				intent3.putExtra("data", exc.name)
				activity.startActivity(intent3)
			}
			13 -> {
				val fragment = owner as HistoryCarFragment
				val activity = fragment.activity
				if (activity != null) {
					// The keyboard is hidden only while the fragment is attached to an activity.
					com.bumptech.glide.AppHelpers.hideSoftInput(activity)
				}
				fragment.adapter.selectedPosition = position
				// The whole list is redrawn so the previously selected row also loses its
				// highlight.
				adapter.notifyDataSetChanged()
				fragment.viewModel.selectedCar = fragment.adapter.data[position]
			}
			14 -> {
				val popup = owner as PassPopupWindow
				// The adapter comes from the popup's lazy value, so it is created on first access.
				val passAdapter = popup.adapter.value
				popup.listener.invoke(passAdapter.data[position])
				popup.dismiss()
			}
			else -> {
				// The car chooser's row tap (a car is picked, or a team row opens that team's cars).
				val fragment = owner as ChooseCarFragment
				fragment.onCarClick(adapter as ChooseCarFragment.ChooseCarAdapter, position)
			}
		}
	}

	/**
	 * Handles branch 2 (alarm handling list) and 15 (channel pass picker). Every other value falls
	 * to the else case as a ChooseTeamFragment team row.
	 */
	override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		val clickUtil = AppUtils
		val owner = target
		var anyChosen: Boolean
		when (branch) {
			2 -> {
				val activity = owner as HandleAlarmInfoActivity
				var allChosen = true
				// The tapped view decides the action. The arrow loads the alarm media, the check
				// box toggles selection, and any other child opens the handling popup.
				if (view.id == R.id.arrow) {
					if (clickUtil.isFastClick()) return
					// The car id and title are stored on the view model before the request, so the
					// result consumer can read them.
					val alarmDetail = activity.getAlarmAdapter().data[position]
					activity.viewModel.carId = alarmDetail.carId
					// The plate is the title that the media screen (AlarmInfoActionHandler 8) shows.
					activity.viewModel.title = alarmDetail.carPlate
					val viewModel = activity.viewModel
					val time = alarmDetail.time
					val alarmType = alarmDetail.alarmType
					viewModel.setLoading(true)
					// The alarm time is converted with DateTimeUtil.toCompactTime before being
					// sent with the car id and alarm type.
					val source = ApiConfig.instance.queryCarAlarm(viewModel.carId, DateTimeUtil.toCompactTime(time), alarmType) as Observable<Any>
					val scope = AppUtils.wrapProvider(viewModel)
					// The media list goes to noteList, which opens MediaInfoActivity.
					val onNext = AlarmResultConsumer(viewModel, 2)
					val onError = viewModel.errorConsumer
					// Emissions go to AlarmResultConsumer in mode 2 and errors to the view model's
					// errorConsumer. The return stops the check-box logic below from running.
					ScopedObservable(source, scope.scheduler, 5).subscribe(onNext, onError)
					return
				}
				if (view.id != R.id.check) {
					if (clickUtil.isFastClick()) return
					activity.detail = activity.getAlarmAdapter().data[position]
					// The popup is shown only if it is not already showing and the activity is not
					// finishing. Its fields are refilled in either case, with the plate, the alarm
					// name and an emptied input.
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
				// After the toggle, both summary selectors are recomputed from viewModel.allAlarms
				// rather than from the adapter's rows.
				alarmDetail.isChoose = !alarmDetail.isChoose
				activity.getAlarmAdapter().notifyItemChanged(position)
				val binding = activity.binding
				// This loop sets anyChosen when any alarm in the view model is chosen; tvNoChoose
				// is selected when none are.
				val alarmIterator = activity.viewModel.allAlarms.iterator()
				// anyChosen is reset to true on each pass and becomes false only when the iterator
				// runs out. For example, [unchosen, chosen] stops on the second item with true, so
				// tvNoChoose is deselected.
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
				val binding2 = activity.binding
				// An empty alarm list counts as all chosen. With no alarms, tvAllChoose and
				// tvNoChoose are then both selected.
				val allIterator = activity.viewModel.allAlarms.iterator()
				// The first unchosen alarm makes allChosen false and stops the scan.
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
				binding2.tvAllChoose.isSelected = allChosen
			}
			15 -> {
				val page = owner as VideoPassPopup
				// The tapped row's index is recorded before the drop-down opens, presumably so the
				// chosen number can be applied to that row.
				page.selectedIndex = position
				val popup = page.lazyValue.value as PassPopupWindow
				// Options already in selectedPasses are skipped, keeping the option order. For
				// example, options [1,2,3,4] with {2} taken give [1,3,4]. An empty result still
				// opens the drop-down.
				val freeNumbers = ArrayList<Int>()
				val numberIterator = PassUtils.passOptions.iterator()
				while (numberIterator.hasNext()) {
					val element = (numberIterator.next() as Number).toInt()
					if (!PassUtils.selectedPasses.contains(element)) {
						freeNumbers.add(element)
					}
				}
				popup.adapter.value.setList(freeNumbers)
				popup.showAsDropDown(view)
			}
			else -> {
				if (clickUtil.isFastClick()) return
				val fragment = owner as ChooseTeamFragment
				val teamsAdapter = fragment.teamsAdapter
				val teamsAndCars = teamsAdapter.data[position] as TeamsAndCars
				// The checks run in order, and only the first one that matches shows its toast.
				// Under restricted only noAuth is checked, not a zero car count. With carNum 300
				// and both limits on, the 500 check passes and the 100 check shows its toast.
				if (fragment.restricted && teamsAndCars.noAuth) {
					val requireContext = fragment.requireContext()
					com.bumptech.glide.AppSession.showToast(R.string.no_choose_all_team, requireContext)
				} else if (!fragment.restricted && teamsAndCars.carNum <= 0) {
					val requireContext2 = fragment.requireContext()
					com.bumptech.glide.AppSession.showToast(R.string.device_none, requireContext2)
				} else if (fragment.limitTo500 && teamsAndCars.carNum > 500) {
					val requireContext3 = fragment.requireContext()
					com.bumptech.glide.AppSession.showToast(R.string.more_500_kuang, requireContext3)
				} else if (fragment.limitTo100 && teamsAndCars.carNum > 100) {
					val requireContext4 = fragment.requireContext()
					com.bumptech.glide.AppSession.showToast(R.string.more_100_kuang, requireContext4)
				} else {
					val requireActivity = fragment.requireActivity()
					val intent = Intent()
					intent.putExtra("teamId", teamsAndCars.teamId)
					intent.putExtra("carNum", teamsAndCars.carNum.toString())
					intent.putExtra("teamName", teamsAndCars.teamName)
					intent.putExtra("no_auth", teamsAndCars.noAuth)
					// -1 is Activity.RESULT_OK. The extras are returned to the caller before the
					// hosting activity finishes.
					requireActivity.setResult(-1, intent)
					fragment.requireActivity().finish()
				}
			}
		}
	}

	/**
	 * Branches 4 and 8 and the else case expect an ActivityResult. Branch 7 expects a List of
	 * picked items.
	 */
	override fun onActivityResult(result: Any?) {
		val owner = target
		when (branch) {
			4 -> {
				val intent = (result as ActivityResult).data
				// When intent is null nothing is applied.
				if (intent != null) {
					val realPlayerActivity = owner as RealPlayerActivity
					realPlayerActivity.applyIntentExtras(intent, true)
				}
			}
			7 -> {
				val list = result as List<*>
				if (list.isNotEmpty()) {
					val fragment = owner as FeeBaseFragment<*>
					// Picks are capped at the remaining slots. For example, remainingSlots 2 with
					// 5 picked keeps 2.
					val count = Math.min(fragment.currentViewModel.remainingSlots, list.size)
					if (fragment.isMultiSelect) {
						fragment.currentViewModel.onPhotosUpdated(ArrayList(list.take(count)) as ArrayList<NewPhoto>)
					} else {
						val model = fragment.currentViewModel
						val picked = list.take(count)
						val photosData = model.photos
						val photos = model.photoList
						// With no slots left the list is empty, and the unchanged photos are
						// reposted.
						if (picked.isEmpty()) {
							photosData.postValue(photos)
						} else {
							// Each Uri fills the NewPhoto at index photoCount, and the count then
							// advances. For example, max 6, count 2 and two picks give count 4 and
							// remaining 2. This assumes photoList already holds an entry at each
							// of those indexes.
							for (uri in picked as List<Uri>) {
								(photos[model.photoCount] as NewPhoto).uri = uri
								model.photoCount++
							}
							model.remainingSlots = model.maxPhotos - model.photoCount
							photosData.postValue(photos)
							model.changed = true
						}
					}
				}
			}
			8 -> {
				val intent2 = (result as ActivityResult).data
				if (intent2 != null) {
					val stringExtra = intent2.getStringExtra("carId")
					// A missing carId becomes an empty string. The car name goes to setRightText
					// as it arrives, possibly null.
					val carId = stringExtra ?: ""
					val stringExtra2 = intent2.getStringExtra("carName")
					val fragment = owner as CarFeeFragment
					fragment.binding.carSelect.setRightText(stringExtra2)
					val viewModel = fragment.carViewModel
					viewModel.carId = carId
					// Posting to carIdData lets observers react, while the plain carId field holds
					// the same value for direct reads.
					viewModel.carIdData.postValue(carId)
				}
			}
			else -> {
				val intent3 = (result as ActivityResult).data
				if (intent3 != null) {
					val stringExtra3 = intent3.getStringExtra("carId")
					val carId = stringExtra3 ?: ""
					val stringExtra4 = intent3.getStringExtra("carName")
					// Unlike branch 8, a missing car name is shown as an empty string.
					val carName = (stringExtra4 ?: "")
					val oilElectricActivity = owner as OilElectricActivity
					oilElectricActivity.viewModel.carId = carId
					oilElectricActivity.mChooseVB.chooseItem.setRightText(carName)
				}
			}
		}
	}

	/**
	 * Whatever the branch, target must be a Fragment here. Its string resource supplies the
	 * cancel-order label.
	 */
	override fun order(context: Context, view: View) {
		val owner = target
		(view.findViewById<TextView>(R.id.tv_cancel_order)).text = (owner as Fragment).getString(R.string.cancel_order)
	}

}
