/*
 * Shows a PopupWindow with two phrase lists, each backed by its own DescAdapter, and wires the tab
 * labels, item clicks, close and confirm controls to listeners distinguished by an integer code.
 * The adapters are created lazily and reached only through userAdapter and sysAdapter, so the init
 * block and every listener share the same two instances. Each adapter keeps its own
 * selectedPosition, which convert uses to highlight at most one row per list.
 */
package com.qc31.gd_gps.ui.main.other.text

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MultiViewBinding
import com.qc31.gd_gps.databinding.PopupPhraseBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R

/**
 * Full-screen popup with two lists: the user adapter on recyclerDefine and the system adapter on
 * recyclerNormal.
 */
class PhrasePopup(val context: Context) : PopupWindow() {
    /** The screen the confirmed phrase is written into. */
    var callback: TextSendActivity? = null
    val binding = PopupPhraseBinding.inflate(LayoutInflater.from(context))
    private val phraseAdapterLazy = lazy { DescAdapter() }
    private val descAdapterLazy = lazy { DescAdapter() }
    var description = ""
    /**
     * Built on first access by TextSendLazyFactory with code 2 and cast to View; the cast throws
     * if the factory returns anything else.
     */
    val emptyView by lazy { TextSendLazyFactory(this, 2).invoke() as View }

    init {
        this.contentView = binding.root
        // With clipping disabled the window may extend past the screen bounds, for example under
        // the status bar.
        isClippingEnabled = false
        binding.recyclerDefine.layoutManager = LinearLayoutManager(context)
        binding.recyclerDefine.adapter = userAdapter()
        binding.recyclerNormal.layoutManager = LinearLayoutManager(context)
        binding.recyclerNormal.adapter = sysAdapter()
        val tvRight = MultiViewBinding.bindSure(binding.root).tvRight
        tvRight.setText(R.string.txt_0150)
        binding.tvDefinePhrase.isSelected = true
        binding.firstRow.isSelected = false
        // A focusable popup receives key events, so the back key dismisses it instead of reaching
        // the activity.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(-1442840576))
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        binding.tvDefinePhrase.setOnClickListener(PhrasePopupClickListener(this, 1))
        binding.firstRow.setOnClickListener(PhrasePopupClickListener(this, 2))
        userAdapter().setOnItemClickListener(PhrasePopupItemClickListener(this, 0))
        sysAdapter().setOnItemClickListener(PhrasePopupItemClickListener(this, 1))
        val onClickListener = PhrasePopupClickListener(this, 3)
        binding.ivPopupClose.setOnClickListener(onClickListener)
        val onClickListener2 = PhrasePopupClickListener(this, 4)
        tvRight.setOnClickListener(onClickListener2)
        // Looked up by id on the content view; if the layout has no _im view the lookup yields
        // null and this call throws.
        contentView.findViewById<ImageView>(R.id._im).setOnClickListener(PhrasePopupClickListener(this, 0))
    }

    /** The user-defined phrases (recyclerDefine). */
    fun userAdapter(): DescAdapter = phraseAdapterLazy.value

    /** The system phrases (recyclerNormal). */
    fun sysAdapter(): DescAdapter = descAdapterLazy.value

    inner class DescAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_phrase) {
        // 选中的位置
        var selectedPosition = -1

        override fun convert(holder: BaseViewHolder, item: String) {
            val tv: TextView = holder.getView(R.id.phrase)
            tv.text = item
            // Selection is compared with layoutPosition. After selectedPosition changes, both the old and new
            // rows must be rebound for the highlight to move.
            tv.isSelected = holder.layoutPosition == selectedPosition
        }
    }
}
