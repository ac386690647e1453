/*
 * Mirrors RecyclerListFragment with its own inflater, store suppliers, handler ids (12 and 18) and
 * empty-view kind 22. It reads the HistoryViewModel resolved through the host activity's store and
 * observes startTime from initView. The lifecycle owner is this fragment, and the list only
 * receives a vertical layout manager in bindViews.
 */
package app.historyline

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.binding.SingleRecyclerBinding
import app.choose.CallbackHandler
import app.choose.HistoryEmptyViewSupplier
import app.di.ViewUtils.createUnsafeLazy
import app.base.FunctionObserver
import util.UiKtx

class RecyclerListFragmentAlt :
    BaseBindingFragment<SingleRecyclerBinding>(RecyclerMathBindingInflaterAlt) {
    val viewModel: HistoryViewModel by UiKtx.viewModelLazy(
        this,
        HistoryViewModel::class,
        RequireActivityStoreSupplierAlt(this, 0),
        RequireActivityStoreSupplierAlt(this, 1),
        RequireActivityStoreSupplierAlt(this, 2)
    )
    /** The list's empty view (HistoryEmptyViewSupplier 22), shown when the track has no rows. */
    val emptyView: View by createUnsafeLazy { HistoryEmptyViewSupplier(this, 22).invoke() as View }

    override fun initView() {
        viewModel.startTime.observe(this, FunctionObserver(CallbackHandler(this, 12), 18))
    }

    override fun loadData() {
    }

    override fun bindViews(view: View) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }
}
