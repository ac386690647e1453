/*
 * Lists the stored regions in a search-result layout and filters them by name. It saves the
 * checked regions' ids to MmkvHolder and then shows a popup. The regions list must be filled
 * before initView, which hands it to the adapter.
 */
package app.region

import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.binding3.SearchResultBinding
import ext.onClick
import app.storage.MmkvHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.RegionInfo
import com.qc31.gd_gps.ui.main.monitor.region.RegionAdapter

class RegionSelectFragment : BaseBindingFragment<SearchResultBinding>(SearchRegionBindingInflater) {
    val adapter: RegionAdapter by lazy { RegionAdapter() }
    val regions = ArrayList<RegionInfo>()
    private val popupWindow: PopupWindow by lazy { PopupWindow(activity) }

    override fun initView() {
        adapter.setList(regions)
    }

    override fun bindViews(view: View) {
        binding.resultList.layoutManager = LinearLayoutManager(requireContext())
        binding.resultList.adapter = adapter
        binding.countText.visibility = View.VISIBLE
        binding.searchInput.setHint(R.string.region_hints)
    }

    override fun loadData() {
        // The title text acts as the search button. The match is a case-sensitive substring test,
        // so an empty query lists every region.
        binding.titleText.onClick {
            val queryString = binding.searchInput.text.toString()
            val searchResults = regions.filter { it.name.contains(queryString) }
            adapter.setList(searchResults.toMutableList())
        }
        // The count text acts as the confirm button. Each checked id is prefixed with a comma; for
        // example, checked ids 3 and 7 give ",3,7", and no checked ids give an empty string.
        binding.countText.onClick {
            var ids = ""
            regions.forEach {
                if (it.isChecked) {
                    ids += ",${it.id}"
                }
            }
            MmkvHolder.put(ids.isEmpty(), "isRegionSet")
            MmkvHolder.put(ids, "regionIds")
            // The popup is placed at offset (0, 0) over the activity's decor view, with gravity 0.
            popupWindow.showAtLocation(requireActivity().window.decorView, 0, 0, 0)
        }
        // Row clicks are handled by RegionRowClickListener with kind 9.
        adapter.setOnItemClickListener(RegionRowClickListener(this, 9))
    }
}
