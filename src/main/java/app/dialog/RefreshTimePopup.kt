/*
 * Shows a full-screen popup for choosing a refresh interval, either a preset row from
 * DataUtil.refreshTimes or a custom value typed into an input. The constructor inflates
 * popup_refresh_time and looks up each required view by ID, throwing if one is missing. It wraps
 * them in a TabSwitchBinding and attaches MarkerRefreshClickListener, RefreshTimeTextWatcher and
 * RefreshTimeItemListener, which all receive this popup. Before displaying, show syncs the
 * selected row and the custom input with AppSettings.pageSize; while the popup is open, the
 * listeners read and change that state.
 */
package app.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.ui.adapter.RefreshTimeAdapter

import app.binding.DualRecyclerBinding
import app.binding3.TabSwitchBinding
import com.qc31.gd_gps.utils.DataUtil
import app.config.AppSettings
import app.di.ViewUtils
import app.storage.MmkvHolder
import app.util.ViewFinder
import app.util2.DictionaryCache

class RefreshTimePopup(val context: Context, val listener2: IntListener) : PopupWindow() {
    val binding: TabSwitchBinding
    /**
     * Created lazily through ViewUtils.createLazy; getAdapter forces creation and returns the same
     * instance on every call.
     */
    private val adapter: Lazy<RefreshTimeAdapter>

    fun getAdapter() = adapter.value

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.popup_refresh_time, null, false)
        // Each lookup below throws missingView's NullPointerException, naming the resource, if the
        // layout lacks that ID.
        val refreshInput = ViewFinder.findChildViewById(R.id.refreshInput, root) as EditText?
            ?: throw missingView(root, R.id.refreshInput)
        val rootLayout = root as FrameLayout
        val customSelectIcon = ViewFinder.findChildViewById(R.id.edtName, root) as ImageView?
            ?: throw missingView(root, R.id.edtName)
        val extraIcon = ViewFinder.findChildViewById(R.id.extraIcon, root) as ImageView?
            ?: throw missingView(root, R.id.extraIcon)
        val customLayout = ViewFinder.findChildViewById(R.id.customLayout, root) as LinearLayout?
            ?: throw missingView(root, R.id.customLayout)
        binding = TabSwitchBinding(rootLayout, refreshInput, customSelectIcon, extraIcon, customLayout)
        val titleAction = ViewFinder.findChildViewById(R.id.tvSure, root) as TextView?
            ?: throw missingView(root, R.id.tvSure)
        // The recycler view is bound from the same root through DualRecyclerBinding.
        val listBinding = DualRecyclerBinding.bind(rootLayout)
        adapter = ViewUtils.createLazy { RefreshTimeAdapter() }
        contentView = rootLayout
        // Restores the last saved custom text under refresh_marker_time; a null result becomes an
        // empty string.
        val savedTime = MmkvHolder.defaultMMKV.decodeString("refresh_marker_time", "")
        refreshInput.setText(savedTime ?: "")
        ViewUtils.addTextWatcher(refreshInput, RefreshTimeTextWatcher(this, 0))
        titleAction.setText(R.string.custom_refresh_time.toInt())
        // Click modes are 0 for the title action, 1 for the custom row and 2 for the custom select
        // icon; MarkerRefreshClickListener decides what each does.
        titleAction.setOnClickListener(MarkerRefreshClickListener(this, 0))
        customLayout.setOnClickListener(MarkerRefreshClickListener(this, 1))
        customSelectIcon.setOnClickListener(MarkerRefreshClickListener(this, 2))
        val layoutManager = LinearLayoutManager(context)
        val recyclerView: RecyclerView = listBinding.recyclerView
        recyclerView.layoutManager = layoutManager
        val itemAdapter = getAdapter()
        itemAdapter.setOnItemClickListener(RefreshTimeItemListener(itemAdapter, this))
        itemAdapter.setNewInstance(DataUtil.refreshTimes as MutableList<KeyValue>)
        recyclerView.adapter = itemAdapter
        // Focusable so the EditText can take keyboard input inside the popup; touches outside it
        // do not dismiss it.
        isFocusable = true
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(0xAA000000.toInt()))
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isClippingEnabled = false
    }

    private fun missingView(root: View, id: Int) =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    fun show(view: View) {
        val timeAdapter = getAdapter()
        // Matching compares text, so pageSize 300 selects only a row whose value is exactly "300".
        val interval = AppSettings.pageSize.toString()
        // Select the preset matching the current interval, or -1 for a custom value
        timeAdapter.selectedPosition = getAdapter().data.indexOfFirst { interval == it.value }
        // The custom path marks secondaryView selected and enables primaryView for typing. Because
        // of integer division, 90 shows as "1". A preset match disables primaryView instead.
        if (getAdapter().selectedPosition == -1) {
            binding.secondaryView.isSelected = true
            val input = binding.primaryView as EditText
            input.isEnabled = true
            // Shows the interval (pageSize) divided by 60, e.g. 300 shows "5".
            input.setText((AppSettings.pageSize / 60).toString())
        } else {
            binding.primaryView.isEnabled = false
            binding.secondaryView.isSelected = false
        }
        // Redraws every row so the new selectedPosition shows.
        getAdapter().notifyDataSetChanged()
        // Centered on the given view's window, filling it.
        showAtLocation(view, Gravity.CENTER, 0, 0)
    }
}
