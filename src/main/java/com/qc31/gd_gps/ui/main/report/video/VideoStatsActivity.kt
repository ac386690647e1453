/*
 * Report screen for video flow statistics built on `ReportActivityBase`. The base class receives
 * `VideoStatsLoader` from provideViewModel, and this screen subscribes to the loader's service
 * stream so that results reach `ResultDispatcher`.
 */
package com.qc31.gd_gps.ui.main.report.video

import androidx.activity.viewModels
import app.callbacks2.ResultDispatcher
import app.report.ReportActivityBase
import app.report.ReportRequestBase
import app.video.stats.VideoStatsLoader
import autodispose2.AutoDispose
import com.qc31.gd_gps.R

class VideoStatsActivity : ReportActivityBase(false)  {

    /**
     * `viewModel` is the Lazy from `viewModels()`, and the private property below delegates to it,
     * so both reach one loader instance.
     */
    val viewModel = viewModels<VideoStatsLoader>()
    private val videoStatsViewModel: VideoStatsLoader by viewModel

    override fun initViews() {
        // After the base setup, the service stream is cast to `Observable<Any>` and disposed
        // through `scopeProvider`.
        super.initViews()
        (videoStatsViewModel.service as io.reactivex.rxjava3.core.Observable<Any>)
            .hide()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe(ResultDispatcher(this, 1))
    }

    override fun provideViewModel(): ReportRequestBase {
        return videoStatsViewModel
    }

    override fun getTitleRes(): Int {
        return R.string.count_video_flow
    }
}
