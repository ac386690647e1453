package com.qc31.gd_gps.ui.main.other.text

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MultiViewBinding
import app.binding3.MultiLayoutBinding
import app.factory.ValueFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R

/**
 * Full-screen popup with two lists: the phrase adapter on catgeoryRecyclerView and the desc
 * adapter on descRecyclerView.
 */
class PhrasePopup(val context: Context) : PopupWindow() {
    var callbackDispatcher: com.bumptech.glide.f? = null
    val binding = MultiLayoutBinding.inflate(LayoutInflater.from(context))
    private val phraseAdapterLazy = lazy(ValueFactory(this, 11))
    private val descAdapterLazy = lazy(ValueFactory(this, 12))
    var currentText = ""
    private val popupLazy = lazy(LazyInitializer(this, 2))

    init {
        this.contentView = binding.root
        // With clipping off, the popup window may extend past the screen bounds.
        isClippingEnabled = false
        binding.catgeoryRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.catgeoryRecyclerView.adapter = getPhraseAdapter()
        binding.descRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.descRecyclerView.adapter = descAdapter()
        val tvRight = MultiViewBinding.bind(binding.root).tvRight
        tvRight.setText(R.string.txt_0150)
        // Initial tab state: phrase selected, category not.
        binding.phrase.isSelected = true
        binding.category.isSelected = false
        // Focusable so the popup receives key events and the back key.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(-1442840576))
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        binding.phrase.setOnClickListener(PopupSubmitListener(this, 1))
        binding.category.setOnClickListener(PopupSubmitListener(this, 2))
        getPhraseAdapter().setOnItemClickListener(PhrasePopupItemClickListener(this, 0))
        descAdapter().setOnItemClickListener(PhrasePopupItemClickListener(this, 1))
        val onClickListener = PopupSubmitListener(this, 3)
        binding.close.setOnClickListener(onClickListener)
        val onClickListener2 = PopupSubmitListener(this, 4)
        tvRight.setOnClickListener(onClickListener2)
        contentView.findViewById<ImageView>(R.id._im).setOnClickListener(PopupSubmitListener(this, 0))
    }

    /**
     * Both getters cast the lazy values, so factories 11 and 12 must build DescAdapter or these
     * throw ClassCastException.
     */
    fun getPhraseAdapter(): DescAdapter = phraseAdapterLazy.value as DescAdapter

    fun descAdapter(): DescAdapter = descAdapterLazy.value as DescAdapter

    inner class DescAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_phrase) {
        // 选中的位置
        var index = -1

        override fun convert(holder: BaseViewHolder, item: String) {
            val tv: TextView = holder.getView(R.id.phrase)
            tv.text = item
            // Selection is compared with layoutPosition. After index changes, both the old and new
            // rows must be rebound for the highlight to move.
            tv.isSelected = holder.layoutPosition == index
        }
    }
}
