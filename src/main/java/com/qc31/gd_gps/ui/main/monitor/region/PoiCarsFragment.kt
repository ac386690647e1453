/*
 * Shows POI statistics as a searchable list, where each row gives a POI name and its vehicle
 * count, and tapping a row opens a dialog listing that POI's car ids. PoiViewModel is taken from
 * the host activity, so this fragment shares it with RegionStatiActivity, and results from the
 * footer search or from a selection the activity applies both arrive through resultsLiveData.
 * bindViews wires the RecyclerView, initView observes the view model, and loadData installs the
 * click handlers.
 */
package com.qc31.gd_gps.ui.main.monitor.region

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.binding3.InputListBinding
import app.di.singleClick
import app.util2.AppUtils
import app.region.PoiViewModel
import app.rx.ScopedObservable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.PoiStati
import kotlinx.coroutines.launch

class PoiCarsFragment : BaseBindingFragment<InputListBinding>(InputListBinding::inflate) {

    val adapter by lazy { PoiCarsAdapter(R.layout.item_stati,null) }

    private val viewModel by activityViewModels<PoiViewModel>()

    /**
     * One builder is kept and reused, so each tap overwrites the previous title and message before
     * showing a dialog.
     */
    private val carsDialog by lazy { AlertDialog.Builder(requireContext()) }

    override fun initView() {
        // view model events, bound to the fragment's lifecycle scope
        val converter = AppUtils.autoDisposable(scopeProvider)
        // View-model messages appear as short toasts, and the subscription is tied to the scope
        // from autoDisposable(scopeProvider) so it ends with that scope.
        ScopedObservable(viewModel.observeToast(), converter.scope, 1).subscribe {
            Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_SHORT).show()
        }
        viewModel.resultsLiveData.observe(this){
            adapter.setList(it as List<PoiStati>?)
            // Posting the scroll 100 ms later lets the list take in the new data before it jumps
            // back to the first row.
            binding.list.postDelayed({
                binding.list.smoothScrollToPosition(0)
            }, 100)

        }
        viewModel.stateLiveData.observe(this){

        }
    }

    override fun loadData() {

        binding.footer.singleClick {
            // The input is read at click time, and the coroutine runs in the fragment's lifecycle
            // scope, so it is cancelled along with the fragment.
            lifecycleScope.launch { viewModel.debounceSearchSuspend(binding.input.text.toString()) }
        }

        adapter.setOnItemClickListener { _, _, position ->
            val info = adapter.getItem(position)
            carsDialog.setTitle(info.poiName)
                .setMessage(info.carIds.joinToString("\n"))
                .show()
        }
    }

    override fun bindViews(view: View) {
        //RecyclerView
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        binding.input.setHint(R.string.m_mon_region_poi_search_tip)
    }

    class PoiCarsAdapter(layoutResId: Int, data: MutableList<PoiStati>?) : BaseQuickAdapter<PoiStati,BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: PoiStati) {
            holder
                .setText(R.id.tv_stati_name, item.poiName)
                .setText(R.id.tv_size, "${item.carIds.size}")
            holder.setImageResource(R.id.iv_stati_icon,R.mipmap.ico_mapdot)
        }

    }
}
