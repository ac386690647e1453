/*
 * Shows an Android map screen with a popup panel for one vehicle: a list of video alarms, a list
 * of vehicle status rows and a grid of operations, plus GPS details shown in labels. initViews
 * binds the views and subscribes to the toast, countdown and timer streams of the CarStatusPoller
 * view model, initData attaches the button listeners, and onMapReady sets up the map controls.
 * onResume and onPause start and stop polling for the car id stored on the view model. Along with
 * onDestroy they keep the shared AppUtils.busy flag in step with the video image animation.
 * updateGpsInfo reads viewModel.gpsDetail and, while the panel is expanded, also rebuilds the
 * status list through refreshCarInfo.
 */
package com.qc31.amap.ui

import android.util.TypedValue
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.map2.BaseMapActivity
import binding.PopupBinding
import app.binding4.ScrollListBinding
import app.bus.LiveDataBus
import app.zalleno.map.BitmapLruCache
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.bumptech.glide.AppSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.amap.R
import com.qc31.gd_gps.entity.VideoAlarm
import com.qc31.gd_gps.ui.adapter.CarInfoAdapter
import com.qc31.gd_gps.ui.adapter.OperInfoAdapter
import app.config.AppSettings
import app.util2.AppUtils
import app.di.ViewUtils
import app.util3.CommonUtils
import app.callbacks.FunInfoRegistry
import app.callbacks.GpsColumnConfig
import app.callbacks.ViewMode
import app.listener.PopupFunClickListener
import app.singlemap.MarkerClickListener
import app.popup.CarStatusPoller
import app.popup.PopupCallback
import app.popup.PopupClickListener
import app.popup.PopupSupplier
import app.popup.PopupToastConsumer
import app.rx.ScopedObservable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.util2.CarReportUploader
import app.util2.PlateColors
import app.util2.UnitStrings
import app.binding.DualRecyclerBinding

class PopupActivity : BaseMapActivity<PopupBinding>(PopupBinding::inflate) {
	var marker: Marker? = null
	var centerLatLng: LatLng? = null
	lateinit var mInfoVB: ScrollListBinding
	lateinit var mRecyclerVB: DualRecyclerBinding
	/**
	 * Set to false at the end of initViews, so it is true only until the first setup has finished.
	 */
	var firstLoad = true
	var paused = true

	/**
	 * Renames the generated getter so it does not clash on the JVM with the explicit
	 * getViewModel() below.
	 */
	@get:JvmName("viewModelValue")
	val viewModel: CarStatusPoller by viewModels()

	fun getViewModel(): CarStatusPoller = viewModel

	/**
	 * Holds the Lazy itself rather than delegating to it, so callers must read .value to get the
	 * view model.
	 */
	val infoViewModel = viewModels<CarReportUploader>()

	/**
	 * Kept as lazy objects rather than delegated properties, so each supplier runs only on the
	 * first .value access.
	 */
	val firstLazy = ViewUtils.createUnsafeLazy(PopupSupplier(this, 0))

	val driverPopup = ViewUtils.createUnsafeLazy(PopupSupplier(this, 1))

	var videoHeightDp = 240
	private val carInfoAdapter: CarInfoAdapter by ViewUtils.createUnsafeLazy { CarInfoAdapter() }

	/**
	 * Read once from AppSettings when the activity is built; it decides whether listView1 is shown
	 * and whether updateGpsInfo rebuilds the status list.
	 */
	var expanded = AppSettings.mapCarOpen
	val operAdapter: OperInfoAdapter by ViewUtils.createUnsafeLazy { OperInfoAdapter(ViewMode.POPUP) }
	/**
	 * The supplier's result is cast on first access, and a value of another type throws
	 * ClassCastException at that point.
	 */
	private val speedUnit: String by ViewUtils.createUnsafeLazy { PopupSupplier(this, 2).invoke() as String }
	private val mileUnit: String by ViewUtils.createUnsafeLazy { PopupSupplier(this, 3).invoke() as String }
	val alarmAdapter: AlarmAdapter by ViewUtils.createUnsafeLazy { PopupSupplier(this, 4).invoke() as AlarmAdapter }
	/**
	 * Filled by initViews, which clears it first so a repeated call does not add each alarm twice.
	 */
	val alarms = ArrayList<VideoAlarm>()

