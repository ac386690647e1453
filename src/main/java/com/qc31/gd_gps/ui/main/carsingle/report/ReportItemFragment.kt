/*
 * Shows one report tab for the selected vehicle: either daily mileage rows (type 0) or a photo
 * history list (type 3), chosen by the integer kept in the fragment arguments. The shared activity
 * view model supplies the car id, the car name and the current photo index, which are copied into
 * this fragment's own view model, whose handleTime call starts a load. Results arrive on
 * dayMileSub or photosSub and go to the adapter for that type, while LoadSir switches the list
 * between the empty and success views. The day buttons set timeType before calling handleTime, and
 * carId changes do not trigger a load while the tab is hidden.
 */
package com.qc31.gd_gps.ui.main.carsingle.report

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.AutoDispose
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qc31.baselibrary.base.LazyFragment
import com.qc31.baselibrary.callback.EmptyCallback
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.FragmentReportItemBinding
import com.qc31.gd_gps.databinding.IncludeDayChooseBinding
import com.qc31.gd_gps.databinding.ItemDayMileTitleBinding
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.ui.adapter.DayMileAdapter
import com.qc31.gd_gps.ui.adapter.PhotosHistoryAdapter
import com.qc31.gd_gps.ui.main.monitor.CarMonitorViewModel
import com.qc31.gd_gps.ui.main.report.photo.PhotoDetailActivity
import com.qc31.gd_gps.utils.DataUtil
import com.qc31.gd_gps.utils.ToolsUtil

class ReportItemFragment() :
    LazyFragment<FragmentReportItemBinding>(FragmentReportItemBinding::inflate) {
    /**
     * The no-argument constructor must remain so Android can recreate the fragment; putting the
     * type in the arguments bundle lets it survive that recreation.
     */
    constructor(type: Int) : this() { arguments = Bundle().apply { putInt("type", type) } }
    /**
     * Falls back to 0, the mileage list, when no arguments were set.
     */
    val type: Int get() = arguments?.getInt("type") ?: 0

    //布局
    private lateinit var loadService: LoadService<*>
    private lateinit var mDayChooseVB: IncludeDayChooseBinding

    //ViewModel
    private val mActivityVM: CarMonitorViewModel by activityViewModels()
    private val mViewModel: ReportItemViewModel by viewModels { ReportItemVMFactory.getInstance(
        ServiceHelper.instance.getRepository()) }

    //adapter
    private val dayMileAdapter: DayMileAdapter by lazy { DayMileAdapter() }
    private val photosAdapter: PhotosHistoryAdapter by lazy { PhotosHistoryAdapter((requireContext())) }

    override fun initView(view: View) {
        // Binds the day-choice buttons from this fragment's root view, so that include must be
        // part of this layout.
        mDayChooseVB = IncludeDayChooseBinding.bind(binding.root)
        mViewModel.dataType = type
        loadService = LoadSir.getDefault().register(binding.includeRecycler.recyclerView)
        // Only the photo tab reacts: it scrolls to the emitted index and redraws every row so the
        // adapter can mark that index.
        mActivityVM.photoUpdate.observe(this) {
            if (type != 3) return@observe
            binding.includeRecycler.recyclerView.scrollToPosition(it)
            photosAdapter.index = it
            photosAdapter.notifyDataSetChanged()
        }
        mActivityVM.carName.observe(this) {
            mViewModel.carName = it
        }
        mActivityVM.carId.observe(this) {
            // A null or empty id means no car is chosen, so the empty view is shown and nothing is
            // requested.
            if (it.isNullOrEmpty()) {
                loadService.showCallback(EmptyCallback::class.java)
            } else {
                // Reloads right away only when visible; a hidden tab loads later in
                // onHiddenChanged.
                mViewModel.carId = it
                 //重新选车获取数据
                if (!mViewModel.isHidden)mViewModel.handleTime()
            }
        }
    }

    override fun initData() {
        // The list starts on the empty view until the first result arrives, and a missing car id
        // also shows a toast.
        if (mViewModel.carId.isEmpty()) showToast(R.string.hint_toast_choose_car)
        loadService.showCallback(EmptyCallback::class.java)
        initRecycler()    //RecyclerView初始化
        handleViewModel() //ViewModel的Observer

    }

    private fun handleViewModel() {
        // Every subscription is bound to scopeProvider through AutoDispose, so it ends with the
        // fragment's scope.
        mViewModel.toastObserver()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe(::toastObserver)
        mViewModel.dayMileSub.hide()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                loadService.showSuccess()
                dayMileAdapter.setList(it.list)
            }
        mViewModel.photosSub.hide()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // The photo list is stored in DataUtil as well as the adapter, and the view
                // scrolls back to the top for each new list.
                DataUtil.mPhotoInfo = it.list
                loadService.showSuccess()
                photosAdapter.setList(it.list)
                binding.includeRecycler.recyclerView.scrollToPosition(0)
            }
    }

    override fun initEvent() {
        // The buttons map to timeType 1 to 4 in the order yesterday, today, three, week, and each
        // one reloads at once, whether or not the tab is hidden.
        mDayChooseVB.rdbReportYesterday.setOnClickListener {
            mViewModel.timeType = 1
            mViewModel.handleTime()
        }
        mDayChooseVB.rdbReportToday.setOnClickListener {
            mViewModel.timeType = 2
            mViewModel.handleTime()
        }
        mDayChooseVB.rdbReportThree.setOnClickListener {
            mViewModel.timeType = 3
            mViewModel.handleTime()
        }
        mDayChooseVB.rdbReportWeek.setOnClickListener {
            mViewModel.timeType = 4
            mViewModel.handleTime()
        }
    }


    private fun initRecycler() {
        binding.includeRecycler.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Only types 0 and 3 get an adapter; any other type leaves the list without one.
        when(type){
            0-> {
                binding.includeRecycler.recyclerView.adapter = dayMileAdapter
                dayMileAdapter.addHeaderView(initHeadView())
            }
            3 -> {
                binding.includeRecycler.recyclerView.adapter = photosAdapter
                photosAdapter.setOnItemClickListener { _, _, position -> // 图片详情
                    if (ToolsUtil.isFastClick()) return@setOnItemClickListener
                    val activity = requireContext()
                    if (activity is FragmentActivity){
                        val intent = Intent(activity, PhotoDetailActivity::class.java)
                        intent.putExtra("title", mViewModel.carName)
                        // The car name is passed as the title and the tapped position as "other";
                        // because the activity starts the request, the result for code 1006 goes
                        // to that activity, not to this fragment.
                        intent.putExtra("other", position)
                        activity.startActivityForResult(intent, 1006)
                    }else{
                        //The Activity is NOT a FragmentActivity or its subclass.
                        throw Exception("此Activity非FragmentActivity或其子类")
                    }
                }
            }
        }
    }

    /**
     * Inflates the column title row used as the header of the mileage list.
     */
    fun initHeadView() : View{
        val headBinding = ItemDayMileTitleBinding.inflate(layoutInflater)
        val headView = headBinding.root
        return  headView
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Stores visibility in the view model so that carId changes skip hidden tabs; when the tab
        // is shown again, it reloads if a car is set.
        if (hidden){
            //切换下一个页面
            mViewModel.isHidden = true
        }else{
            //切换至当前页面
            mViewModel.isHidden = false
            if (mViewModel.carId.isNotEmpty()) mViewModel.handleTime()
        }
    }

}
