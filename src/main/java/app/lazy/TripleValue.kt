package app.lazy

import java.io.Serializable

/**
 * Represents a triple of values.
 * There is no meaning attached to values in this triple, it can be used for any purpose.
 * @param A type of the first value.
 * @param B type of the second value.
 * @param C type of the third value.
 * @property first First value.
 * @property second Second value.
 * @property third Third value.
 */
internal data class TripleValue<out A, out B, out C : Serializable>(
    val first: A,
    val second: B,
    @JvmField val third: C
) : Serializable {

    /**
     * Returns string representation of the [TripleValue] including its [first], [second] and [third] values.
     */
    override fun toString(): String = "($first, $second, $third)"
}
