package app.alarm.ui

import app.realvideo.PassPopupWindow as RealVideoPassPopupWindow
import app.realvideo.StopVideoCallback
import com.qc31.gd_gps.ui.videos.StopVideoActivity

/** Builds the stop-video screen's channel popup over the model's video list (LazyProvider type 19). */
class StopVideoPassPopupProvider(private val target: Any) : Function0<Any?> {
    override fun invoke(): Any? {
        val a = target as StopVideoActivity
        val passes = a.viewModel.videoList
        val listener = StopVideoCallback(a, 0)
        return RealVideoPassPopupWindow(a, passes, listener)
    }
}
