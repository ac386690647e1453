package app.alarm2

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.binding3.CardListBinding
import com.qc31.gd_gps.ui.videos.real.AlarmAdapter

class VideoAlarmFragment: BaseBindingFragment<CardListBinding>(VideoAlarmBindingFactory) {
    /**
     * Created on first use and reattached whenever initView sets up the list.
     */
    private val alarmAdapter: AlarmAdapter by lazy { AlarmAdapter() }
    private val viewModel: AlarmViewModel by viewModels()

    override fun initView(view: View) {
        binding!!.list.layoutManager = LinearLayoutManager(requireContext())
        binding!!.list.adapter = alarmAdapter
    }

    override fun bindViews() {}

    override fun loadData() {
        viewModel.mutableAlarms.observe(this) {
            alarmAdapter.submitList(it)
            // Moves to the last position on every list update.
            binding!!.list.scrollToPosition(alarmAdapter.itemCount - 1)
        }
    }

    override fun refresh() {
        // A null pendingRequest means there is nothing to cancel.
        viewModel.pendingRequest?.dispose()
    }
}
