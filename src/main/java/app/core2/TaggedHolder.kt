package app.core2

import app.analytics.RadioToolbarCallback
import com.qc31.gd_gps.custom.CodeEditText

/**
 * One small callback class for several owners; kind picks what it does with value:
 * 12 holds the running application, 26 starts tracking on a BasePermissionActivity, 23 turns the
 * arrears screen's pages from its toolbar (first option: page 0, last option: page 1).
 */
class TaggedHolder(@JvmField val value: Any, private val kind: Int) : RadioToolbarCallback,
    CodeEditText.OnVerificationCodeChangedListener {

    /** The company-code screen's code field listener. */
    constructor(value: Any) : this(value, 0)

    val app: Any get() = value
    val application: Any get() = value

    fun execute() {
        when (kind) {
            // BasePermissionActivity.startTracking, looked up by name so this holder needs no
            // screen class at build time.
            26 -> value.javaClass.getMethod("startTracking").invoke(value)
        }
    }

    override fun showFirstTab() = selectPage(0)

    override fun showLastTab() = selectPage(1)

    /** ArrearsInfoActivity.selectPage, looked up by name like kind 26. */
    private fun selectPage(page: Int) {
        if (kind == 23) value.javaClass.getMethod("selectPage", Int::class.javaPrimitiveType).invoke(value, page)
    }
}
