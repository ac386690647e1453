package com.qc31.gd_gps.ui.main.report.photo

import androidx.activity.viewModels

import app.report.ReportActivityBase

import autodispose2.autoDispose

import com.qc31.gd_gps.R

import w4.PhotosViewModel

class PhotosActivity : ReportActivityBase(false) {

    override val titleRes: Int
        get() = R.string.photo_report
    override val viewModel: PhotosViewModel by viewModels()

    override fun initViews() {
        super.initViews()
        // Each placeholderState emission calls getImages; the subscription ends with
        // scopeProvider.
        viewModel.placeholderState.hide().autoDispose(scopeProvider).subscribe {
            getImages(it)
        }
    }

}
