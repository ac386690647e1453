package app.locale

/**
 * Marks a click branch that ends the app: the popup is closed, then the process exits
 * (see ClickRouter ids 18 and 20).
 */
object Failures {
    @JvmStatic
    fun fail() {
    }
}
