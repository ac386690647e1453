/*
 * Zero-argument factory that builds a new DateTimeUtil on each call; instance shares one factory.
 */
package app.util2

class UserConstructorRef : () -> DateTimeUtil {
    override fun invoke(): DateTimeUtil = DateTimeUtil()

    companion object {
        val instance = UserConstructorRef()
    }
}
