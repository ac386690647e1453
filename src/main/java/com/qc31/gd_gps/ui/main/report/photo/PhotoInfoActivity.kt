/*
 * Lists the photos stored in DictionaryCache.photoList under the "title" extra. Tapping a row
 * opens PhotoDetailActivity at that row's index with the same title. When the detail screen
 * returns RESULT_OK, the list scrolls to the index it sends back, so the list and the pager stay
 * aligned.
 */
package com.qc31.gd_gps.ui.main.report.photo

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.adapter.PhotosHistoryAdapter

import app.base.TypedBindingActivity
import app.binding3.PhotoInfoBinding
import ext.lazyUnsafe
import app.util2.DictionaryCache

import androidx.activity.result.contract.ActivityResultContracts
class PhotoInfoActivity : TypedBindingActivity<PhotoInfoBinding>(PhotoInfoBinding::inflate, 0) {

    private var title = ""

    private val historyAdapter by lazyUnsafe { PhotosHistoryAdapter(this) }
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            // The detail screen returns the photo it was showing last
            val position = it.data?.getIntExtra("other", 0) ?: 0
            // If the result carries no data, this falls back to index 0, the top of the list.
            recyclerBinding.listView.scrollToPosition(position)
        }
    }

    override fun initViews() {
        super.initViews()
        title = intent.getStringExtra("title") ?: ""
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)

        recyclerBinding.listView.layoutManager = LinearLayoutManager(this)
        recyclerBinding.listView.adapter = historyAdapter
        // The adapter is given the same shared list that PhotoDetailActivity pages through. This
        // is why a row's position can be passed on unchanged as the photo index.
        historyAdapter.setList(DictionaryCache.photoList)
    }

    override fun initData() {
        historyAdapter.setOnItemClickListener { _, _, position ->
            resultLauncher.launch(Intent(this, PhotoDetailActivity::class.java).apply {
                putExtra("other", position); putExtra("title", title)
            })
        }
    }
}
