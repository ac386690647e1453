/*
 * A full-screen popup for choosing a car. It shows lists of GpsDetail, one per tab, in a
 * RecyclerView, with a plate search box above. setData stores every tab's list. Tab changes show
 * the matching list, and a non-empty query filters the first list's cars by plate. A tap on a row
 * reports the car through callback and closes the popup. query, tabSelected, allCars and
 * filterCars are shared by the tab listener, the text watcher, setData and applyQuery, so each of
 * them decides what to show from the same state.
 */
package com.qc31.gd_gps.ui.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.CarsDialogBinding
import callback.CarsPopupCallback
import com.google.android.material.tabs.TabLayout
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GpsDetail
import ext.onTextChanged
import java.util.Locale

class CarsPopup(val context: Context) : PopupWindow() {

    /**
     * Receives the tapped car; while null a row tap only dismisses the popup.
     */
    var callback: CarsPopupCallback? = null

    val adapter by lazy { CarsAdapter() }
    @JvmField val binding: CarsDialogBinding
    /**
     * Base tab labels from R.array.car_tab, kept unchanged so updateTabCounts can rebuild each
     * label with a count.
     */
    private val tabTexts = ArrayList<String>()
    /**
     * One list per tab, indexed by tab position; empty until setData is called.
     */
    private val allCars = ArrayList<List<GpsDetail>>()
    /**
     * The cars that plate searches run over; setData fills it from data[0] only.
     */
    private val filterCars = ArrayList<GpsDetail>()
    /**
     * Latest search text; setData re-applies it so a data refresh keeps the filtered view.
     */
    private var query: String = ""
    /**
     * Position of the selected tab, 0 until a tab is picked, and the index used into allCars.
     */
    private var tabSelected = 0
    /**
     * Created on first use, and the same instance is handed to the adapter each time a list is
     * empty.
     */
    private val emptyView: View by lazy { View.inflate(context, R.layout.layout_empty, null) }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.popup_cars, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val searchText = ViewBindings.findChildViewById<EditText>(view, R.id.et_search)
            ?: throw missingView(R.id.et_search)
        val arrowView = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_arrow)
            ?: throw missingView(R.id.iv_arrow)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_search)
            ?: throw missingView(R.id.ll_search)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_cars)
            ?: throw missingView(R.id.rv_cars)
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_layout)
            ?: throw missingView(R.id.tab_layout)
        val searchButton = ViewBindings.findChildViewById<TextView>(view, R.id.tv_search)
            ?: throw missingView(R.id.tv_search)
        val rootView = view as FrameLayout
        // The binding gets the views in this order, and the code below reaches them through its
        // properties: tabs through groundingStatement, the list through drawableMenu, and the
        // clear control through arrowView2.
        binding = CarsDialogBinding(rootView, searchText, arrowView, recyclerView, tabLayout, searchButton)
        contentView = rootView
        // The tv_search view closes the popup when tapped.
        searchButton.setOnClickListener {
            dismiss()
        }
        // One tab is added per string in the array, so the tab count and the allCars index match
        // only when setData passes one list per label.
        val tabArray = context.resources.getStringArray(R.array.car_tab)
        tabTexts.addAll(tabArray)
        tabTexts.forEach { text ->
            binding.groundingStatement.addTab(binding.groundingStatement.newTab().setText(text))
        }
        binding.drawableMenu.layoutManager = LinearLayoutManager(context)
        binding.drawableMenu.adapter = adapter
        // Only selection matters here; the guard leaves the list as it is when setData has not yet
        // supplied a list for that tab.
        val tabSelectListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabSelected = tab.position
                if (allCars.size > tabSelected) {
                    submitList(allCars[tabSelected])
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        }
        binding.groundingStatement.addOnTabSelectedListener(tabSelectListener)
        // Clearing the text goes through the text watcher below, which shows the selected tab's
        // list again.
        binding.arrowView2.setOnClickListener {
            binding.searchText.setText("")
        }
        // Runs on every edit, including the clear above and setData's caller typing.
        binding.searchText.onTextChanged {
            query = it
            // The search view is shown while the query is empty or no cars are searchable, and
            // hidden otherwise.
            val status = it.isEmpty() || filterCars.isEmpty()
            binding.searchButton.visibility = if (status) View.VISIBLE else View.GONE
            // An empty query with data restores the tab list. An empty query before setData goes
            // to filterByPlate(""), which matches every car in filterCars.
            if (it.isEmpty() && allCars.size > tabSelected) submitList(allCars[tabSelected]) else filterByPlate(query)
        }
        // position is taken from the adapter's current list, so in a filtered view it refers to
        // the filtered results.
        adapter.setOnItemClickListener { _, _, position ->
            callback?.onCarClick(adapter.getItem(position))
            dismiss()
        }
        width = LinearLayout.LayoutParams.MATCH_PARENT
        height = LinearLayout.LayoutParams.MATCH_PARENT
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(-0x56000000))
        animationStyle = R.style.anim_menu_bottombar
    }

    
    /**
     * Replaces all lists and refreshes the view, keeping the current tab and any search. data must
     * hold at least one list, because data[0] is read. It must also have an entry at tabSelected
     * whenever the query is empty.
     */
    fun setData(
        data: List<List<GpsDetail>>,
        withPlate: Boolean
    ) {
        adapter.showPlate = withPlate
        allCars.clear()
        allCars.addAll(data)
        filterCars.clear()
        // Plate searches cover only the cars of the first list.
        filterCars.addAll(data[0])
        // With a search in progress the new data is shown filtered, not as the tab's full list.
        if (query.isEmpty()) {
            submitList(data[tabSelected])
        } else {
            filterByPlate(query)
        }
    }

    
    /**
     * Relabels tab i as "label(count)", for example "A" with count 5 becomes "A(5)". A later call
     * with 7 gives "A(7)" because tabTexts holds the base labels. nums needs at least as many
     * entries as there are tabs.
     */
    fun updateTabCounts(nums: ArrayList<Int>) {
        tabTexts.forEachIndexed { index, str ->
            binding.groundingStatement.getTabAt(index)
                ?.setText("$str(${nums[index]})")
        }
    }

    // 根据车牌筛选
    private fun filterByPlate(query: String) {
        // Plate and query are both upper-cased with Locale.ROOT, so the match ignores case: "ab1"
        // matches "XAB123".
        val filter = query.uppercase(Locale.ROOT)
        // An empty query keeps every car, since every string contains "".
        val temp = filterCars.filter { detail ->
            detail.carPlate.uppercase(Locale.ROOT).contains(filter)
        }
        submitList(temp.toList())
    }

    
    /**
     * Shows the popup centred on parent's window only when it is not already showing, so repeated
     * calls do nothing.
     */
    fun show(parent: View?) {
        if (!isShowing) {
            showAtLocation(parent, Gravity.CENTER, 0, 0)
        }
    }

    
    /**
     * Sets the empty view before an empty or null list goes to the adapter; it stays set
     * afterwards.
     */
    fun submitList(list: List<GpsDetail>?) {
        if (list.isNullOrEmpty()) {
            adapter.setEmptyView(emptyView)
        }
        adapter.setList(list)
    }

    /**
     * Searches as the typed text does: a non-empty query filters by plate and hides the tabs; an
     * empty one shows the tabs and the selected tab's cars again.
     */
    fun applyQuery(q: String) {
        // Stored so a later setData applies the same filter.
        query = q
        if (q.isNotEmpty()) {
            filterByPlate(q)
            binding.groundingStatement.visibility = View.GONE
        } else {
            binding.groundingStatement.visibility = View.VISIBLE
            if (allCars.size > tabSelected) submitList(allCars[tabSelected])
        }
    }
}
