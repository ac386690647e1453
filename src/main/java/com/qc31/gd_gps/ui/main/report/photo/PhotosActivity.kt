/*
 * Runs the photo report, using PhotosViewModel as the request source for ReportActivityBase. Each
 * time placeholderState emits a list of photos, that list becomes the shared
 * DictionaryCache.photoList. A PhotoInfoActivity is then started, titled with the view model's
 * lastStartTime.
 */
package com.qc31.gd_gps.ui.main.report.photo

import android.content.Intent
import androidx.activity.viewModels

import app.report.ReportActivityBase
import app.report.ReportRequestBase
import app.util2.DictionaryCache

import autodispose2.autoDispose

import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.PhotoInfo

import w4.PhotosViewModel

class PhotosActivity : ReportActivityBase(false) {

    override fun getTitleRes(): Int = R.string.photo_report
    val viewModel: PhotosViewModel by viewModels()

    override fun provideViewModel(): ReportRequestBase = viewModel

    override fun initViews() {
        super.initViews()
        viewModel.placeholderState.hide().autoDispose(scopeProvider).subscribe {
            getImages(it)
        }
    }

    /** The list goes through DictionaryCache.photoList, which the result screens page through. */
    private fun getImages(photos: List<PhotoInfo>) {
        // Copying into a new ArrayList keeps later changes to the emitted list out of the cache.
        // Each emission replaces whatever list was stored before.
        DictionaryCache.photoList = ArrayList<Any>(photos)
        startActivity(Intent(this, PhotoInfoActivity::class.java).putExtra("title", viewModel.lastStartTime))
    }
}
