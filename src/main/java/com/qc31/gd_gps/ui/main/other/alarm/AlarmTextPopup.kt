/*
 * A full-screen dimmed popup that offers two lists of note strings as tabs: user notes under
 * titleView and system notes under firstRow, with one list visible at a time. showNotes opens the
 * popup, fills both adapters and clears any earlier pick. Tapping a row in either list keeps the
 * selection exclusive across both lists, stores the row's string in text and selects secondRow.
 * secondRow acts as a confirm button that only dismisses once it is selected. After dismissal,
 * text holds the chosen string, or is empty if nothing was picked.
 */
package com.qc31.gd_gps.ui.main.other.alarm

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
import app.alarm.AlarmPopupClickListener
import app.binding.MultiViewBinding
import app.binding3.MultiLayoutBinding
import app.video.callback.MultiTargetListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AlarmNote

class AlarmTextPopup(val context: Context) : PopupWindow() {
    val userNoteAdapter by lazy { DescAdapter() }
    val sysNoteAdapter by lazy { DescAdapter() }
    /**
     * Inflated with no parent, so the root only gets the popup's sizes set in init.
     */
    val binding = MultiLayoutBinding.inflate(LayoutInflater.from(context))
    var text = ""
    /**
     * Set from outside. contentText clicks are ignored until it is initialized.
     */
    lateinit var dismissListener: MultiTargetListener
    init {
        this.contentView = binding.root
        // thirdRow and fourthRow are cast to RecyclerView, so the layout must put RecyclerViews
        // there or these casts throw ClassCastException.
        val userNoteList = binding.thirdRow as RecyclerView
        userNoteList.layoutManager = LinearLayoutManager(context)
        userNoteList.adapter = userNoteAdapter
        val sysNoteList = binding.fourthRow as RecyclerView
        sysNoteList.layoutManager = LinearLayoutManager(context)
        sysNoteList.adapter = sysNoteAdapter
        val contentText = MultiViewBinding.bindText(binding.root).sureText
        contentText.setText(R.string.edit_text)
        this.isFocusable = true
        // The literal is larger than Int.MAX_VALUE, so it is a Long. toInt keeps its low 32 bits
        // as the ARGB colour.
        this.setBackgroundDrawable(ColorDrawable(0xaa000000.toInt()))
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        // These two handlers act as tabs: the tapped header is selected, the other is cleared, and
        // only the matching list stays visible.
        binding.titleView.setOnClickListener {
            binding.titleView.isSelected = true
            binding.firstRow.isSelected = false
            userNoteList.visibility = View.VISIBLE
            sysNoteList.visibility = View.GONE
        }
        binding.firstRow.setOnClickListener {
            binding.firstRow.isSelected = true
            binding.titleView.isSelected = false
            userNoteList.visibility = View.GONE
            sysNoteList.visibility = View.VISIBLE
        }
        // The user-note tab starts selected. showNotes overrides this when no user notes exist.
        binding.titleView.isSelected = true
        binding.firstRow.isSelected = false
        // Selecting a row clears the other list's selection, and both adapters are refreshed so
        // convert redraws the highlight. Example: tapping user row 2 sets user selectedPosition 2,
        // sets the system one to -1, and sets text to userNoteAdapter.data[2].
        userNoteAdapter.setOnItemClickListener { _, _, position ->
            userNoteAdapter.selectedPosition = position
            sysNoteAdapter.selectedPosition = -1
            userNoteAdapter.notifyDataSetChanged()
            sysNoteAdapter.notifyDataSetChanged()
            text = userNoteAdapter.data[position]
            binding.secondRow.isSelected = true
        }
        sysNoteAdapter.setOnItemClickListener { _, _, position ->
            userNoteAdapter.selectedPosition = -1
            sysNoteAdapter.selectedPosition = position
            userNoteAdapter.notifyDataSetChanged()
            sysNoteAdapter.notifyDataSetChanged()
            text = sysNoteAdapter.data[position]
            binding.secondRow.isSelected = true
        }
        (binding.secondRow as ImageView).setOnClickListener { v->
            if (v.isSelected){
                dismiss()
            }
        }
        contentText.setOnClickListener {
            if (::dismissListener.isInitialized) {
                AlarmPopupClickListener(this, 4).onClick(it)
            }
        }
        contentView.findViewById<ImageView>(R.id.close_text).setOnClickListener {
            dismiss()
        }
        // With clipping off, the full-screen window may extend past the screen bounds.
        this.isClippingEnabled = false
    }

    /**
     * The popup is shown first and then filled. A null or empty userNote hides the user tab and
     * list and leaves userNoteAdapter's previous data in place. Otherwise the user tab is shown
     * and refilled. sysNote is always set. text and secondRow are reset so every opening needs a
     * fresh pick.
     */
    fun showNotes(anchor: View, alarmNote: AlarmNote) {
        showAtLocation(anchor, Gravity.NO_GRAVITY,0,0)
        sysNoteAdapter.selectedPosition = -1
        userNoteAdapter.selectedPosition = -1
        if (alarmNote.userNote.isNullOrEmpty()){
            binding.titleView.visibility = View.GONE
            binding.thirdRow.visibility = View.GONE
            binding.fourthRow.visibility = View.VISIBLE
            binding.firstRow.isSelected = true
            binding.titleView.isSelected = false
        }else{
            binding.titleView.visibility = View.VISIBLE
            binding.fourthRow.visibility = View.GONE
            binding.thirdRow.visibility = View.VISIBLE
            binding.titleView.isSelected = true
            binding.firstRow.isSelected = false
            userNoteAdapter.setList(alarmNote.userNote)
        }
        sysNoteAdapter.setList(alarmNote.sysNote)
        text = ""
        binding.secondRow.isSelected = false
    }

    /**
     * Shared row adapter for both lists. A selectedPosition of -1 means no row is highlighted;
     * convert compares it with each holder's layoutPosition.
     */
    inner class DescAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.text_item) {
        var selectedPosition = -1
        override fun convert(holder: BaseViewHolder, item: String) {
            (holder.getView(R.id.name) as TextView).apply {
                setText(item)
                isSelected = holder.layoutPosition == selectedPosition
            }
        }
    }
}
