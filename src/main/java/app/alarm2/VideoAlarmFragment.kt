/*
 * Lists alarms from AlarmViewModel in a vertical RecyclerView. Each new list from the view model
 * replaces the adapter's contents and scrolls to the last item.
 */
package app.alarm2

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding3.CardListBinding
import com.qc31.gd_gps.ui.videos.real.AlarmAdapter

class VideoAlarmFragment: BasePresenter<CardListBinding>(VideoAlarmBindingFactory) {
    /**
     * The adapter is built lazily on first use, which here is initView.
     */
    val alarmAdapter: AlarmAdapter by lazy { AlarmAdapter() }
    val viewModel: AlarmViewModel by viewModels()

    override fun initView() {
        binding!!.list.layoutManager = LinearLayoutManager(requireContext())
        binding!!.list.adapter = alarmAdapter
    }

    override fun bindViews(view: View) {}

    override fun loadData() {
        viewModel.alarms.observe(this) {
            alarmAdapter.setList(it)
            // The last position is itemCount - 1, so three alarms scroll to position 2.
            binding!!.list.scrollToPosition(alarmAdapter.itemCount - 1)
        }
    }

    override fun refresh() {
        // Refresh only disposes the view model's pending request; a null request makes this a
        // no-op.
        viewModel.pendingRequest?.dispose()
    }
}
