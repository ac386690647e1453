/*
 * On every animation frame, reads the animator's current value and passes it, with the shared
 * ProgressRing, to the drawable's static d and instance a routines. It then invalidates the
 * drawable so the new state is redrawn.
 */
package app.swipe.anim;

import android.animation.ValueAnimator;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public final class ProgressAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public final CircularProgressDrawable drawable;
	public final ProgressRing progress;

	public ProgressAnimatorUpdateListener(CircularProgressDrawable drawable, ProgressRing progress) {
		this.drawable = drawable;
		this.progress = progress;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		// The animator must produce Float values. Any other type makes this cast throw
		// ClassCastException.
		float f = (float) (Float) animation.getAnimatedValue();
		CircularProgressDrawable circularProgressDrawable = this.drawable;
		ProgressRing progressRing = this.progress;
		CircularProgressDrawable.d(f, progressRing);
		circularProgressDrawable.a(f, progressRing, false);
		circularProgressDrawable.invalidateSelf();
	}
}
