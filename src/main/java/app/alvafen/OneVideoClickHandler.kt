/*
 * Drives the one-video screen from values delivered to it, with each instance fixed to one handler
 * type and every invoke returning Unit. Type 0 resets the screen for a newly loaded video list: it
 * closes the old streams, refills the adapter and starts the first video. Type 1 writes the
 * vehicle detail and the neighbouring plates, type 2 toggles the previous and next switch
 * controls, and the remaining types step the view model to another group. All state lives on the
 * activity: its binding, adapter, view model, playInfo, clientId and baseUrl, the last two
 * assigned by type 0 before any stream URL is built.
 */
package app.alvafen

import android.view.View
import app.core.VideoHostPool
import app.realvideo.RealVideoAction
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.entity.RealVideoInfo
import com.qc31.gd_gps.ui.main.monitor.teamvideos.OneVideoActivity
import com.qc31.gd_gps.ui.videos.players.OnePlayer

/**
 * handlerType selects the behaviour. 0 loads a video list, 1 shows detail text, and 2 sets the
 * switch controls. 3 and 4 show the previous group, and any other value the next one.
 */
class OneVideoClickHandler(activity: OneVideoActivity, handlerType: Int) : Function1<Any?, Any> {

    val activity: OneVideoActivity

    val handlerType: Int

    init {
        this.activity = activity
        this.handlerType = handlerType
    }

