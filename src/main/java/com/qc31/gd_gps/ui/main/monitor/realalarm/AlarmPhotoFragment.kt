/*
 * Shows the photo attached to an alarm: a horizontal strip of media items from the caller's list,
 * plus the time, speed, reason, address and image of the item being shown. The host supplies data
 * through setVideoData, which fills both the strip and the detail views. Taps on the strip swap
 * only the details and the stored coordinates. Tapping the address opens the activity registered
 * as LocationDialogActivity with the current lat and lng as extras, so setVideoData or a tap has
 * to run first for real coordinates to be sent.
 */
package com.qc31.gd_gps.ui.main.monitor.realalarm

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.AutoDispose
import com.qc31.baselibrary.base.LazyFragment
import com.qc31.baselibrary.rx.queryThrottle
import com.qc31.baselibrary.utils.loadStringDImgError
import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.DataHandle
import com.qc31.gd_gps.databinding.FragmentAlarmVideoPhotoBinding
import com.qc31.gd_gps.entity.monitor.AlarmMediaEntity

class AlarmPhotoFragment : LazyFragment<FragmentAlarmVideoPhotoBinding>(FragmentAlarmVideoPhotoBinding::inflate) {

    /**
     * Built on first access, which is the adapter assignment in initView.
     */
    private val mAdapter by lazy { MediaAdapter(false) }

    /**
     * Coordinates of the item whose details are showing; the address click in initEvent reads
     * them.
     */
    private var lat = 0.0
    private var lng = 0.0

    override fun initData() {
    }

    override fun initView(view: View) {
        binding.includeRecycler.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.includeRecycler.recyclerView.adapter = mAdapter
        // The text, image, lat and lng change here, and the adapter index is not moved.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.data[position]
            setVideoDesc(item)
            lat = item.glat.toDouble()
            lng = item.glng.toDouble()
        }
    }

    override fun initEvent() {
        // Throttled so rapid taps open one dialog. Sends the coordinates last set by setVideoData
        // or an item tap, or 0.0/0.0 before the first call.
        binding.tvAlarmAddress.queryThrottle().to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                val context = requireContext()
                context.startActivity(
                    Intent(context, DataHandle.get().getActivity("LocationDialogActivity")).apply {
                        putExtra("lat", lat)
                        putExtra("lng", lng)
                    }
                )
            }
    }

    /**
     * Resets the strip to index 0 before swapping in the new list, so the fresh rows are bound
     * with the first position as current. The details show entity, which need not be the first
     * element of data.
     */
    fun setVideoData(data: List<AlarmMediaEntity.MediaTypeEntity.MediaInfoEntity>, entity: AlarmMediaEntity.MediaTypeEntity.MediaInfoEntity) {
        setVideoDesc(entity)
        mAdapter.setIndex(0)
        mAdapter.setList(data)
        lat = entity.glat.toDouble()
        lng = entity.glng.toDouble()
    }

    /**
     * Shared by setVideoData and item taps. The speed gets the localized unit appended, so a speed
     * of 60 becomes "60 " followed by the unit string.
     */
    private fun setVideoDesc(entity: AlarmMediaEntity.MediaTypeEntity.MediaInfoEntity) {
        binding.apply {
            lrTvAlarmTime.setRightText(entity.time)
            lrTvAlarmSpeed.setRightText("${entity.speed} ${getString(R.string.unit_speed)}")
            lrTvAlarmReason.setRightText(entity.reason)
            tvAlarmAddress.text = entity.addr
            ivAlarmMedia.loadStringDImgError(requireContext(), entity.fullLink)
        }
    }
}