	override fun initViews() {
		// The size is one eighth of the maximum heap in kilobytes, so a 256 MB heap gives 262144 /
		// 8 = 32768.
		AppUtils.imageCache = BitmapLruCache(
			(Runtime.getRuntime().maxMemory() / 1024).toInt() / 8,
			7
		)

		// 初始化信息面板绑定
		this.mInfoVB = ScrollListBinding.bind(binding.rootView)
		// Both bindings wrap the same root view, so they see the same view tree.
		this.mRecyclerVB = DualRecyclerBinding.bind(binding.rootView)

		// 设置报警列表
		this.mRecyclerVB.listView.layoutManager = LinearLayoutManager(this)
		// First access to alarmAdapter here runs its lazy supplier.
		this.mRecyclerVB.listView.adapter = alarmAdapter

		val carId = this.intent.getStringExtra("carId")
		val vm = this.viewModel
		// Polling restarts only when a car id came with the intent and the view model is not
		// paused, and stopPolling runs first so that only the new id is polled.
		if (carId != null && !vm.paused) {
			vm.stopPolling()
			vm.startPolling(carId)
		}
		// Stored even when null, and onResume skips polling and keeps the panel hidden while it is
		// null.
		vm.currentCarId = carId

		// 设置报警项
		alarms.clear()
		alarms.add(VideoAlarm(R.drawable.video_qiangguang, R.string.text_qiangguang))
		alarms.add(VideoAlarm(R.drawable.video_pengzhuang, R.string.text_pengzhuang))
		alarms.add(VideoAlarm(R.drawable.video_changle, R.string.text_changle))
		alarms.add(VideoAlarm(R.drawable.video_xunhang, R.string.text_xunhang))
		alarms.add(VideoAlarm(R.drawable.video_jinyan, R.string.text_jinyan))

		// 设置车辆信息列表
		this.mInfoVB.listView1.layoutManager = LinearLayoutManager(this)
		this.mInfoVB.listView1.adapter = carInfoAdapter

		this.mInfoVB.icon4.visibility = View.GONE
		// The operation grid is shown only when the login type is "user".
		this.mInfoVB.listView2.visibility = if (AppSession.loginType == "user") View.VISIBLE else View.GONE
		// The grid has six columns.
		this.mInfoVB.listView2.layoutManager = GridLayoutManager(this, 6)
		this.mInfoVB.listView2.adapter = this.operAdapter
		operAdapter.setList(FunInfoRegistry.applyCheckable(ViewMode.POPUP))

		operAdapter.setCheckable(false)
		operAdapter.setOnItemClickListener(
			PopupFunClickListener(this)
		)

		// Toasts are delivered on the main thread, and the subscription is bound to scopeProvider.
		val carInfoObservable = viewModel.observeToast().observeOn(AndroidSchedulers.mainThread())
		ScopedObservable(
			carInfoObservable,
			AppUtils.autoDisposable(scopeProvider).scope,
			1
		).subscribe(
			PopupToastConsumer(this, 0)
		)
		val countdown = viewModel.countdown
		// Unlike the toast and timer streams, this one has no observeOn, so PopupDetailConsumer
		// runs on whatever thread emits the countdown.
		val countdownObservable = CommonUtils.createMapper(
			countdown,
			countdown
		)
		ScopedObservable(
			countdownObservable,
			AppUtils.autoDisposable(scopeProvider).scope,
			1
		).subscribe(
			PopupDetailConsumer(
				this
			)
		)
		// The timer's value is read once here, so the stream is built from the value at setup
		// time.
		val timer = viewModel.timer.value
		val timerObservable = CommonUtils.createMapper(
			timer,
			timer
		).observeOn(AndroidSchedulers.mainThread())
		ScopedObservable(
			timerObservable,
			AppUtils.autoDisposable(scopeProvider).scope,
			1
		).subscribe(
			PopupToastConsumer(this, 1)
		)

		// The LiveData observer is tied to this activity's lifecycle.
		LiveDataBus.get().with("upInfoState", Any::class.java).observe(
			this
		) { PopupCallback(this, 2).invoke(it) }

		// The toggle icon's selected state mirrors expanded, and the list is filled before it is
		// shown.
		this.mInfoVB.icon6.isSelected = this.expanded
		if (this.expanded) {
			refreshCarInfo()
			this.mInfoVB.listView1.visibility = View.VISIBLE
		} else {
			this.mInfoVB.listView1.visibility = View.GONE
		}

		// 该服务器地址下不显示此按钮
		this.mInfoVB.icon5.visibility = if (AppSession.host != "203.0.113.10") View.VISIBLE else View.GONE

		this.mInfoVB.icon6.setOnClickListener(PopupClickListener(this, 4))
		this.mInfoVB.icon3.setOnClickListener(PopupClickListener(this, 5))
		this.mInfoVB.icon1.setOnClickListener(PopupClickListener(this, 6))
		this.mInfoVB.icon2.setOnClickListener(PopupClickListener(this, 7))
		this.mInfoVB.icon4.setOnClickListener(PopupClickListener(this, 8))
		this.mInfoVB.icon5.setOnClickListener(PopupClickListener(this, 9))
		// The splash view fades in from transparent to opaque over two seconds.
		val animation = AlphaAnimation(0f, 1f)
		animation.duration = 2000L
		this.binding.splashView.startAnimation(animation)

		// 仅在动画未运行时启动
		val videoImage = this.binding.videoImage
		CommonUtils.logMessage("***************   ", "    ************", AppUtils.busy)
		// AppUtils.busy is shared across instances and stops the animation from being
		// restarted while it is already playing. onPause and onDestroy reset it, so a later resume
		// plays it again.
		if (!AppUtils.busy) {
			CommonUtils.playAnimation(videoImage, R.anim.anim_unrotate, false)
			AppUtils.busy = true
		}

		// 设置视频容器高度
		val layoutParams = this.binding.videoContainer.layoutParams
		val displayMetrics = this.resources.displayMetrics
		// Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so at a density of 2.0 this gives 480 px, with
		// toInt truncating any fraction.
		layoutParams.height = TypedValue.applyDimension(
			1,
			240f,
			displayMetrics
		).toInt()
		// Assigning the params back makes the container request a new layout at the new height.
		this.binding.videoContainer.layoutParams = layoutParams
		this.firstLoad = false
		this.mInfoVB.panel.visibility = View.GONE
	}

