/*
 * A LinearSmoothScroller slowed to 300 ms per inch of travel; for example, at 480 dpi it takes
 * 0.625 ms per pixel.
 */
package app.historyline.map

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SlowSmoothScroller(ctx: Context) :
    LinearSmoothScroller(ctx) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return (200.0f + 100.0f) / displayMetrics.densityDpi
    }
}
