/*
 * Builds the history-track query screen: a four-column grid of quick time choices, start and end
 * time rows, speed and duration fields and a confirm button. View model streams and
 * activity-scoped car filter, type and channel data are each routed to a numbered handler object
 * bound to this fragment. bindViews creates the row bindings that loadData wires, so loadData
 * needs bindViews to have run first. Popups are built lazily by CarLineSupplier and dismissed when
 * the view is destroyed.
 */
package app.carline

import android.view.Gravity
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseBindingFragment
import app.binding.MultiViewBinding
import app.historyline.CalendarPopup
import app.ui.listeners.FeeReportViewModel
import app.storage.MmkvHolder
import app.locale.Logger
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import io.reactivex.rxjava3.functions.Consumer
import picker.AnalysisAdapter2
import autodispose2.AutoDispose
import app.binding3.HistoryLineBinding2
import app.binding3.MultiVariantBinding
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import com.qc31.gd_gps.ui.main.monitor.historyline.HistoryMilePopup

/**
 * 历史轨迹查询
 */
class HistoryLineFragment :
    BaseBindingFragment<HistoryLineBinding2>(CarLineBindingInflater.INFLATER) {

    /**
     * Assigned in bindViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mChooseTimeVB: MultiVariantBinding

    private lateinit var mTureVB: MultiViewBinding
    val viewModel by viewModels<HistoryLineViewModel>()
    /**
     * Scoped to the host activity, so car selections made elsewhere in that activity reach this
     * fragment.
     */
    private val tripDataViewModel by activityViewModels<FeeReportViewModel>()
    val adapter by lazy { ChooseTimeAdapter() }

    /**
     * The cast throws if the supplier at index 0 returns anything but a HistoryMilePopup.
     */
    private val historyMilePopup by lazy { CarLineSupplier(this, 0)() as HistoryMilePopup }
    val linePopup by lazy { CarLineSupplier(this, 2)() as CalendarPopup }

    /** A picked time fills the start row while the start is being edited, else the end row. */
    val launcher = Consumer<Long> {
        // Clearing the selected index and redrawing the grid leaves no quick choice highlighted
        // once a time is picked by hand.
        adapter.selectedIndex = -1
        adapter.notifyDataSetChanged()
        val row = if (viewModel.mTimeSelected) mChooseTimeVB.firstText else mChooseTimeVB.secondText
        (row as LeftRightTextView).setRightText(Logger.formatTime(it, true))
        lineAdapterLauncher.value.hide()
    }
    /**
     * Kept as a Lazy object, so callers read .value; it is built on first access, which lets the
     * launcher above use it even though it is declared later.
     */
    val lineAdapterLauncher = lazy { CarLineSupplier(this, 1)() as AnalysisAdapter2 }

    var isFirstShow = true

    override fun initView() {
        // The toast subscription is disposed with scopeProvider, like the other streams below.
        viewModel.observeToast().to(AutoDispose.autoDisposable(scopeProvider)).subscribe(CarLineEventConsumer(this, 0))
        //初始化常用时间
        val manager = GridLayoutManager(context, 4)
        binding.timeLines.layoutManager = manager
        adapter.run {
            // The list comes from the view model's time options and may be null.
            setNewInstance(viewModel.chooseTimes)
            // A tap highlights the item and applies the matching time option in the view model.
            setOnItemClickListener { _, _, position ->
                switchCheck(position)
                viewModel.chooseTime(position)
            }
        }
        binding.timeLines.adapter = adapter
        // hide() exposes each subject only as an Observable; handlers 1, 2 and 3 take start, end
        // and mile events.
        viewModel.startHolder.value.hide().to(AutoDispose.autoDisposable(scopeProvider)).subscribe(CarLineEventConsumer(this, 1))
        viewModel.endHolder.value.hide().to(AutoDispose.autoDisposable(scopeProvider)).subscribe(CarLineEventConsumer(this, 2))
        viewModel.mileFlow.hide().to(AutoDispose.autoDisposable(scopeProvider)).subscribe(CarLineEventConsumer(this, 3))
    }

    override fun loadData() {
        // The flag defaults to true, so the mile popup shows on the first load; false is then
        // stored under the same key.
        if (MmkvHolder.saveMMKV.decodeBool("isShowLinePopup", true)){
            historyMilePopup.showAtLocation(binding.root, Gravity.NO_GRAVITY, 0, 0)
            MmkvHolder.encode(false,"isShowLinePopup")
        }

        (mChooseTimeVB.firstText as LeftRightTextView).setOnRightClickListener(CarLineSupplier(this, 3))
        (mChooseTimeVB.secondText as LeftRightTextView).setOnRightClickListener(CarLineSupplier(this, 4))
        mTureVB.tvSure.setOnClickListener(CarLineClickHandler(this, 0))

        binding.backButton.setOnClickListener(CarLineClickHandler(this, 1))
    }

    override fun bindViews(view: View) {
        mChooseTimeVB = MultiVariantBinding(binding.root, binding.root.findViewById<View>(R.id.start), binding.root.findViewById<View>(R.id.end), 4)
        mTureVB = MultiViewBinding.bindSure(binding.root)

        //获取本地参数
        val localParams = MmkvHolder.defaultMMKV.decodeString("ParamsLines", "") ?: ""
        // An empty stored string means no saved parameters; otherwise it is split on '#', so
        // "80#10" gives speed 80 and duration 10.
        val localList = if (localParams.isEmpty()) null else
            localParams.split("#").toMutableList()
        // Without stored parameters the fields start at speed 100 and duration 5.
        binding.speed.setText(localList?.get(0) ?: "100")
        binding.duration.setText(localList?.get(1) ?: "5")

        tripDataViewModel.carFilterData.observe(this) { CarLineConsumer(this, 1)(it) }

        tripDataViewModel.carTypeData.observe(this) { CarLineConsumer(this, 2)(it) }

        tripDataViewModel.carChannelData.observe(this) { CarLineConsumer(this, 3)(it) }

        // Quick choice 0 is selected and applied after a 100 ms delay, posted on the confirm
        // button's view.
        mTureVB.tvSure.postDelayed({
            adapter.switchCheck(0)
            viewModel.chooseTime(0)
        }, 100)

        viewModel.dayMile.observe(this) { CarLineConsumer(this, 4)(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both popups are lazy, so these isShowing checks create them if they were never used.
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
            // One-digit month and day get a leading zero: formatTime(2024, 3, 7) gives
            // "2024-03-07", while 10 or more stays as it is.
            val mMonth = if (month < 10) "0$month" else month.toString()
            val mDay = if (day < 10) "0$day" else day.toString()
            return "$year-$mMonth-$mDay"
        }
    }
}
