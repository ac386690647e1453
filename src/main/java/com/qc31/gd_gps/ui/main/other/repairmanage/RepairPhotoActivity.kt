/*
 * Shows a read-only vertical list of images with a title, both taken from the intent. The "title"
 * extra names the toolbar, and each string in the "data" list becomes one row that Glide loads.
 * Nothing here changes the list after it is set, and initData does nothing.
 */
package com.qc31.gd_gps.ui.main.other.repairmanage

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.TypedBindingActivity
import com.qc31.gd_gps.databinding.ActivityToolbarListBinding
import app.repair.ToolbarListInflater
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R

class RepairPhotoActivity : TypedBindingActivity<ActivityToolbarListBinding>(ToolbarListInflater(), 0) {
    override fun initViews() {
        super.initViews()
        com.qc31.baselibrary.utils.ToolbarHelper.showOnly(this, R.id.toolbar)
        findViewById<MToolbar>(R.id.toolbar)
                .setTitle(intent.getStringExtra("title") ?: "")
        recyclerBinding.listView.layoutManager = LinearLayoutManager(this)
        // Without a "data" extra, no adapter is set and the list stays empty.
        intent.getStringArrayListExtra("data")?.let { it ->
            recyclerBinding.listView.adapter = RepairPhotoAdapter(R.layout.app_list_photo_item).apply {
                setList(it)
            }
        }
    }

    override fun initData() {
    }

    /**
     * One row per image string, loaded with Glide into test_image.
     */
    inner class RepairPhotoAdapter(layoutRes: Int, data: MutableList<String>? = null) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutRes, data) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val imageView = holder.getView<ImageView>(R.id.test_image)
            // The row's string is handed to Glide as the image source, so whatever Glide can load
            // from that string is shown.
            Glide.with(context).load(item).into(imageView)
        }
    }
}