	override fun initData() {
		this.binding.btnMarker.setOnClickListener(
			PopupClickListener(this, 10)
		)
		binding.btnPrev.setOnClickListener(
			PopupClickListener(this, 11)
		)
		binding.btnLocate.setOnClickListener(
			PopupClickListener(this, 0)
		)
		ViewUtils.onClick(
			this.binding.expandButton,
			PopupCallback(this, 0)
		)
		binding.btnCenter.setOnClickListener(
			PopupClickListener(this, 1)
		)
		binding.btnFold.setOnClickListener(
			PopupClickListener(this, 2)
		)
		this.binding.btnSettings.setOnClickListener(
			PopupClickListener(this, 3)
		)
	}

	override fun onMapReady() {
		// Turns off the zoom buttons, rotation, tilt and the my-location button, and shows the
		// scale bar.
		map2.uiSettings.apply {
			isZoomControlsEnabled = false
			isRotateGesturesEnabled = false
			isTiltGesturesEnabled = false
			isMyLocationButtonEnabled = false
			isScaleControlsEnabled = true
		}

		map2.setOnMarkerClickListener(
			MarkerClickListener(this, 2)
		)
	}

	/**
	 * Clears busy so the next screen can start the animation again, and empties the image cache
	 * that initViews placed in AppUtils.
	 */
	public override fun onDestroy() {
		super.onDestroy()
		val videoImage = this.binding.videoImage
		AppUtils.busy = false
		videoImage.clearAnimation()
		val cache = AppUtils.imageCache
		cache?.evictAll()
	}

	/**
	 * Stops polling and hides the panel, then marks the view model as paused so initViews will not
	 * restart polling.
	 */
	public override fun onPause() {
		super.onPause()
		this.viewModel.stopPolling()
		val videoImage = this.binding.videoImage
		AppUtils.busy = false
		videoImage.clearAnimation()
		this.binding.panel.visibility = View.GONE
		this.viewModel.paused = true
	}

