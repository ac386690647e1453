package app.locale

/**
 * Marks a click branch that ends in a thrown error: the popup is closed, then the branch fails
 * (see ClickRouter ids 18 and 20).
 */
object Failures {
    @JvmStatic
    fun fail() {
    }
}
