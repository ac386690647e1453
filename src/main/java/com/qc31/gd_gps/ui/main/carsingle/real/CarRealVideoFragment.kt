/*
 * Shows a two-column grid of live video entries for the car chosen in the shared activity view
 * model, and stops the streams when the screen is hidden, backgrounded or torn down. The car id
 * and the videos string flow from the activity view model into this screen's view model, which
 * turns them into adapter rows. Empty states are shown through load-service callbacks. Stopping
 * first clears the video manager, then asks the view model to close each row that has a uuid, so
 * the adapter must still hold its data at that point.
 */
package com.qc31.gd_gps.ui.main.carsingle.real

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.qc31.baselibrary.base.LazyLoadSirFragment
import com.qc31.baselibrary.callback.EmptyCallback
import com.qc31.baselibrary.utils.toast
import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.Constants
import com.qc31.gd_gps.common.DataHandle
import com.qc31.gd_gps.databinding.FragmentRealVideoBinding
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.ui.adapter.RealVideoAdapter
import com.qc31.gd_gps.ui.main.monitor.CarMonitorViewModel
import com.qc31.gd_gps.ui.video.RealVideoManager
import com.qc31.gd_gps.utils.ToolsUtil

class CarRealVideoFragment : LazyLoadSirFragment<FragmentRealVideoBinding>(FragmentRealVideoBinding::inflate) {
    /**
     * Kept from initView so the delayed check in onPause can use a context without calling
     * requireContext.
     */
    private lateinit var mContext: Context

    private var mAdapter: RealVideoAdapter? = null

    private val mViewModel by viewModels<CarRealVideoViewModel> {
        CarRealVideoVMFactory.getInstance(
            ServiceHelper.instance.repository
        )
    }

    private val mActivityVM by activityViewModels<CarMonitorViewModel>()

    override fun initView(view: View) {
        mContext = requireContext()
        binding.recyclerVideo.layoutManager = GridLayoutManager(requireContext(), 2)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // The adapter is built before the observers so their callbacks can push rows into it; it
        // starts with whatever car id the view model holds now, and later video updates set the id
        // again.
        initRecyclerView()

        mActivityVM.carId.observe(this) {
            mViewModel.carId = it
        }

        mActivityVM.videos.observe(this) {
            // A null value is stored as an empty string, so the view model always holds a non-null
            // string; null and empty both show the "no video" empty view.
            mViewModel.videos = it ?: ""
            if (it.isNullOrEmpty()) {
                loadService.setCallBack(EmptyCallback::class.java) { _, view ->
                    view.findViewById<TextView>(R.id.tv_empty).text =
                        getString(R.string.desc_choose_not_video_car)
                }
                loadService.showCallback(EmptyCallback::class.java)
            } else {
                loadService.showSuccess()
                mAdapter?.setCarId(mViewModel.carId)
                mAdapter?.setList(mViewModel.handleVideos())
            }
        }

        // Runs after the observers are registered; with no car chosen yet, the empty view asks the
        // user to pick one, though a later videos value can replace that view.
        if (mViewModel.carId.isEmpty()) {
            loadService.setCallBack(EmptyCallback::class.java) { _, view ->
                view.findViewById<TextView>(R.id.tv_empty).text =
                    getString(R.string.hint_toast_choose_car)
            }
            loadService.showCallback(EmptyCallback::class.java)
        }

    }

    override fun initEvent() {
        binding.tvRealVideoInfo.setOnClickListener {
            if (mViewModel.carId.isEmpty()) {
                toast(R.string.hint_toast_choose_car, requireContext())
                return@setOnClickListener
            }
            // The target activity class is looked up by name through DataHandle, and the chosen
            // car id travels as the "carId" extra.
            val activity = DataHandle.get().getActivity("PopupActivity")
            val context = requireContext()
            context.startActivity(Intent(context, activity).apply {
                putExtra("carId", mViewModel.carId)
            })
        }
    }

    private fun initRecyclerView() {
        mAdapter = RealVideoAdapter(Constants.userId, mViewModel.carId)
        binding.recyclerVideo.adapter = mAdapter
        mAdapter!!.addFooterView(
            LayoutInflater.from(requireContext()).inflate(
                R.layout.food_view,
                binding.recyclerVideo,
                false
            )
        )
    }

    fun stopVideos() {
        // The manager is cleared before the per-row close requests go to the view model.
        RealVideoManager.clearAllVideo()
        closeVideos()
    }

    private fun closeVideos() {
        mAdapter?.let {
            val data = it.data ?: return
            data.forEach { item ->
                // Entries without a uuid have no open stream to close
                if (item.uuid.isEmpty()) {
                    return@forEach
                }
                mViewModel.closeVideo(item.uuid, item.videoPass, item.videoStream)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the screen is shown again, rows are rebuilt from the stored videos, which restores
        // the entries after stopVideos.
        if (hidden) stopVideos() else mAdapter?.setList(mViewModel.handleVideos())
    }

    override fun onPause() {
        super.onPause()
        // Stop playback once the app has gone to the background
        binding.recyclerVideo.postDelayed({
            if (!ToolsUtil.isAppOnForeground(mContext)) stopVideos()
        }, 500)
    }

    override fun onDestroyView() {
        // Streams are closed while mAdapter still holds its rows; clearing it first would make
        // closeVideos do nothing.
        stopVideos()
        mAdapter = null
        super.onDestroyView()
    }

}
