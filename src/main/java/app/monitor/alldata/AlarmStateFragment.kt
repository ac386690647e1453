/*
 * Shows one list of alarm states in a RecyclerView wrapped in a load-state container. bindViews
 * attaches the adapter and its click listener. The rows arrive from outside through showList,
 * since loadData and initView are empty.
 */
package app.monitor.alldata

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadSirFragment
import app.dispatch.AlarmStateItemListener
import app.ui.loadsir.EmptyStateCallback
import com.qc31.baselibrary.databinding.IncludeRecyclerMathMBinding
import com.qc31.gd_gps.ui.main.monitor.alldata.AlarmStateAdapter

/**
 * 报警状态
 */
class AlarmStateFragment : BaseLoadSirFragment<IncludeRecyclerMathMBinding>(
  IncludeRecyclerMathInflater) {
  /**
   * Created on first access, so showList and bindViews both work on the same adapter instance
   * whichever runs first.
   */
  val alarmAdapter by lazy {
    AlarmStateAdapter()
  }

  override fun bindViews(view: View) {
    with(binding) {
      recyclerView.layoutManager = LinearLayoutManager(requireContext())
      recyclerView.adapter = alarmAdapter
      // Click handling is delegated to AlarmStateItemListener.
      alarmAdapter.setOnItemClickListener(AlarmStateItemListener(this@AlarmStateFragment))
    }
  }

  override fun loadData() {
  }

  override fun initView() {
  }

  /**
   * An empty list switches to the empty-state view and leaves the adapter's previous rows in
   * place. A non-empty list shows the content and replaces every row.
   */
  fun showList(data: List<AlarmState>) {
    if (data.size <= 0) {
      loadService.showCallback(EmptyStateCallback::class.java)
    }
    else {
      loadService.showSuccess()
      alarmAdapter.setList(data)
    }
  }

  companion object {
    /** The fragment of one alarm group tab; type is the tab's index. */
    fun newInstance(type: Int = 0) = AlarmStateFragment().apply {
      arguments = android.os.Bundle().apply { putInt("type", type) }
    }
  }
}
