package app.dispatch;

import android.view.animation.Interpolator;


/**
 * The curve runs 0 → 0.5 → 0 and never reaches 1, so anything animated with it ends where it
 * started.
 */
public final class EaseInOutInterpolator implements Interpolator {
    // Rises to 0.5 at the midpoint, then falls back to 0 at the end.
    @Override
    public final float getInterpolation(float f) {
        float f2;
        if (f <= 0.5d) {
            double d = 0.5d - f;
            f2 = (float) (0.5f - (2 * d * d));
        } else {
            float d2 = 1.5f;
            // Falls quickly just past the middle: f = 0.75 gives 0.5 - sqrt(0.75 * 0.25) ≈ 0.067.
            f2 = (float) (0.5f - Math.sqrt((d2 - f) * (f - 0.5f)));
        }
        return f2;
    }
}
