package login

/**
 * Whether the login screen opens the saved-platforms drawer at start when more than one platform
 * is saved.
 */
object AccountConfig {
    @JvmField
    var enabled: Boolean = true

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