    /**
     * The value's runtime type must match the handler type (a List for 0, GpsDetail for 1, Int or
     * null for 2) or the cast throws ClassCastException; types 3 and above ignore it.
     */
    override fun invoke(value: Any?): Any {
        when(this.handlerType) {
            0 -> {
                val videoList: List<RealVideoInfo> = value as List<RealVideoInfo>
                // With no current group the client ID becomes an empty string, and the host URL on
                // the next line is derived from whatever this yields.
                this.activity.clientId = this.activity.viewModel.currentGroup?.carId ?: ""
                this.activity.baseUrl = VideoHostPool.buildHostUrl(VideoHostPool.getHostForCar(this.activity.clientId))
                // Index 0 matches the first video that is started below.
                this.activity.adapter.selectedPosition = 0
                // Close every stream that is still open before the new list is shown.
                for (videoItem in this.activity.adapter.data) {
                    // Only entries with a non-empty uuid are closed; the loop reads adapter.data
                    // before setList, so it walks the outgoing list.
                    if (videoItem.uuid.length > 0) {
                        this.activity.startPlayback(videoItem, RealVideoAction.CLOSE)
                    }
                }
                this.activity.adapter.setList(videoList)
                // The new list must be non-empty: index 0 throws IndexOutOfBoundsException, and by
                // then the old streams are closed and the adapter already refilled.
                val firstVideo: RealVideoInfo = videoList[0]
                this.activity.playInfo = firstVideo
                // 8 is View.GONE, which clears the status text that the play-error path in
                // OnePlayerCallback hands to its consumers.
                this.activity.getBinding().statusText.setVisibility(8)
                val player: OnePlayer = this.activity.getBinding().player
                // Releasing first stops whatever the player was showing before setUp points it at
                // the new URL, and startPlayLogic then begins playback.
                player.release()
                val url: String = this.activity.buildPlayUrl(this.activity.playInfo, RealVideoAction.PLAY)
                player.setUp(url, false, this.activity.playInfo.videoName)
                player.startPlayLogic()
                return Unit
            }
            1 -> {
                val state: GpsDetail = value as GpsDetail
                this.activity.mTitle.setTitle(state.carPlate)
                this.activity.getBinding().addressText.setText(state.addr)
                // A null neighbouring group passes null to setText, which a TextView shows as
                // empty text.
                this.activity.getBinding().previousPlateText.setText(this.activity.viewModel.previousGroup?.plate)
                this.activity.getBinding().nextPlateText.setText(this.activity.viewModel.nextGroup?.plate)
                return Unit
            }
            2 -> {
                // Shows or hides the switch controls for the given mode (0 to 5).
                val mode: Int? = value as Int?
                var defaultValue: Int? = mode
                // Worked cases: 0 hides the previous image and layout, 2 hides the next ones, 4
                // shows previous and hides next, 5 does the reverse, 1 shows all four, and null or
                // any value above 5 changes nothing. Modes 0 and 2 leave the opposite side as an
                // earlier call set it, so the result depends on call order.
                if(defaultValue != null) {
                    if(defaultValue == 0) {
                        // 0 is View.VISIBLE, while INVISIBLE hides a view but keeps its space, so
                        // the switch row keeps its width.
                        this.activity.getBinding().switchLayout.setVisibility(0)
                        this.activity.getBinding().previousImage.setVisibility(View.INVISIBLE)
                        this.activity.getBinding().previousLayout.setVisibility(View.INVISIBLE)
                        return Unit
                    } else {
                        defaultValue = mode
                        if(defaultValue != null) {
                            if(defaultValue == 1) {
                                this.activity.getBinding().switchLayout.setVisibility(0)
                                this.activity.getBinding().previousImage.setVisibility(0)
                                this.activity.getBinding().previousLayout.setVisibility(0)
                                this.activity.getBinding().nextLayout.setVisibility(0)
                                this.activity.getBinding().nextImage.setVisibility(0)
                                return Unit
                            } else {
                                defaultValue = mode
                                if(defaultValue != null) {
                                    if(defaultValue == 2) {
                                        this.activity.getBinding().switchLayout.setVisibility(0)
                                        this.activity.getBinding().nextLayout.setVisibility(View.INVISIBLE)
                                        this.activity.getBinding().nextImage.setVisibility(View.INVISIBLE)
                                        return Unit
                                    } else {
                                        defaultValue = mode
                                        if(defaultValue != null) {
                                            if(defaultValue == 3) {
                                                // Only the container is hidden; a later mode that
                                                // shows it again brings back its children with
                                                // whatever visibility they last had.
                                                this.activity.getBinding().switchLayout.setVisibility(View.INVISIBLE)
                                                return Unit
                                            } else {
                                                defaultValue = mode
                                                if(defaultValue != null) {
                                                    if(defaultValue == 4) {
                                                        this.activity.getBinding().switchLayout.setVisibility(0)
                                                        this.activity.getBinding().previousImage.setVisibility(0)
                                                        this.activity.getBinding().previousLayout.setVisibility(0)
                                                        this.activity.getBinding().nextLayout.setVisibility(View.INVISIBLE)
                                                        this.activity.getBinding().nextImage.setVisibility(View.INVISIBLE)
                                                        return Unit
                                                    } else {
                                                        defaultValue = mode
                                                        if(defaultValue != null) {
                                                            if(defaultValue == 5) {
                                                                this.activity.getBinding().switchLayout.setVisibility(0)
                                                                this.activity.getBinding().previousImage.setVisibility(View.INVISIBLE)
                                                                this.activity.getBinding().previousLayout.setVisibility(View.INVISIBLE)
                                                                this.activity.getBinding().nextLayout.setVisibility(0)
                                                                this.activity.getBinding().nextImage.setVisibility(0)
                                                                return Unit
                                                            } else {
                                                                return Unit
                                                            }
                                                        } else {
                                                            return Unit
                                                        }
                                                    }
                                                } else {
                                                    return Unit
                                                }
                                            }
                                        } else {
                                            return Unit
                                        }
                                    }
                                } else {
                                    return Unit
                                }
                            }
                        } else {
                            return Unit
                        }
                    }
                } else {
                    return Unit
                }
            }
            3 -> {
                this.activity.viewModel.showPreviousGroup()
                return Unit
            }
            4 -> {
                this.activity.viewModel.showPreviousGroup()
                return Unit
            }
            5 -> {
                this.activity.viewModel.showNextGroup()
                return Unit
            }
            else -> {
                this.activity.viewModel.showNextGroup()
                return Unit
            }
        }
    }

}
