package account

import com.bumptech.glide.AppSession

/** The logged-in account's kind. */
object AccountUtil {
    /** A platform (user) account, as opposed to a car account. */
    fun isDealer(): Boolean = AppSession.loginType == "user"
}
