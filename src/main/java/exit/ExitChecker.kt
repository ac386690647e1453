package exit

import android.os.SystemClock

/** Back pressed twice within two seconds leaves a home screen; the first press only warns. */
object ExitChecker {
    private var lastPress = 0L

    @JvmStatic
    fun isFirstPress(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastPress == 0L || now - lastPress > 2000) {
            lastPress = now
            return true
        }
        lastPress = 0L
        return false
    }
}
