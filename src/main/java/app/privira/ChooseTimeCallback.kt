package app.privira

import com.qc31.gd_gps.ui.main.carsingle.video.HistoryVideoInfoActivity

/**
 * Presenter of the time-range dialog that uploads part of a terminal recording: it hands the
 * dialog the history-video screen whose selected file and view model the upload uses.
 */
class ChooseTimeCallback(val activity: HistoryVideoInfoActivity)
