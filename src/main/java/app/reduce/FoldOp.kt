/*
 * Supplies reusable two-argument fold steps over items, with kind choosing the behaviour. COUNTER,
 * FIRST_MATCH and IDENTITY are its only instances.
 */
package app.reduce

import app.coroutine.context.Item
import coroutines.ItemMarker

internal class FoldOp private constructor(
    private val kind: Int
) : (Any?, Any?) -> Any? {

    override operator fun invoke(a: Any?, b: Any?): Any? =
        when (this.kind) {
            0 -> {
                val item: Item? = b as Item?
                var acc: kotlin.Any? = a
                if (item is ItemMarker) {
                    // Items that are not markers leave the accumulator unchanged. A non-Int
                    // accumulator counts as 1, so null with a marker gives 2, 2 with a marker
                    // gives 3, and 0 is replaced by the marker itself.
                    val current: Int = acc as? Int ?: 1
                    if (current == 0) {
                        acc = item
                    } else {
                        acc = current.plus(1)
                    }
                }
                acc
            }
            1 -> {
                var acc: ItemMarker? = a as ItemMarker?
                val item: Item? = b as Item?
                if (acc == null) {
                    // This runs only while nothing is held, so the first ItemMarker seen is kept
                    // and later items are ignored; an item that is not a marker leaves null.
                    acc = item as? ItemMarker
                }
                acc
            }
            else -> {
                a as Element?
                b as Item?
                a
            }
        }

    companion object {
        public final val COUNTER: FoldOp = FoldOp(0)

        public final val FIRST_MATCH: FoldOp = FoldOp(1)

        public final val IDENTITY: FoldOp = FoldOp(2)
    }
}
