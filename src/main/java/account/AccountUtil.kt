package account

import com.bumptech.glide.c_2

/** The logged-in account's kind. */
object AccountUtil {
    /** A platform (user) account, as opposed to a car account. */
    fun isDealer(): Boolean = c_2.q == "user"
}
