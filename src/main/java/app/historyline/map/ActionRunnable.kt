package app.historyline.map

import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.camera.view.LifecycleCameraController
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import com.google.android.material.sidesheet.SideSheetBehavior
import com.qc31.amap.ui.historyline.RunLineRunFragment
import com.qc31.gd_gps.entity.HistoryLine
import com.qc31.gd_gps.ui.popup.LoginPopup
import app.storage.MmkvHolder
import kotlin.math.abs

/**
 * Runs one UI action picked by kind; target must be the type that kind casts to, or the cast
 * throws ClassCastException.
 */
class ActionRunnable(
    val target: Any,
    val argument: Int,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                var owner = target as TrackPlaybackFragment
                var bar = owner.binding.seekBar
                // The seek bar always follows argument, but the location labels are refreshed only
                // while playing.
                bar.progress = argument
                if (owner.isPlaying) {
                    var owner1 = target as TrackPlaybackFragment
                    var owner2 = target as TrackPlaybackFragment
                    // argument is both the progress value and an index into locations, so it must
                    // lie in 0 until locations.size.
                    var list = owner2.locations!!
                    var obj = list.get(argument)
                    owner1.showLocation(obj as HistoryLine.Location)
                }
            }
            1 -> {
                var owner = target as RunLineRunFragment
                var bar = owner.binding.seekBar
                bar.progress = argument
                // Here the labels are refreshed when isPaused is true, the reverse of the kind 0
                // check.
                if (owner.isPaused) {
                    var owner1 = target as RunLineRunFragment
                    var owner2 = target as RunLineRunFragment
                    var list = owner2.locationList!!
                    var obj = list.get(argument)
                    owner1.showLocation(obj as HistoryLine.Location)
                }
            }
            2 -> {
                var style = target as L.r_2
                // The previous value is read before the write so that a repeat of the same state
                // is only logged.
                var prevState = style.B_3
                style.B_3 = argument
                if (prevState == argument) {
                    StringBuilder().append("Video source transitions to the same state: ").append(
                        A2.n_2.B(argument)!!
                    )
                        .toString().let { Y2.m_2.k("Recorder", it) }
                } else {
                    StringBuilder().append("Video source has transitioned to state: ").append(
                        A2.n_2.B(argument)!!
                    )
                        .toString().let { Y2.m_2.k("Recorder", it) }
                    // Entering state 3 with q null first cancels any pending z work, then calls
                    // m().
                    if (argument == 3) {
                        if (style.q == null) {
                            var i = style.z
                            if (i != null) {
                                // d is set before cancelling, so this runs at most once per
                                // holder; cancel(false) does not interrupt a task that is already
                                // running.
                                if (!i.d) {
                                    i.d = true
                                    var f = i.f
                                    if (f != null) {
                                        f.cancel(false)
                                        i.f = null
                                    }
                                }
                                style.z = null
                            }
                            style.m()
                        }
                    } else if (argument == 2) {
                        var simError = style.w
                        // k(session) runs only when cancel(false) reports that it cancelled w.
                        if (simError != null && simError.cancel(false)) {
                            var session = style.s
                            if (session != null) {
                                L.r_2.k(session)
                            }
                        }
                    }
                }
            }
            3 -> {
                var contract = target as Q.o_2
                val i = contract.j
                val frame = contract.k
                // While j is set the argument is not queued; the frame is only logged.
                if (i) {
                    Y2.m_2.H(
                        frame.a,
                        "Receives input frame after codec is reset."
                    )
                } else {
                    when (o.r_2.l(frame.D)) {
                        // States 0, 7 and 8 drop the argument without error; 1 to 6 queue it and
                        // call b(); any other value throws IllegalStateException.
                        0, 7, 8 -> {

                        }
                        1, 2, 3, 4, 5, 6 -> {
                            frame.k.offer(argument)
                            frame.b()
                        }
                        else -> throw IllegalStateException(
                            StringBuilder().append("Unknown state: ")
                                .append(
                                    A2.n_2.C(
                                        frame.D
                                    )
                                ).toString()
                        )
                    }
                }
            }
            4 -> {
                var holder = target as T.r_2
                // Nothing runs unless the flag in c is set at this moment.
                if (holder.c.get()) {
                    val controller: T.c_2 = holder.a.b as LifecycleCameraController
                    val firstUseCase = controller.d
                    if (firstUseCase.A(argument)) {
                        var zoomState = firstUseCase.c()
                        if (zoomState != null) {
                            firstUseCase.o.b = firstUseCase.h(zoomState, false)
                        }
                    }
                    val secondUseCase = controller.c
                    var index = (secondUseCase.f_3 as x.a0_2).H(0)
                    // r is rotated by the absolute difference between the degrees for argument and
                    // for the current H(0) value, and only when A(argument) accepts it and r is
                    // non-null.
                    if (secondUseCase.A(argument) && secondUseCase.r != null) {
                        val currentDegrees = com.bumptech.glide.c_2.z(index)
                        secondUseCase.r = MmkvHolder.rotateByDegrees(
                            abs(com.bumptech.glide.c_2.z(argument) - currentDegrees),
                            secondUseCase.r
                        )
                    }
                    val thirdUseCase = controller.e
                    if (thirdUseCase.A(argument)) {
                        thirdUseCase.O()
                    }
                }
            }
            5 -> {
                var smartCamera = target as LoginPopup
                var lp = ((smartCamera.binding.container as LinearLayout).layoutParams) as RelativeLayout.LayoutParams
                // Only the bottom margin carries argument; the other three are reset to 0.
                lp.setMargins(0, 0, 0, argument)
                (smartCamera.binding.container as LinearLayout).setLayoutParams(lp)
            }
            6 -> {
                var manager = target as AudioRendererEventListener.EventDispatcher
                AudioRendererEventListener.EventDispatcher.j(manager, argument)
            }
            7 -> {
                var manager = target as SideSheetBehavior<*>
                SideSheetBehavior.b(manager, argument)
            }
            8 -> {
                var manager = target as m0.l_2
                manager.onFontRetrievalFailed(argument)
            }
            9 -> {
                var handler = target as x.o_2
                handler.a(argument)
            }
            else -> {
                // Every kind not listed above lands here, including negative values; the cast is
                // unchecked.
                var sessions = target as LinkedHashSet<o.a0_2>
                for (session in sessions) {
                    // Only argument 5 has an effect; every other value walks the set and does
                    // nothing.
                    if (argument == 5) {
                        // The lock on p is held across the check and the closing of each surface.
                        synchronized(session.p) {
                            if (session.m() && session.q != null) {
                                session.l("Close DeferrableSurfaces for CameraDevice error.")
                                for (surface in session.q as ArrayList<app.welcome.Q_2>) {
                                    surface.a()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
