/*
 * Each call returns the simple name of the receiver's runtime class.
 */
package app.reduce

/**简单类名*/
class SimpleNameGetter(private val receiver:Any) : () -> String {
    override fun invoke()= receiver::class.java.simpleName
}
