package app.realvideo

/** The live-video screen's view model under the name its screen and dispatchers use. */
typealias RealPlayViewModel = RealVideoViewData
