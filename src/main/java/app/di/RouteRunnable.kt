package app.di

import app.route.PlaybackState
import app.route.RouteAnimator

/**
 * Runnable chosen by kind. Kind 26 is the worker thread of a RouteAnimator: it holds the
 * animator's lock while walking the route (moveAlongRoute parks on that lock while playback is
 * paused, reset or seeking) and ends once the route is finished or the animator has started or
 * dropped another worker. Other kinds are the posted actions of their callers.
 */
class RouteRunnable(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            26 -> {
                val animator = target as RouteAnimator
                synchronized(animator.lock) {
                    if (animator.state == PlaybackState.READY) {
                        animator.state = PlaybackState.MOVING
                    }
                    while (animator.moveThread === this) {
                        animator.moveAlongRoute()
                        if (animator.state == PlaybackState.FINISH && animator.index >= animator.lastIndex) break
                    }
                    // A worker that finished its route drops itself, so a play after a seek starts a new one.
                    if (animator.moveThread === this) animator.moveThread = null
                }
            }
            else -> throw UnsupportedOperationException("RouteRunnable kind $kind")
        }
    }
}
