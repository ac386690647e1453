package com.qc31.gd_gps.ui.main.home.massage

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.massage.IncludeRecyclerMathInflater
import app.massage.SystemMessageCache
import autodispose2.autoDispose
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.databinding.IncludeRecyclerMathMBinding
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.SystemMessage

/** One page of the message screen: all messages (unreadOnly false) or the unread ones. */
class ReadFragment(private val unreadOnly: Boolean = false) :
    BaseBindingFragment<IncludeRecyclerMathMBinding>(IncludeRecyclerMathInflater) {
    val messageAdapter = MessageAdapter()
    val messagePopup: Lazy<Any> = lazy { MessagePopup(requireContext()) }

    override fun bindViews(view: View) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = messageAdapter
    }

    override fun initView() {
        messageAdapter.setOnItemClickListener { _, _, position ->
            (messagePopup.value as MessagePopup).show(requireActivity().window.decorView, messageAdapter.data, position)
        }
        showMessages(SystemMessageCache.messages?.list ?: emptyList())
        SystemMessageCache.messageListSubject.autoDispose(scopeProvider).subscribe { showMessages(it) }
    }

    override fun loadData() {}

    private fun showMessages(list: List<SystemMessage>) {
        messageAdapter.setList(if (unreadOnly) SystemMessageCache.filterUnread(list) else list)
    }

    class MessageAdapter : BaseQuickAdapter<SystemMessage, BaseViewHolder>(R.layout.item_massage_read_unread) {
        override fun convert(holder: BaseViewHolder, item: SystemMessage) {
            holder.setText(R.id.tvMessageTitle, item.title)
                .setText(R.id.tvMessageContent, item.msg.replace("<br/>", "\n").replace("&nbsp;", " "))
                .setText(R.id.tvMessageTime, item.date)
        }
    }
}
