package app.privira

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseLoadSirFragment
import app.ui.listeners.FeeReportViewModel
import autodispose2.autoDispose
import com.qc31.gd_gps.databinding.FragmentPriviRaVideoBinding
import com.qc31.gd_gps.databinding.IncludeChooseFastTimeBinding
import com.qc31.gd_gps.databinding.IncludeSelectSureBinding
import com.qc31.gd_gps.databinding.IncludeTabChangeBinding
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * History video of the car shown by the hosting car page (its id, name and channels come from the
 * page's FeeReportViewModel): channel, resource/storage/stream type, terminal or platform files and
 * the time range; the files found open in HistoryVideoInfoActivity.
 */
class LiveVideoFragment : BaseLoadSirFragment<FragmentPriviRaVideoBinding>(PriviRaVideoBindingInflater.BINDING_INFLATER) {

    val queryModel by viewModels<VideoQueryModel>()
    private val carModel by activityViewModels<FeeReportViewModel>()

    /** Channel and type picker, and the date-time picker. */
    val tabsLazy: Lazy<Any> = lazy { PopupPickerProvider(this, 0).invoke() }
    val lazyLoading: Lazy<Any> = lazy { PopupPickerProvider(this, 1).invoke() }
    val timeAdapter: Lazy<ChooseTimeAdapter> = lazy { ChooseTimeAdapter() }

    /** Receives the picked option and the picked time. */
    internal val playbackCallback = TimeAndOptionCallback(this)
    internal val downloadCallback = playbackCallback

    override fun bindViews(view: View) {
        val tabs = IncludeTabChangeBinding.bind(binding.root)
        tabs.rdbVideoTmn.setOnClickListener(VideoTabClickListener(this, 0))
        tabs.rdbVideoPlate.setOnClickListener(VideoTabClickListener(this, 1))
        IncludeSelectSureBinding.bind(binding.root).tvSure.setOnClickListener(VideoTabClickListener(this, 2))
        binding.lrTvPass.setOnClickListener(VideoTabClickListener(this, 3))
        binding.lrTvRes.setOnClickListener(VideoTabClickListener(this, 4))
        binding.lrTvStream.setOnClickListener(VideoTabClickListener(this, 5))
        binding.lrTvStorage.setOnClickListener(VideoTabClickListener(this, 6))
        binding.lrvStartTime.setOnClickListener { PopupPickerProvider(this, 2).invoke() }
        binding.lrvEndTime.setOnClickListener { PopupPickerProvider(this, 3).invoke() }
        // The car is the page's car.
        binding.lrvChooseCar.visibility = View.GONE
        val fastTime = IncludeChooseFastTimeBinding.bind(binding.root)
        fastTime.recyclerWrap.layoutManager = GridLayoutManager(requireContext(), 4)
        fastTime.recyclerWrap.adapter = timeAdapter.value.apply {
            setNewInstance(queryModel.timeList)
            // A preset marks its entry and sets both rows through startFlow / endFlow.
            setOnItemClickListener { _, _, position ->
                switchCheck(position)
                queryModel.chooseTime(position)
            }
        }
    }

    override fun initView() {
        queryModel.setTimeRange(getString(com.qc31.gd_gps.R.string.str_today), getString(com.qc31.gd_gps.R.string.str_all_video))
    }

    override fun loadData() {
        queryModel.stateFlow.hide().observeOn(AndroidSchedulers.mainThread()).autoDispose(scopeProvider).subscribe(ToastAndTextUpdater(this, 0))
        queryModel.getStartFlow().autoDispose(scopeProvider).subscribe(ToastAndTextUpdater(this, 1))
        queryModel.getEndFlow().autoDispose(scopeProvider).subscribe(ToastAndTextUpdater(this, 2))
        queryModel.events().observeOn(AndroidSchedulers.mainThread()).autoDispose(scopeProvider).subscribe(HistoryVideoOpener(this))
        carModel.carName.observe(this) { ViewModelTextObserver(this, 1).invoke(it) }
        carModel.carId.observe(this) { ViewModelTextObserver(this, 2).invoke(it) }
        carModel.carChannelData.observe(this) { ViewModelTextObserver(this, 0).invoke(it) }
    }
}
