/*
 * Lets the user pick a video channel, a resolution, a stream type, a storage type and a start and
 * end time, then asks the fragment view model to search history video for the car chosen in the
 * activity-scoped view model. Car id, name and video string arrive through the activity view
 * model's LiveData and are copied into mViewModel. Once videos exist, the form shows text for the
 * indices stored in mViewModel. The shared popup and date picker write the user's choices back
 * there. The sure button calls getTmVideosInfo, and each result from getEntitySub opens
 * HistoryVideoInfoActivity and posts the list on LiveDataBus.
 */
package com.qc31.gd_gps.ui.main.carsingle.history

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import autodispose2.AutoDispose
import com.qc31.baselibrary.base.LazyLoadSirFragment
import com.qc31.baselibrary.callback.EmptyCallback
import com.qc31.baselibrary.custom.timer.CustomDatePicker
import com.qc31.baselibrary.custom.timer.DateFormatUtils
import com.qc31.baselibrary.rx.LiveDataBus
import com.qc31.baselibrary.utils.MLog
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.FragmentPriviRaVideoBinding
import com.qc31.gd_gps.databinding.IncludeChooseFastTimeBinding
import com.qc31.gd_gps.databinding.IncludeSelectSureBinding
import com.qc31.gd_gps.databinding.IncludeTabChangeBinding
import com.qc31.gd_gps.entity.com.KeyValueEntity
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import com.qc31.gd_gps.ui.main.monitor.CarMonitorViewModel
import com.qc31.gd_gps.ui.popup.KeyValuePopup
import com.qc31.gd_gps.utils.DataUtil

