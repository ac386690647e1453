/*
 * Fragment that shows a vertically laid-out list inside IncludeRecyclerMathMBinding and shares
 * HistoryViewModel with its host activity. bindViews sets the recycler's layout manager, initView
 * observes the view model's startTime, and loadData sets the adapter's item-child click handler.
 */
package app.historyline

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import com.qc31.baselibrary.databinding.IncludeRecyclerMathMBinding
import app.choose.CallbackHandler
import app.choose.HistoryEmptyViewSupplier
import app.base.FunctionObserver
import app.dispatch.AlarmMediaOpener
import app.vehicle.LazyInstanceFactory
import com.qc31.gd_gps.ui.main.monitor.historyline.DataAdapter

class MathRecyclerFragment : BaseBindingFragment<IncludeRecyclerMathMBinding>(RecyclerMathInflater) {

    /**
     * activityViewModels scopes this to the host activity, so WholeFragment in the same activity
     * sees the same instance.
     */
    val viewModel by activityViewModels<HistoryViewModel>()

    @Suppress("UNCHECKED_CAST")
    val adapter by lazy {
        // Built on first access, so the first call to loadData creates it.
        LazyInstanceFactory(18)() as DataAdapter<Any>
    }

    /**
     * Also lazy, so nothing is built until the empty view is first read.
     */
    val emptyView by lazy {
        HistoryEmptyViewSupplier(this, 19).invoke() as View
    }

    override fun initView() {
        viewModel.startTime.observe(this, FunctionObserver(CallbackHandler(this, 9), 15))
    }

    override fun loadData() {
        (adapter as DataAdapter<*>).setOnItemChildClickListener(
            AlarmMediaOpener(this)
        )
    }

    override fun bindViews(view: View) {
        val context = this.context
        (binding as IncludeRecyclerMathMBinding).recyclerView.layoutManager =
            LinearLayoutManager(context)
    }
}
