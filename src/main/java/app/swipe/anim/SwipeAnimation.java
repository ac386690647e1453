/*
 * Animation whose per-frame transform depends on kind and drives a SwipeRefreshLayout. Kind 0
 * raises the layout's animation progress from 0 to 1, and kind 1 lowers it from 1 to 0. Kind 2
 * moves the circle view toward a target offset while shrinking the ring's arrowScale from 1 to 0.
 * Any other kind passes the interpolated time to the layout's e method.
 */
package app.swipe.anim;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeAnimation extends Animation {
	public final int kind;
	public final SwipeRefreshLayout layout;

	public SwipeAnimation(SwipeRefreshLayout swipeRefreshLayout, int i) {
		this.kind = i;
		this.layout = swipeRefreshLayout;
	}

	@Override
	public final void applyTransformation(float interpolatedTime, Transformation t) {
		switch (this.kind) {
			case 0:
				this.layout.setAnimationProgress(interpolatedTime);
				return;
			case 1:
				this.layout.setAnimationProgress(1.0f - interpolatedTime);
				return;
			case 2:
				SwipeRefreshLayout swipeRefreshLayout = this.layout;
				// The target top is v minus |u|, and the offset moves linearly from t toward it.
				// For example, with t = 0, a target of 100 and time 0.5 the top is 50. Subtracting
				// r's current top turns that absolute position into the relative shift that
				// setTargetOffsetTopAndBottom takes.
				int abs = swipeRefreshLayout.v - Math.abs(swipeRefreshLayout.u);
				int i = swipeRefreshLayout.t;
				swipeRefreshLayout.setTargetOffsetTopAndBottom(i + (int) (((float) (abs - i)) * interpolatedTime) - swipeRefreshLayout.r.getTop());
				CircularProgressDrawable circularProgressDrawable = swipeRefreshLayout.x;
				float f = 1.0f - interpolatedTime;
				ProgressRing progressRing = circularProgressDrawable.a;
				if (f != progressRing.arrowScale) {
					progressRing.arrowScale = f;
				}
				circularProgressDrawable.invalidateSelf();
				return;
			default:
				this.layout.e(interpolatedTime);
				return;
		}
	}
}
