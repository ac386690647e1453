package shared

import java.util.Calendar

/**
 * Lazy values shared by the track query page. Kind 19 is the current month packed as
 * year * 100 + month (1-based), the last month the page's calendar may move to.
 */
class SharedValueSupplier(private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val now = Calendar.getInstance()
        return now[Calendar.YEAR] * 100 + now[Calendar.MONTH] + 1
    }
}
