/*
 * Animator listener that drives the repeat cycle of a CircularProgressDrawable spinner over a
 * shared ProgressRing. On each repeat the ring's end trim, rotation and stroke width become its
 * new start values, and the ring moves on to its next colour. A start resets drawable.e to zero.
 */
package app.swipe.anim;

import android.animation.Animator;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public final class ProgressAnimatorListener implements Animator.AnimatorListener {
	public final CircularProgressDrawable drawable;
	public final ProgressRing progress;

	public ProgressAnimatorListener(CircularProgressDrawable drawable, ProgressRing progress) {
		this.drawable = drawable;
		this.progress = progress;
	}

	@Override
	public final void onAnimationCancel(Animator animation) {
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
	}

	@Override
	public final void onAnimationRepeat(Animator animator) {
		CircularProgressDrawable drawable = this.drawable;
		ProgressRing progress = this.progress;
		drawable.a(1.0f, progress, true);
		progress.startTrim = progress.endTrim;
		progress.startRotation = progress.rotation;
		progress.startStrokeWidth = progress.strokeWidth;
		// The colour index wraps around. For example, with 4 colours and colorIndex 3, the next
		// index is (3 + 1) % 4 = 0.
		progress.setColorIndex((progress.colorIndex + 1) % progress.colors.length);
		// When drawable.f is set, it is cleared, the animator is restarted with a 1332 ms duration
		// and showArrow is turned off. Otherwise drawable.e grows by one per repeat.
		if (drawable.f) {
			drawable.f = false;
			animator.cancel();
			animator.setDuration(1332);
			animator.start();
			if (progress.showArrow) {
				progress.showArrow = false;
				return;
			}
			return;
		}
		drawable.e += 1.0f;
	}

	@Override
	public final void onAnimationStart(Animator animator) {
		this.drawable.e = 0.0f;
	}
}