class PriviRaVideoFragment :
    LazyLoadSirFragment<FragmentPriviRaVideoBinding>(FragmentPriviRaVideoBinding::inflate) {
    /**
     * Scoped to the hosting activity, so the car chosen on another screen reaches this fragment
     * through its LiveData.
     */
    private val mActivityVM: CarMonitorViewModel by activityViewModels()
    /**
     * Scoped to this fragment and built by a factory that is given the repository from
     * ServiceHelper.
     */
    private val mViewModel: PriviRaVideoViewModel by viewModels {
        PriviRaVideoVMFactory.getInstance(ServiceHelper.instance.getRepository())
    }
    private lateinit var mTabChangeVB: IncludeTabChangeBinding
    private lateinit var mFastVB: IncludeChooseFastTimeBinding
    private lateinit var mTureVB: IncludeSelectSureBinding

    private val mKeyValuePopup: KeyValuePopup by lazy { KeyValuePopup(requireActivity()) }
    /**
     * One callback serves all four selectors. It picks the field to update from the popup type the
     * click handler stored just before showing the popup, so a handler that skipped setPopupType
     * would write into the field chosen last.
     */
    private val mPopupCallBack = object : KeyValuePopup.CallBack {
        override fun onBack(entity: KeyValueEntity, index: Int) {
            MLog.e("通道=============       $entity  $index")
            when (mViewModel.getPopupType()) {
                0 -> {
                    // For the channel, both the list index and the entity key are stored. The
                    // other three selectors keep only the index.
                    mViewModel.setTmnPass(index)
                    mViewModel.setPass(entity.key)
                    binding.lrTvPass.setRightText(entity.value)
                }

                1 -> {
                    mViewModel.setTmnRes(index)
                    binding.lrTvRes.setRightText(entity.value)
                }

                2 -> {
                    mViewModel.setTmnStream(index)
                    binding.lrTvStream.setRightText(entity.value)
                }

                3 -> {
                    mViewModel.setTmnStorage(index)
                    binding.lrTvStorage.setRightText(entity.value)
                }
            }

        }
    }

    /**
     * 快捷时间选择
     */
    private val mAdapter: ChooseTimeAdapter by lazy { ChooseTimeAdapter() }

    /**
     * 设置选时弹框
     */
    private val mDatePicker: CustomDatePicker by lazy {
        // The allowed range runs from a fixed earliest time to the view model's current time.
        // Because the picker is lazy, that upper bound is fixed when the picker is first used.
        CustomDatePicker(
            requireContext(),
            callback,
            "2000-01-01 00:00",//最早
            mViewModel.nowTimeFormat(),//最晚
            true
        ).apply {
            //显示时和分
            setCanShowPreciseTime(true)//显示精确时间
        }
    }

    /**
     * 回调
     */
    private val callback = object : CustomDatePicker.Callback {
        // A manual pick clears the quick-time highlight by setting index -1. It then writes the
        // formatted time into whichever row opened the picker, as recorded in isStart.
        override fun onTimeSelected(timestamp: Long) {
            mAdapter.setIndex(-1)
            mAdapter.notifyDataSetChanged()
            val str = DateFormatUtils.long2Str(timestamp, true)
            if (mViewModel.isStart)
                binding.lrvStartTime.setRightText(str)
            else
                binding.lrvEndTime.setRightText(str)
            mDatePicker.dismiss()
        }
    }

    override fun initView(view: View) {
        // All three include bindings are bound against the fragment's root view, so their views
        // are looked up inside this layout.
        mTureVB = IncludeSelectSureBinding.bind(binding.root)
        mFastVB = IncludeChooseFastTimeBinding.bind(binding.root)
        mTabChangeVB = IncludeTabChangeBinding.bind(binding.root)
        // The car-choice row is hidden because the car comes from the activity view model.
        binding.lrvChooseCar.visibility = View.GONE
    }

    override fun initData() {
        mViewModel.init(
            getString(R.string.desc_video_all_pass),
            getString(R.string.desc_video_pass)
        )
        mActivityVM.getCarId().observe(this) { str -> mViewModel.setCarId(str) }
        // A null or empty video string shows the empty page with a "no video car" message.
        // Otherwise the content is shown and the form texts are filled from the stored indices.
        mActivityVM.getVideos().observe(this) { str ->
            mViewModel.setVideos(str ?: "")
            if (str.isNullOrEmpty()) {
                loadService.setCallBack(EmptyCallback::class.java) { _, view ->
                    view.findViewById<TextView>(R.id.tv_empty).text =
                        getString(R.string.desc_choose_not_video_car)
                }
                loadService.showCallback(EmptyCallback::class.java)
            } else {
                loadService.showSuccess()
                initView()
            }
        }
        mActivityVM.getCarName().observe(this) { str -> mViewModel.setCarName(str) }
        // This check runs once, after the observers are registered. If no car id is set yet, it
        // shows an empty page asking for a car, and a later video update can replace that page.
        if (mViewModel.getCarId().isEmpty()) {
            loadService.setCallBack(EmptyCallback::class.java) { _, view ->
                view.findViewById<TextView>(R.id.tv_empty).text =
                    getString(R.string.hint_toast_choose_car)
            }
            loadService.showCallback(EmptyCallback::class.java)
        }
        handleModel()
    }

    /**
     * Each stored index is looked up in its list and that entry's text is shown. For example,
     * getTmnRes() of 0 shows the first resolution label. An index outside its list would throw
     * here. The popup callback is registered only on this path, after videos exist.
     */
    private fun initView() {
        //显示通道
        binding.lrTvPass.setRightText((mViewModel.getVideoPassList()[mViewModel.getTmnPass()]).value)
        binding.lrTvRes.setRightText(DataUtil.getVideoRes(requireContext())[mViewModel.getTmnRes()].value)
        binding.lrTvStream.setRightText(DataUtil.getVideoStream(requireContext())[mViewModel.getTmnStream()].value)
        binding.lrTvStorage.setRightText(DataUtil.getVideoStorage(requireContext())[mViewModel.getTmnStorage()].value)
        mKeyValuePopup.setCallBack(mPopupCallBack)
    }

    override fun initEvent() {
        //车机
        mTabChangeVB.rdbVideoTmn.setOnClickListener {
            // Terminal mode shows the resolution, stream and storage rows, and plate mode below
            // hides them. isTmn is also passed to the result screen.
            mViewModel.isTmn = true
            binding.lrTvStream.visibility = View.VISIBLE
            binding.lrTvStorage.visibility = View.VISIBLE
            binding.lrTvRes.visibility = View.VISIBLE
        }

        //车牌号
        mTabChangeVB.rdbVideoPlate.setOnClickListener {
            mViewModel.isTmn = false
            binding.lrTvStream.visibility = View.GONE
            binding.lrTvStorage.visibility = View.GONE
            binding.lrTvRes.visibility = View.GONE
        }

        //确定搜索
        mTureVB.tvSure.setOnClickListener {
            // Sends the times exactly as shown in the two rows. The search result comes back
            // through getEntitySub in handleModel.
            mViewModel.getTmVideosInfo(
                binding.lrvStartTime.getRightText(),
                binding.lrvEndTime.getRightText()
            )
        }

        //通道
        binding.lrTvPass.setOnClickListener {
            // Each selector records its popup type first, then shows the shared popup with its
            // current index preselected.
            mViewModel.setPopupType(0)
            mKeyValuePopup.showPopupWindow(
                requireActivity().window.decorView,
                getString(R.string.desc_video_passes),
                mViewModel.getVideoPassList(),
                mViewModel.getTmnPass()
            )
        }

        //分辨率
        binding.lrTvRes.setOnClickListener {
            // Type 1 tells the shared callback to update the resolution index and row.
            mViewModel.setPopupType(1)
            mKeyValuePopup.showPopupWindow(
                requireActivity().window.decorView,
                getString(R.string.desc_video_res_type),
                DataUtil.getVideoRes(requireContext()),
                mViewModel.getTmnRes()
            )
        }
        //码流类型
        binding.lrTvStream.setOnClickListener {
            // Type 2 tells the shared callback to update the stream index and row.
            mViewModel.setPopupType(2)
            mKeyValuePopup.showPopupWindow(
                requireActivity().window.decorView,
                getString(R.string.desc_video_stream_type),
                DataUtil.getVideoStream(requireContext()),
                mViewModel.getTmnStream()
            )
        }
        //存储类型
        binding.lrTvStorage.setOnClickListener {
            // Type 3 tells the shared callback to update the storage index and row.
            mViewModel.setPopupType(3)
            mKeyValuePopup.showPopupWindow(
                requireActivity().window.decorView,
                getString(R.string.desc_video_storage_type),
                DataUtil.getVideoStorage(requireContext()),
                mViewModel.getTmnStorage()
            )
        }
        //开始时间
        binding.lrvStartTime.rightClick()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // isStart tells the single shared picker which row to fill. The picker opens at
                // that row's current text. AutoDispose ends the subscription with scopeProvider.
                mViewModel.isStart = true
                mDatePicker.show(binding.lrvStartTime.getRightText())
            }
        //结束时间
        binding.lrvEndTime.rightClick()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // Clearing isStart makes the picker callback write into the end-time row.
                mViewModel.isStart = false
                mDatePicker.show(binding.lrvEndTime.getRightText())
            }
    }

    private fun handleModel() {
        // On each result, the fragment starts HistoryVideoInfoActivity with the car name, car id
        // and isTmn. It then posts the list under "key_history_video" for that screen to read.
        // hide() exposes only an Observable view of the view model's source.
        mViewModel.getEntitySub()
            .hide()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { videoResultList ->
                val intent =
                    Intent(requireActivity(), HistoryVideoInfoActivity::class.java)
                intent.putExtra("title", mViewModel.getCarName())
                intent.putExtra("carId", mViewModel.getCarId())
                intent.putExtra("isTmn", mViewModel.isTmn)
                requireActivity().startActivity(intent)
                LiveDataBus.get().with("key_history_video")
                    .postValue(videoResultList)
            }

        //提示信息
        mViewModel.toastObserver()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { this.toastObserver(it) }

        //快捷时间选择
        mFastVB.recyclerWrap.layoutManager = GridLayoutManager(context, 4)
        mFastVB.recyclerWrap.adapter = mAdapter.apply {
            setNewInstance(mViewModel.getTimeList())
            // Tapping an option highlights it and lets the view model compute the matching times.
            // The resulting strings return through startObserve and endObserve below.
            setOnItemClickListener { _, _, position ->
                mAdapter.setIndex(position)
                mAdapter.notifyDataSetChanged()
                mViewModel.chooseTime(position)
            }
        }

        //开始时间
        mViewModel.startObserve()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { str: String -> binding.lrvStartTime.setRightText(str) }

        //结束时间
        mViewModel.endObserve()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { str: String -> binding.lrvEndTime.setRightText(str) }
    }
}
