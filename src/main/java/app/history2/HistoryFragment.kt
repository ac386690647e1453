/*
 * Shows history query results in one RecyclerView, either a daily mileage list under a header row
 * (type 0) or a photo list (type 3). bindViews passes type to MileQueryViewModel, wraps the list
 * in a LoadSir load service and observes three LiveData values of the activity-scoped
 * FeeReportViewModel. initView sets the adapter and subscribes to the view model's toast, mileage,
 * status and list streams until the fragment's scope ends. loadService and mDayChooseVB are
 * lateinit, so bindViews must run before initView and loadData use them. Showing the fragment
 * again re-runs the query when a device number is set.
 */
package app.history2

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import app.base.BaseBindingFragment
import app.binding.ScreenBinding
import app.binding3.ToolbarRowBinding
import app.realvideo.RealVideoObserver2
import app.ui.listeners.FeeReportViewModel
import app.ui.loadsir.EmptyStateCallback
import autodispose2.autoDispose
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.adapter.DayMileAdapter
import com.qc31.gd_gps.ui.adapter.PhotosHistoryAdapter
import com.qc31.gd_gps.ui.main.report.photo.PhotoDetailActivity

/**
 * 历史查询 Fragment，按 type 显示按日里程或照片列表。
 */
class HistoryFragment(
    /**
     * 查询类型：0=按日里程，3=照片列表
     */
    private val type: Int
) : BaseBindingFragment<ToolbarRowBinding>(ReportItemBindingInflater.FACTORY) {

    /**
     * Scoped to the host activity, so it is shared with other fragments of that activity; the
     * photo result handler below writes into its refreshEvent.
     */
    private val sharedViewModel: FeeReportViewModel by activityViewModels()

    val viewModel: MileQueryViewModel by viewModels()

    val dayAdapter by lazy { DayMileAdapter() }
    /**
     * Lazy because requireContext throws before the fragment is attached; it is first read in
     * initView.
     */
    val photosAdapter by lazy { PhotosHistoryAdapter(requireContext()) }

    /**
     * Assigned in bindViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var loadService: LoadService<*>

    /** The photo detail screen returns the photo it last showed ("other"); the list scrolls to it. */
    private val photoDetailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val index = result.data?.getIntExtra("other", -1) ?: -1
        // A missing intent, a missing extra or a cancelled screen all give -1 and post nothing,
        // while a returned 5 sets refreshEvent to 5. The launcher is a property initializer
        // because it must be registered before the fragment is started.
        if (index >= 0) sharedViewModel.refreshEvent.value = index
    }

    private lateinit var mDayChooseVB: ScreenBinding

    override fun bindViews(view: View) {
        mDayChooseVB = ScreenBinding.bindRadioButtons(binding.root)

        // refreshData switches on queryType, so this has to be set before any query runs.
        viewModel.queryType = type

        // The load service wraps the recycler so that callback screens such as the empty state are
        // drawn in its place.
        loadService = LoadSir.getDefault().register(binding.actionBar.recyclerView)

        // The second argument of each ReportObserver (0, 1, 2) is what tells the three sources
        // apart in the shared observer class.
        sharedViewModel.refreshEvent.observe(this, RealVideoObserver2(ReportObserver(this, 0), 29))
        sharedViewModel.carName.observe(this, RealVideoObserver2(ReportObserver(this, 1), 29))
        sharedViewModel.carId.observe(this, RealVideoObserver2(ReportObserver(this, 2), 29))
    }

    /**
     * The indexes do not follow the view names: the tertiary button gets 1 and the secondary
     * button gets 2.
     */
    override fun loadData() {
        (mDayChooseVB.primaryView as RadioButton)
            .setOnClickListener(DayChooseClickListener(this, 0))

        (mDayChooseVB.tertiaryView as RadioButton)
            .setOnClickListener(DayChooseClickListener(this, 1))

        (mDayChooseVB.secondaryView as RadioButton)
            .setOnClickListener(DayChooseClickListener(this, 2))

        (mDayChooseVB.quaternaryView as RadioButton)
            .setOnClickListener(DayChooseClickListener(this, 3))
    }

    override fun initView() {
        // A missing device only raises a toast here; the rest of the setup still runs.
        if (viewModel.deviceNo.isEmpty()) {
            showToast(R.string.p6)
        }
        // The list starts on the empty-state screen until data arrives.
        loadService.showCallback(EmptyStateCallback::class.java)
        binding.actionBar.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Types other than 0 and 3 leave the recycler without an adapter.
        if (type == 0) {
            binding.actionBar.recyclerView.adapter = dayAdapter
            // Inflating with a null parent means no layout params from a parent are applied to the
            // header root.
            val header = layoutInflater.inflate(R.layout.jf, null, false)
            // 表头布局必须包含这三个文本控件
            val missingId = intArrayOf(R.id.multi_layout_text_view, R.id.multi_layout_text_view2, R.id.multi_layout_text_view3)
                .firstOrNull { ViewBindings.findChildViewById<TextView>(header, it) == null }
            // Fails fast and names the missing resource rather than letting the adapter meet a
            // null view later.
            if (missingId != null) {
                throw NullPointerException(
                    "Missing required view with ID: " + header.resources.getResourceName(missingId)
                )
            }
            // The cast needs the root of R.layout.jf to be a FrameLayout, otherwise it throws
            // ClassCastException.
            dayAdapter.addHeaderView(header as FrameLayout)
        } else if (type == 3) {
            binding.actionBar.recyclerView.adapter = photosAdapter
            // 图片详情: the detail screen gets the tapped position as "other"; the index it returns
            // comes back through refreshEvent.
            photosAdapter.setOnItemClickListener { _, _, position ->
                val intent = Intent(requireActivity(), PhotoDetailActivity::class.java)
                intent.putExtra("title", viewModel.deviceName)
                intent.putExtra("other", position)
                photoDetailLauncher.launch(intent)
            }
        }

        // The second argument of ReportDataObserver (0 to 3) marks which stream it handles; hide()
        // stops subscribers from casting the streams back to subjects.
        viewModel.observeToast().autoDispose(scopeProvider).subscribe(ReportDataObserver(this, 0))
        viewModel.dayMileData.hide().autoDispose(scopeProvider).subscribe(ReportDataObserver(this, 1))
        viewModel.statusData.hide().autoDispose(scopeProvider).subscribe(ReportDataObserver(this, 2))
        viewModel.listData.hide().autoDispose(scopeProvider).subscribe(ReportDataObserver(this, 3))
    }

    /**
     * Hiding only sets the flag; only a show with a non-empty deviceNo starts a new query.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            viewModel.hidden = true
        } else {
            viewModel.hidden = false
            if (viewModel.deviceNo.isNotEmpty()) {
                viewModel.refreshData()
            }
        }
    }
}
