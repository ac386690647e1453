/*
 * Handles the two taps of the fence search overlay, chosen by mode. Mode 0 narrows the listed
 * fences by keyword. Any other mode joins the checked fence IDs, saves them to MMKV and opens the
 * overlay's popup.
 */
package app.region

import android.widget.PopupWindow
import app.storage.MmkvHolder

class PoiFragmentClickListener(val host: PoiSearchFragment, val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            // 按输入关键字本地筛选
            0 -> {
                val keyword = host.binding.searchInput.text.toString()
                // The match is case-sensitive, and an empty keyword keeps every fence.
                val fileList = host.pois.filter {
                    it.name.contains(keyword)
                }
                host.adapter.setList(fileList.toList())
            }
            // 持久化已选 ID 并显示弹窗
            else -> {
                // Each ID is prefixed with a comma, so checked IDs 3 and 7 give ",3,7", and no
                // checks give "".
                var ids = ""
                val list = host.pois.filter { it.isChecked }
                for (bean in list)
                    ids = "$ids,${bean.id}"
                // These keys are the ones PoiViewModel.applySelection reads. Storing true for an
                // empty selection makes it select nothing there, instead of defaulting to the
                // first twenty fences.
                MmkvHolder.put(ids.isEmpty(),"isPoiSet")
                MmkvHolder.put(ids,"PoiIds")
                (host.popupWindow.value as PopupWindow).showAtLocation(host.requireActivity().window.decorView, 0, 0, 0)
            }
        }
    }
}
