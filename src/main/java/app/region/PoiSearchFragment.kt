/*
 * Fence picking overlay. pois holds the fences, and the adapter shows either all of them or a
 * keyword-filtered subset. bindViews attaches the adapter to the recycler list and initView gives
 * it pois. loadData wires the title tap to filtering, the count tap to saving checked IDs, and
 * item taps to PoiCheckClickListener.
 */
package app.region

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.alarm.ui.PoiCheckClickListener
import app.base.BaseBindingFragment
import ext.onClick
import app.singlemap.DateRangeInit
import com.qc31.gd_gps.R
import app.binding3.SearchResultBinding
import com.qc31.gd_gps.entity.PoiInfo
import com.qc31.gd_gps.ui.main.monitor.region.PoiAdapter

/**
 * 围栏选择浮层：按关键字搜索并勾选围栏。
 */
class PoiSearchFragment : BaseBindingFragment<SearchResultBinding>(PoiSearchInflater) {

    /**
     * Created on first access; the adapter getter casts the lazy value to PoiAdapter on every
     * read.
     */
    val adapterLazy = lazy(DateRangeInit(7))

    // 围栏列表，关键字搜索基于此过滤
    val pois = ArrayList<PoiInfo>()

    /**
     * Built only on the first count tap, which casts it to PopupWindow; requireContext needs the
     * fragment attached at that time.
     */
    val popupWindow = lazy { SearchAdapter(requireContext(), true) }

    val adapter: PoiAdapter
        get() = adapterLazy.value as PoiAdapter

    override fun loadData() {
        // 点 titleText = 按输入关键字筛选
        binding.titleText.onClick(PoiFragmentClickListener(this, 0))
        // 点 countText = 保存已选 ID 并显示弹窗
        binding.countText.onClick(PoiFragmentClickListener(this, 1))
        adapter.setOnItemClickListener(PoiCheckClickListener(this))
    }

    override fun initView() {
        // The adapter is given the pois list itself, so the fences listed are those in pois when
        // this runs.
        adapter.setList(pois)
    }

    override fun bindViews(view: View) {
        val layoutManager = LinearLayoutManager(requireContext())
        binding.resultList.layoutManager = layoutManager
        binding.resultList.adapter = adapter
        // 0 is View.VISIBLE, so the count button is shown.
        binding.countText.setVisibility(0)
        binding.searchInput.setHint(R.string.move)
    }
}
