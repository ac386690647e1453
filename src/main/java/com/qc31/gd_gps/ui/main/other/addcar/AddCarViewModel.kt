/*
 * Holds the add-car form state, loads colour choices, checks required fields and submits the car
 * with two photo parts through ServiceRepository. The UI fills the public fields, subscribes to
 * resultObserver, calls initColors, then calls addCar; missing fields and success are reported by
 * toast.
 */
package com.qc31.gd_gps.ui.main.other.addcar

import autodispose2.AutoDispose
import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.baselibrary.base.BaseEntity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.com.KeyValueEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.utils.NetDataUtil
import com.qc31.gd_gps.utils.ToolsUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject

class AddCarViewModel(private val repository: ServiceRepository) : AutoDisposeViewModel() {
	/**
	 * A PublishSubject delivers only to current subscribers, so the default colour from initColors
	 * is lost unless resultObserver is subscribed first.
	 */
	private val resultSub by lazy { PublishSubject.create<KeyValueEntity>() }
	fun resultObserver(): Observable<KeyValueEntity> = resultSub.hide()

	var carPlate = ""
	var colorIndex = 0
	var carColorId = ""
	var teamId = ""
	var tmnNum = ""
	var simNum = ""
	var tmnSignIndex = 0
	var tmnSign = ""
	var videoPass = ""
	var define: String = ""
	var photoCarPath = ""
	var photoTmnPath = ""
	val colorList: MutableList<KeyValueEntity> = mutableListOf()

	fun initColors() {
		if (NetDataUtil.colors != null) {
			val colors = NetDataUtil.colors!!
			colors.forEach { colorList.add(KeyValueEntity(it.id, it.name)) }
			// Assumes the colour list is non-empty and takes the first entry as the default.
			carColorId = colorList[0].key
			resultSub.onNext(KeyValueEntity("color", colorList[0].value))
		}
	}

	/**
	 * 返回 true 表示有必填项为空（已提示）
	 */
	private fun isParamsOk(): Boolean {
		if (carPlate.isEmpty()) {
			toast(R.string.hint_toast_plate)
			return true
		} else if (teamId.isEmpty()) {
			toast(R.string.hint_toast_choose_team)
			return true
		} else if (tmnNum.isEmpty()) {
			toast(R.string.hint_toast_tmn)
			return true
		} else if (simNum.isEmpty()) {
			toast(R.string.hint_toast_sim)
			return true
		} else if (tmnSignIndex == 2 && tmnSign.isEmpty()) {
			toast(R.string.hint_toast_sign_define)
			return true
		}
		return false
	}

	fun addCar() {
		// A true result means a field was missing and already reported.
		if (isParamsOk()) return
		// Sends the sign index plus one, e.g. index 2 becomes "3"; AutoDispose ends the request
		// with this ViewModel.
		repository.addCar(carPlate, carColorId, simNum, tmnNum, tmnSign, teamId,
				(tmnSignIndex + 1).toString(), videoPass,
				ToolsUtil.getPartByPath("carPhoto", photoCarPath),
				ToolsUtil.getPartByPath("tmnPhoto", photoTmnPath))
				.to(AutoDispose.autoDisposable<BaseEntity>(this))
				.subscribe(Consumer { toast(R.string.toast_add_success) }, getError())
	}
}
