/*
 * Reacts to the end of a SwipeRefreshLayout animation according to kind; the repeat and start
 * callbacks do nothing. With kind 0, when layout.b is set, the progress drawable is made fully
 * opaque and started and the circle view's top is saved in l; otherwise the layout's f method
 * runs. Any other kind follows up with a 150 ms SwipeAnimation of kind 1, which runs the animation
 * progress from 1 down to 0 on the circle view.
 */
package app.swipe.anim;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeAnimationListener implements Animation.AnimationListener {
	public final int kind;
	public final SwipeRefreshLayout layout;

	public SwipeAnimationListener(SwipeRefreshLayout swipeRefreshLayout, int i) {
		this.kind = i;
		this.layout = swipeRefreshLayout;
	}

	private final void unusedEnd(Animation animation) {
	}

	private final void unusedRepeat(Animation animation) {
	}

	private final void unusedStart(Animation animation) {
	}

	private final void unusedStop(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		switch (this.kind) {
			case 0:
				SwipeRefreshLayout swipeRefreshLayout = this.layout;
				if (swipeRefreshLayout.b) {
					swipeRefreshLayout.x.setAlpha(255);
					swipeRefreshLayout.x.start();
					swipeRefreshLayout.l = swipeRefreshLayout.r.getTop();
					return;
				} else {
					swipeRefreshLayout.f();
					return;
				}
			default:
				SwipeRefreshLayout swipeRefreshLayout2 = this.layout;
				// getClass() here serves only as a null check, throwing NullPointerException if
				// the layout is null.
				swipeRefreshLayout2.getClass();
				swipeRefreshLayout2.z = new SwipeAnimation(swipeRefreshLayout2, 1);
				swipeRefreshLayout2.z.setDuration(150L);
				ProgressCircleView circleView = swipeRefreshLayout2.r;
				circleView.animationListener = null;
				// Clearing the listener and the running animation first means the follow-up
				// animation starts with no animationListener set on the circle view.
				circleView.clearAnimation();
				swipeRefreshLayout2.r.startAnimation(swipeRefreshLayout2.z);
				return;
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		int i = this.kind;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		int i = this.kind;
	}
}
