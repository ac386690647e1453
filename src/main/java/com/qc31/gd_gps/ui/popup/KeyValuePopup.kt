/*
 * Lets the user choose one KeyValueEntity from a list in a full-screen, dimmed popup. Tapping a
 * row moves the adapter's selectedPosition, and the sure button passes the selected entity and its
 * index to the registered CallBack before dismissing. The show methods first set the selected
 * position and the list, then show the popup centred or as a drop-down. Some of them also replace
 * the title given to the constructor.
 */
package com.qc31.gd_gps.ui.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.com.KeyValueEntity
import com.qc31.gd_gps.ui.adapter.KeyValueAdapter

/**
 * 显示Key-Value 的pop
 */
class KeyValuePopup(val context: Context, val title: String = "") : PopupWindow(context) {
    /**
     * The views and the adapter stay null if the layout lacks their ids, and every later use goes
     * through safe calls.
     */
    private var titleText: TextView? = null
    private var recyclerView: RecyclerView? = null

    //自定义adapter
    private var mAdapter: KeyValueAdapter? = null

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_key_value, null)
        initTextView()
        initRecyclerVIew()
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(-0x56000000))
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * 初始化KeyValueAdapter
     */
    private fun initRecyclerVIew() {
        // The adapter exists only when recyclerWrap is found, and the sure button checks for that.
        contentView.findViewById<RecyclerView>(R.id.recyclerWrap)?.also {
            recyclerView = it
            it.layoutManager = LinearLayoutManager(it.context)
            mAdapter = KeyValueAdapter().apply {
                // The whole list is refreshed on each tap so the old row drops its selected look
                // as the new one gains it.
                setOnItemClickListener { _, _, position ->
                    selectedPosition = position
                    notifyDataSetChanged()
                }
                it.adapter = this
            }
        }
    }

    /**
     * 初始化title和按钮
     */
    private fun initTextView() {
        // Set from the constructor's title, which defaults to an empty string. Later show methods
        // may overwrite it.
        titleText = contentView.findViewById<TextView>(R.id.tvKeyValueTitle)?.also {
            it.text = title
        }
        contentView.findViewById<TextView>(R.id.tvSure).setOnClickListener {
            // When no CallBack has been set, the safe call skips it and the sure button only
            // dismisses.
            if (mAdapter != null) {
                callBack?.onBack(mAdapter!!.data[mAdapter!!.selectedPosition] as KeyValueEntity, mAdapter!!.selectedPosition)
            }
            dismiss()
        }
        contentView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
    }

    /**
     * 显示该pop
     * @param view
     * @param title
     * @param data
     * @param position
     */
    fun showPopupWindow(view: View, title: String, data: List<KeyValueEntity>, position: Int) {
        // This overload shows the popup first and then fills in the title, selection and list
        // while it is already visible.
        showAtLocation(view, Gravity.CENTER, 0, 0)
        titleText?.text = title
        mAdapter?.selectedPosition = position
        mAdapter?.setList(data)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Shows the popup as a drop-down below the anchor and leaves the title as it was.
     */
    fun showPopupWindow(view: View, data: List<KeyValueEntity>, position: Int) {
        mAdapter?.selectedPosition = position
        mAdapter?.setList(data)
        mAdapter?.notifyDataSetChanged()
        showAsDropDown(view)
    }

    fun showAtLocation(view: View, data: List<KeyValueEntity>, position: Int) {
        mAdapter?.selectedPosition = position
        mAdapter?.setList(data)
        mAdapter?.notifyDataSetChanged()
        showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    /**
     * Here title is a string resource id and not the text itself.
     */
    fun showAtLocation(view: View, title: Int, data: List<KeyValueEntity>, position: Int) {
        titleText?.setText(title)
        mAdapter?.selectedPosition = position
        mAdapter?.setList(data)
        mAdapter?.notifyDataSetChanged()
        showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    /**
     * Only one CallBack is kept. Each setCallBack call replaces the previous one.
     */
    private var callBack: CallBack? = null
    fun setCallBack(callBack: CallBack) {
        this.callBack = callBack
    }

    interface CallBack {
        fun onBack(entity: KeyValueEntity, index: Int)
    }

}
