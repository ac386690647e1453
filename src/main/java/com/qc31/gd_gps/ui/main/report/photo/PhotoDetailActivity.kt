/*
 * Shows the photos in DictionaryCache.photoList as a horizontal pager that snaps one photo at a
 * time. It opens at the index given in the "other" extra, with a toolbar counter such as "1 / 5".
 * PhotoScrollListener receives the snap helper, the layout manager, this activity, the toolbar's
 * action view and the list. On any key press or options-menu selection, the position field is
 * returned as the "other" result, and PhotoInfoActivity scrolls to that index.
 */
package com.qc31.gd_gps.ui.main.report.photo

import android.content.Intent
import android.view.KeyEvent
import android.view.MenuItem
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.PhotoInfo

import app.base.ToolbarActivity
import app.binding3.PhotoListBinding
import ext.loadUrlWithDefault
import app.util2.DictionaryCache
import w4.PhotoScrollListener

import androidx.recyclerview.widget.PagerSnapHelper
class PhotoDetailActivity : ToolbarActivity<PhotoListBinding>(PhotoListBinding::inflate) {

    /**
     * This starts as the index the screen opened on, and it is the value sent back in every
     * result.
     */
    var position = 0

    override fun initViews() {
        position = intent.getIntExtra("other", 0)
        val title = intent.getStringExtra("title") ?: ""
        // The !! throws if no list was stored. PhotosActivity stores the list before this screen
        // can be reached.
        val photos = DictionaryCache.photoList!!
        // The index starts at 0 but the counter starts at 1. Position 2 of a 7-photo list shows "3
        // / 7".
        val counting = "${position + 1} / ${photos.size}"
        val toolbar = findViewById<MToolbar>(R.id.toolbar)
        toolbar.setTitle(title)
        toolbar.setActionText(counting)
        val action = toolbar.getActionView()

        val manager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val adapter = PhotoDetailAdapter()
        binding.photoList.layoutManager = manager
        binding.photoList.adapter = adapter
        binding.photoList.scrollToPosition(position)
        adapter.setList(photos)
        val helper = PagerSnapHelper().apply {
            attachToRecyclerView(binding.photoList)
        }
        binding.photoList.addOnScrollListener(PhotoScrollListener(helper, manager, this, action, photos))
    }

    override fun initData() {

    }

    /**
     * The result is set before super handles the event, and it is set for every key, not just
     * back. That way, whatever finishes the screen, the caller receives the position.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val intent = Intent().apply { putExtra("other", position) }
        setResult(RESULT_OK, intent)
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val intent = Intent().apply { putExtra("other", position) }
        setResult(RESULT_OK, intent)
        return super.onOptionsItemSelected(item)
    }

    private inner class PhotoDetailAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_photo_detail) {

        /**
         * The separator is resolved once, from the outer activity, for the adapter's lifetime.
         */
        private val separator = getString(R.string.separate_sign)

        override fun convert(holder: BaseViewHolder, item: Any) {
            item as PhotoInfo
            val imageView = holder.getView<ImageView>(R.id.iv_content)
            loadUrlWithDefault(this@PhotoDetailActivity, item.fullLink, imageView)
            // The middle line joins speed, the separator and time. Speed 60 and time t give "60",
            // a space, the separator, three spaces, then t.
            holder.setText(R.id.tv_type, item.reason)
                .setText(R.id.tv_other, "${item.speed} $separator   ${item.time}")
                .setText(R.id.tv_addr, item.addr)
        }
    }
}
