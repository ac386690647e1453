/*
 * Shows one vehicle's live position on an AMap map, with a details panel and a list of five video
 * alarm indicators. initView fills the alarm list and, when a carId extra is present, starts a
 * timer that fires at once and then every 10 seconds. Each tick calls getLocation, which fetches
 * the car's location, fills the detail texts, creates or moves a single marker and sets each
 * alarm's flag from the returned type codes. Both subscriptions are tied to the activity scope
 * through AutoDispose and are also disposed in onDestroy.
 */
package com.qc31.amap

import android.view.View
import android.view.animation.AlphaAnimation

import androidx.recyclerview.widget.LinearLayoutManager

import autodispose2.AutoDispose

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.amap.databinding.PopupRealVideoBinding
import com.qc31.baselibrary.databinding.IncludeRecyclerMathBinding
import com.qc31.baselibrary.utils.toast
import com.qc31.gd_gps.entity.alarm.VideoAlarmEntity
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.maplibrary.MapUtil
import com.qc31.maplibrary.MarkerUtil
import com.qc31.maplibrary.base.BaseMapActivity

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

class PopupActivity : BaseMapActivity<PopupRealVideoBinding>(PopupRealVideoBinding::inflate) {

    /**
     * Lazy, so the inner adapter, whose fields call getString, is only built when initView first
     * touches it and not while the activity is being constructed.
     */
    private val mAdapter by lazy { AlarmAdapter() }
    private lateinit var mRecyclerVB: IncludeRecyclerMathBinding
    private var mMarker: Marker? = null
    /**
     * Holds exactly five entries in a fixed order; getLocation writes to indexes 0 to 4, so
     * initAlarms must have filled the list before the first reply arrives.
     */
    private val alarmsEntity = ArrayList<VideoAlarmEntity>()
    /**
     * Holds the most recent location request; each tick replaces it without disposing the one
     * before.
     */
    private var subscribe: Disposable? = null
    /**
     * Holds the polling timer so startTime and onDestroy can cancel it.
     */
    private var subscribeT: Disposable? = null


    override fun initMap() {
        mAMap.uiSettings.isZoomControlsEnabled = false
        mAMap.uiSettings.isRotateGesturesEnabled = false
        mAMap.uiSettings.isTiltGesturesEnabled = false
        mAMap.uiSettings.isMyLocationButtonEnabled = false
        mAMap.uiSettings.isScaleControlsEnabled = true
    }

    override fun initView() {
        // Binds the included recycler layout by looking up its views inside the popup's root view,
        // rather than inflating a second layout.
        mRecyclerVB = IncludeRecyclerMathBinding.bind(binding.root)
        mRecyclerVB.recyclerView.layoutManager =
            LinearLayoutManager(this@PopupActivity)
        mRecyclerVB.recyclerView.adapter = mAdapter

        // Without a carId extra no timer starts, so the map, the details and the alarm list stay
        // empty.
        val carId = intent.getStringExtra("carId")
        carId?.let {
            startTime(carId)
        }
        // Runs after startTime, but the first tick is posted through the main-thread scheduler, so
        // it only runs after initView has returned and the list is filled.
        initAlarms()

        //开启弹窗透明度动画效果
        val alphaAnim = AlphaAnimation(0.0f, 1.0f)
        alphaAnim.duration = 2000
        binding.flBackground.startAnimation(alphaAnim)
    }

    override fun setListener() {

        // The two listeners switch the content: this one shows the details panel and hides the
        // alarm list, and the next does the reverse.
        binding.rdbMapCarInfo.setOnClickListener {
            binding.flPopLocation.visibility = View.VISIBLE
            mRecyclerVB.recyclerView.visibility = View.GONE
        }

        binding.rdbMapLocation.setOnClickListener {
            binding.flPopLocation.visibility = View.GONE
            mRecyclerVB.recyclerView.visibility = View.VISIBLE
        }

        binding.ivPopupClose.setOnClickListener { this.finish() }
    }

