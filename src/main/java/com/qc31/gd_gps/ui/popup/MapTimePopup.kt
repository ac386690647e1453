/*
 * Shows a full-screen dialog for choosing a map refresh interval, either from a preset list in a
 * RefreshTimeAdapter or as a custom number of minutes typed into an edit field. The chosen list
 * index, with -1 meaning custom, and the custom text are saved in CacheMMKV, so showPopup can
 * restore the last choice. Confirming turns the choice into seconds, stores it in time and passes
 * it to OnTimeCallBack.onBack. The owner calls destroy when finished so that the text subscription
 * is disposed.
 */
package com.qc31.gd_gps.ui.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qc31.baselibrary.rx.textChangesNoLong
import com.qc31.baselibrary.utils.CacheMMKV
import com.qc31.baselibrary.utils.toast
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.com.KeyValueEntity
import com.qc31.gd_gps.ui.adapter.RefreshTimeAdapter
import com.qc31.gd_gps.utils.DataUtil

import io.reactivex.rxjava3.disposables.Disposable

class MapTimePopup(
    private val context: Context,
    private val callBack: OnTimeCallBack
) : PopupWindow() {

    /**
     * Last confirmed interval in seconds; it stays 0 until the confirm button produces a value.
     */
    var time = 0

    private val mAdapter by lazy { RefreshTimeAdapter() }

    private var refreshCustom: ImageView? = null

    /**
     * Assigned in init before initView runs, because initView fills this field and subscribes to
     * it straight away.
     */
    private val customEdit: EditText

    /**
     * Holds the custom-text subscription until destroy disposes it.
     */
    var subscribe:Disposable? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.popup_map_time, null)
        contentView = view
        customEdit = contentView.findViewById(R.id.edit_custom_refresh_time)
        // initView must follow the customEdit assignment; the adapter it touches is lazy and is
        // only created when first used.
        initView()
        initRecycler()
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0xAA000000.toInt()))
        isOutsideTouchable = false
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
    }
    private fun initRecycler(){
        val recyclerWrap = contentView.findViewById<RecyclerView>(R.id.recyclerWrap)
        recyclerWrap.layoutManager = LinearLayoutManager(context)
        refreshCustom = contentView.findViewById(R.id.iv_custom_refresh_time)
        mAdapter.apply {
            // Picking a preset replaces the index and deselects the custom icon, so only one
            // choice appears selected.
            setOnItemClickListener { _, _, position ->
                setIndex(position)
                notifyDataSetChanged()
                refreshCustom?.isSelected = false
            }
            setNewInstance(DataUtil.getRefreshTimes())
        }
        recyclerWrap.adapter = mAdapter
    }

    private fun initView(){

        customEdit.setText(CacheMMKV.decodeString("refresh_marker_time"))
        // Only non-empty text is saved, so clearing the field keeps the minutes that were stored
        // before.
        subscribe = customEdit.textChangesNoLong().subscribe {
            if (it.isNotEmpty()){
                CacheMMKV.encode("refresh_marker_time", it)
            }
        }
        contentView.findViewById<TextView>(R.id.tvSure).apply {
            setText(R.string.desc_com_sure)
            setOnClickListener {
                // The index is saved before branching, so -1 is persisted whenever the custom
                // option was active.
                CacheMMKV.encode("refresh_marker_index", mAdapter.getIndex())
                if (mAdapter.getIndex() == -1) {
                    // custom refresh time is entered in minutes
                    val refreshTime = CacheMMKV.decodeString("refresh_marker_time")
                    if (refreshTime.isNotEmpty()) {
                        // Minutes become seconds: an entry of 5 yields 300.
                        time = refreshTime.toInt()*60
                        callBack.onBack(time)
                        dismiss()
                    } else {
                        toast(R.string.hint_toast_refresh_time, this@MapTimePopup.context)
                    }
                } else {
                    // Preset rows carry their interval in KeyValueEntity.value, which is used
                    // as-is without the minute conversion.
                    time = (mAdapter.data[mAdapter.getIndex()] as KeyValueEntity).value.toInt()
                    callBack.onBack(time)
                }
                dismiss()
            }
        }
        contentView.findViewById<LinearLayout>(R.id.ll_time_refresh).setOnClickListener {
            // -1 marks the custom option; clearing the list highlight and selecting the custom
            // icon keep the two views in agreement.
            mAdapter.setIndex(-1)
            mAdapter.notifyDataSetChanged()
            refreshCustom?.isSelected = true
        }
        contentView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
    }

    fun showPopup(view: View) {
        // If no index is stored, the first preset at index 0 is selected.
        mAdapter.setIndex(CacheMMKV.decodeInt("refresh_marker_index",0))
        when(mAdapter.getIndex()){
            -1 -> {
                refreshCustom?.isSelected = true
                val refreshTime = CacheMMKV.decodeString("refresh_marker_time")
                customEdit.setText(refreshTime)
            }
        }
        mAdapter.notifyDataSetChanged()
        showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    fun destroy() {
        // If this is never called, the text-change subscription stays active after the popup is no
        // longer used.
        subscribe?.dispose()
    }
    interface OnTimeCallBack{
        fun onBack(time:Int)
    }
}
