package app.carline

import android.view.Gravity
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseFragment
import app.binding.MultiViewBinding
import app.historyline.CalendarPopup
import app.ui.listeners.FeeReportViewModel
import app.util.MMKVUtils
import autodispose2.AutoDispose
import app.binding3.HistoryLineBinding2
import app.binding3.MultiVariantBinding
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import com.qc31.gd_gps.ui.main.monitor.historyline.HistoryMilePopup

/**
 * 历史轨迹查询
 */
class HistoryLineFragment :
    BaseFragment<HistoryLineBinding2>(CarLineBindingInflater.INFLATER) {

    lateinit var mChooseTimeVB: MultiVariantBinding

    private lateinit var mTureVB: MultiViewBinding
    val viewModel by viewModels<HistoryLineViewModel>()
    private val tripDataViewModel by activityViewModels<FeeReportViewModel>()
    val adapter by lazy { ChooseTimeAdapter() }

    private val historyMilePopup by lazy { HistoryMilePopup(requireContext()) }
    val linePopup by lazy { CalendarPopup(requireContext()) }

    var isFirstShow = true

    override fun initView() {
        viewModel.toastObservable().to(AutoDispose.autoDisposable(scopeProvider())).subscribe { }
        //初始化常用时间
        val manager = GridLayoutManager(context, 4)
        mBinding.recyclerView.layoutManager = manager
        adapter.run {
            setNewInstance(viewModel.chooseTimeList)
            setOnItemClickListener { _, _, position ->
                viewModel.onIntervalClick(position)
            }
        }
        mBinding.recyclerView.adapter = adapter
        viewModel.loadingObservable().to(AutoDispose.autoDisposable(scopeProvider())).subscribe { }
        viewModel.finishObservable().to(AutoDispose.autoDisposable(scopeProvider())).subscribe { }
        viewModel.refreshSubject.hide().to(AutoDispose.autoDisposable(scopeProvider())).subscribe { }
    }

    override fun loadData() {
        // Shown only once: the flag defaults to true and is stored as false right after the first
        // show, so later loads skip the popup.
        if (MMKVUtils.saveMMKV.decodeBool("isShowLinePopup", true)){
            historyMilePopup.showAtLocation(mBinding.root, Gravity.NO_GRAVITY, 0, 0)
            MMKVUtils.encode(false,"isShowLinePopup")
        }

        mChooseTimeVB.ltStartTime.setOnClick { }
        mChooseTimeVB.ltEndTime.setOnClick{}
        mTureVB.tvSure.setOnClickListener {  }

        mBinding.btnSearch.setOnClickListener {

        }
    }

    override fun bindViews(view: View) {
        // Both bindings wrap the same root view. They must be assigned before loadData touches
        // them, or the lateinit access throws.
        mChooseTimeVB =  MultiVariantBinding.bind(mBinding.root)
        mTureVB = MultiViewBinding.bind(mBinding.root)

        //获取本地参数
        val localParams = MMKVUtils.defaultMMKV.decodeString("ParamsLines", "") ?: ""
        // An empty stored value gives a null list, so the defaults of 100 and 5 apply. Otherwise
        // the values are "#"-separated, with max speed at index 0 and stop duration at index 1.
        val localList = if (localParams.isEmpty()) null else
            localParams.split("#").toMutableList()
        mBinding.etMaxSpeed.setText(localList?.get(0) ?: "100")
        mBinding.etStopLong.setText(localList?.get(1) ?: "5")

        tripDataViewModel.carFilterData.observe(this) {

        }

        tripDataViewModel.carTypeData.observe(this){

        }

        tripDataViewModel.carChannelData.observe(this){

        }

        // Runs 100 ms after binding. It marks the first interval as selected and applies it as the
        // default range.
        mTureVB.tvSure.postDelayed({
            adapter.data.first().apply { isSel = true }
                 viewModel.onIntervalClick(0)
        }, 100)

        viewModel.dayMile.observe(this){

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the popups with the view so they do not stay on screen after the view they
        // were shown over is gone.
        if (linePopup.isShowing) {
            linePopup.dismiss()
        }
        if (historyMilePopup.isShowing) {
            historyMilePopup.dismiss()
        }
    }

    companion object {
        /**
         * 获取一个格式化时间
         * @param year Int 2024
         * @param month Int 1
         * @param day Int 1
         * @return String 2024-01-01
         */
        fun formatTime(year: Int, month: Int, day: Int): String {
            // Pads month and day to two digits, so formatTime(2024, 3, 7) gives "2024-03-07".
            // Values of 10 or more are used as is.
            val mMonth = if (month < 10) "0$month" else month.toString()
            val mDay = if (day < 10) "0$day" else day.toString()
            return "$year-$mMonth-$mDay"
        }
    }
}