    private fun getLocation(carId: String) {
        subscribe = ServiceHelper.instance.repository
            .getCarLocation("", carId, false)
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe({
                // A null or empty list shows a toast on every tick while the car has no location.
                if (it.list.isNullOrEmpty()) {
                    toast(R.string.toast_no_location_msg, this)
                } else {
                    val carInfo = it.list[0]
                    binding.lrTvPopAcc.setRightText(carInfo.accTime)
                    binding.lrTvPopTime.setRightText(carInfo.time)
                    binding.lrTvPopState.setRightText(
                        carInfo.speed + "  km/h | " + carInfo.drctCn + " | " + carInfo.runStopTime
                    )
                    binding.lrTvPopMile.setRightText(carInfo.preMile + " km | " + carInfo.mile + " km")
                    binding.tvPopAddress.text = carInfo.addr

                    // The marker, the camera and the alarm list are only updated when both
                    // coordinates are non-empty.
                    if (carInfo.glat.isNotEmpty() && carInfo.glng.isNotEmpty()) {
                        val latLng = LatLng(carInfo.glat.toDouble(), carInfo.glng.toDouble())
                        val bmpDes = MarkerUtil.getBitmapDes(
                            this@PopupActivity, carId, carInfo.state,
                            carInfo.drct, carInfo.carName, carInfo.carPlate,
                            carInfo.iconLink, false, carInfo.speed
                        )
                        // One marker is kept for the whole session. The first reply creates it,
                        // and later replies move it and swap its icon.
                        if (mMarker == null) {
                            mMarker = MapUtil.addAndGetMarker(mAMap, latLng, bmpDes)
                        } else {
                            mMarker!!.position = latLng
                            mMarker!!.setIcon(bmpDes)
                        }
                        MapUtil.showMapPopupLatLng(mAMap, latLng, 0.002)

                        // Each code maps to a fixed slot: for example "vsh" in the string sets
                        // index 1 to normal. When the field is null, every flag keeps its previous
                        // value.
                        val videoTypes = carInfo.videoAlarmTypes
                        if (videoTypes != null) {
                            alarmsEntity[0].isNormal = videoTypes.contains("vsm")
                            alarmsEntity[1].isNormal = videoTypes.contains("vsh")
                            alarmsEntity[2].isNormal = videoTypes.contains("vsb")
                            alarmsEntity[3].isNormal = videoTypes.contains("vtb")
                            alarmsEntity[4].isNormal = videoTypes.contains("vsv")
                        }
                        mAdapter.setList(alarmsEntity)
                    }
                }
            }, {
                // Errors without a message are silent. The timer keeps running because it is a
                // separate subscription.
                it.message?.let { it1 -> toast(it1, this) }
            })
    }

    private fun initAlarms() {
        alarmsEntity.clear()
        alarmsEntity.add(
            VideoAlarmEntity(
                R.mipmap.video_alarm_1,
                R.string.desc_video_alarm_1
            )
        )
        alarmsEntity.add(
            VideoAlarmEntity(
                R.mipmap.video_alarm_2,
                R.string.desc_video_alarm_2
            )
        )
        alarmsEntity.add(
            VideoAlarmEntity(
                R.mipmap.video_alarm_3,
                R.string.desc_video_alarm_3
            )
        )
        alarmsEntity.add(
            VideoAlarmEntity(
                R.mipmap.video_alarm_4,
                R.string.desc_video_alarm_4
            )
        )
        alarmsEntity.add(
            VideoAlarmEntity(
                R.mipmap.video_alarm_5,
                R.string.desc_video_alarm_5
            )
        )
    }

    private fun startTime(carId: String) {
        // Cancels any earlier timer so that repeated calls never leave two polls running.
        subscribeT?.dispose()
        subscribeT =
            Flowable.interval(0, 10, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(scopeProvider))
                .subscribe { getLocation(carId) }
    }

    override fun onDestroy() {
        super.onDestroy()
        subscribe?.dispose()
        subscribe = null
        subscribeT?.dispose()
        subscribeT = null
    }

    inner class AlarmAdapter :
        BaseQuickAdapter<VideoAlarmEntity, BaseViewHolder>(R.layout.item_video_alarm) {

        /**
         * normal_ is paired with bg_alarm_normal_ for items whose isNormal is true, and normal
         * with bg_alarm_normal otherwise.
         */
        private val normal_ = getString(R.string.desc_video_alarm_normal_)
        private val normal = getString(R.string.desc_video_alarm_normal)

        override fun convert(holder: BaseViewHolder, item: VideoAlarmEntity) {
            holder.setText(R.id.tvAlarmName, item.alarmTitleId)
            holder.setImageResource(R.id.ivAlarmPic, item.alarmImgId)

            if (item.isNormal) {
                holder.setBackgroundResource(R.id.tvAlarmType, R.drawable.bg_alarm_normal_)
                holder.setText(R.id.tvAlarmType, normal_)
            } else {
                holder.setBackgroundResource(R.id.tvAlarmType, R.drawable.bg_alarm_normal)
                holder.setText(R.id.tvAlarmType, normal)
            }
        }
    }

}
