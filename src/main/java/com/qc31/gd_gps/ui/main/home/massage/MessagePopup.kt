package com.qc31.gd_gps.ui.main.home.massage

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.viewpager.widget.ViewPager
import app.massage.MessagePopupClickListener
import app.massage.NoticePagerAdapter
import app.massage.SystemMessageCache
import com.qc31.gd_gps.databinding.PopupMessageBinding
import com.qc31.gd_gps.entity.SystemMessage

/**
 * Shows messages one page each, from a given one, with previous/next arrows; the message shown
 * when the popup closes is marked read.
 */
class MessagePopup(context: Context) : PopupWindow(context) {
    @JvmField
    val binding: PopupMessageBinding = PopupMessageBinding.inflate(LayoutInflater.from(context))

    @JvmField
    var position = 0

    private val pagerAdapter = NoticePagerAdapter(context)

    val messages: List<SystemMessage> get() = pagerAdapter.messages

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0xAA000000.toInt()))
        binding.vpPopup.adapter = pagerAdapter
        binding.ivPopupClose.setOnClickListener(MessagePopupClickListener(this, 0))
        binding.ivMsgPrevious.setOnClickListener(MessagePopupClickListener(this, 1))
        binding.ivMsgNext.setOnClickListener(MessagePopupClickListener(this, 2))
        binding.vpPopup.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(page: Int) {
                position = page
                showPosition()
            }
        })
        setOnDismissListener {
            if (position in messages.indices) SystemMessageCache.dismissMessage(messages[position].id)
        }
    }

    fun show(anchor: View, list: List<*>, position: Int) {
        pagerAdapter.messages.clear()
        pagerAdapter.messages.addAll(list.filterIsInstance<SystemMessage>())
        pagerAdapter.notifyDataSetChanged()
        this.position = position
        binding.vpPopup.currentItem = position
        showPosition()
        showAtLocation(anchor, Gravity.CENTER, 0, 0)
    }

    private fun showPosition() {
        binding.tvPopupNum.text = "${position + 1}/${messages.size}"
        binding.ivMsgPrevious.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
        binding.ivMsgNext.visibility = if (position < messages.size - 1) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        @JvmField
        val NO_VALUE = 0
    }
}
