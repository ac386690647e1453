package app.math

/** This value kept between 0 and max (0 when max is below 0), so a view stays inside its parent. */
fun Int.clamp(max: Int): Int = minOf(this, max).coerceAtLeast(0)

/** This value kept between 0 and max (0 when max is below 0). */
fun Float.clamp(max: Float): Float = minOf(this, max).coerceAtLeast(0f)