	public override fun onResume() {
		super.onResume()
		// Cleared before polling restarts, because initViews restarts polling only while this flag
		// is false.
		this.viewModel.paused = false
		val carId = this.viewModel.currentCarId
		if (carId != null) {
			this.viewModel.startPolling(carId)
			val videoImage = this.binding.videoImage
			CommonUtils.logMessage("***************   ", "    ************", AppUtils.busy)
			if (!AppUtils.busy) {
				CommonUtils.playAnimation(videoImage, R.anim.anim_unrotate, false)
				AppUtils.busy = true
			}
			this.binding.panel.visibility = View.VISIBLE
		}

		// The operation list is rebuilt on every resume, so it follows FunInfoRegistry's current
		// state.
		operAdapter.setList(FunInfoRegistry.applyCheckable(ViewMode.POPUP))
	}

	/**
	 * With a null gpsDetail the labels keep their old text, but the status list is still rebuilt
	 * from the null detail while the panel is expanded.
	 */
	fun updateGpsInfo() {
		val gpsDetail = viewModel.gpsDetail
		if (gpsDetail != null) {

			// 速度显示：数值和单位，下一行为名称
			val speedText = CommonUtils.concatFive(
				gpsDetail.speed,
				" ",
				UnitStrings.speed,
				"\n",
				this.speedUnit
			)
			this.mInfoVB.label2.text = speedText
			this.mInfoVB.scrollText1.text = gpsDetail.runStopTime

			// 里程显示：数值和单位，下一行为名称
			val mileUnitText = UnitStrings.mile
			val mileText = CommonUtils.concatFive(
				gpsDetail.preMile,
				" ",
				mileUnitText,
				"\n",
				this.mileUnit
			)
			this.mInfoVB.label1.text = mileText

			// 当前里程显示：单位在数字后方
			val currentMileText = CommonUtils.concatThree(gpsDetail.mile, " ", mileUnitText)
			this.mInfoVB.scrollText2.text = currentMileText

			// 时间显示
			val timeText = CommonUtils.concatThree(this.getString(R.string.tx_time), ":", gpsDetail.time)
			this.mInfoVB.label3.text = timeText

			// 卫星颗数显示
			val satlText = this.getString(R.string.tx_satellite) +
					gpsDetail.satl.split("-")[0]
			this.mInfoVB.label7.text = satlText

			// 信号显示
			val sgnText = this.getString(R.string.tx_signal) +
					gpsDetail
						.sgn
						.split("-")[0]
			this.mInfoVB.label8.text = sgnText

			PlateColors.setStateText(this.mInfoVB.label4, gpsDetail.state)

			// 车牌号或车名逻辑
			val plateText = if ((viewModel.showPlate)) {
				gpsDetail.carPlate
			} else {
				gpsDetail.carName
			}

			PlateColors.setPlateStyle(
				this.mInfoVB.label5,
				this.mInfoVB.label6,
				gpsDetail.plateColor,
				gpsDetail.plateColorCode,
				plateText
			)
		}
		if (this.expanded) {
			refreshCarInfo()
		}
	}

	fun refreshCarInfo() {
		this.carInfoAdapter.setList(GpsColumnConfig.buildLocationStatuses(viewModel.gpsDetail))
	}

	/**
	 * Declared inner so it can call the activity's getString, and both state texts are resolved
	 * once when the adapter is built.
	 */
	inner class AlarmAdapter : BaseQuickAdapter<VideoAlarm, BaseViewHolder>(R.layout.video_alarm_item) {
		val normalText: String = getString(R.string.text_alarm_normal)
		val abnormalText: String = getString(R.string.text_alarm_abnormal)
		override fun convert(holder: BaseViewHolder, item: VideoAlarm) {

			// 项目名称
			holder.setText(
				R.id.tv_project_name,
				item.alarmTitleId
			)

			// 项目图标
			holder.setImageResource(
				R.id.iv_project_icon,
				item.alarmImgId
			)

			// 根据状态设置背景和文字
			if (item.isNormal) {
				holder.setBackgroundResource(
					R.id.tv_project_state,
					R.drawable.state_normal
				)
				holder.setText(R.id.tv_project_state, this.normalText)
			} else {
				holder.setBackgroundResource(
					R.id.tv_project_state,
					R.drawable.state_abnormal
				)
				holder.setText(R.id.tv_project_state, this.abnormalText)
			}
		}
	}

	companion object {
		const val INITIAL_FLAG = 0
		const val DEBOUNCE_MS = 500L
	}
}
