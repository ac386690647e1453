package app.ui.listeners

import android.view.View
import app.binding3.FlowFormBinding
import com.qc31.gd_gps.choose.car.SearchFragment

/** Puts a tapped search word into the car search field and searches for it (ClickHandler kind 11). */
class SearchWordClickListener(
    private val fragment: SearchFragment,
    private val keyword: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val searchText = (fragment.binding!! as FlowFormBinding).inputField
        searchText.setText(keyword)
        // The cursor is moved to the end of the text just set.
        searchText.setSelection(searchText.text.length)
        fragment.firstLoad3 = true
        fragment.viewModel.searchPlate(keyword, fragment.singleChoice)
    }
}
