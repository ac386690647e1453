/*
 * Node operation that goes ahead only while the job still holds the expected state. It then swaps
 * the affected link from this operation to the job node, or back to next on failure.
 */
package coroutines

import coroutines.internal.AtomicMarkers
import coroutines.internal.LockFreeLinkedListNode
import coroutines.internal.NodeOperation
import tokens.Token

internal class RemoveOnCompleteOp(
    val node: JobNode,
    val job: JobBase,
    val expected: IncompleteState
) : NodeOperation<LockFreeLinkedListNode>() {
    var next: JobNodeList? = null
    /**
     * Returns null to proceed, or the FAILURE marker once the job's state differs from expected.
     */
    override fun prepare(affected: LockFreeLinkedListNode): Token? =
        if (job.stateValue() === expected) null else AtomicMarkers.FAILURE

    override fun complete(affected: LockFreeLinkedListNode, failure: Any?) {
        val success = failure == null
        val update = if (success) node else next
        // On failure with next still null there is no replacement, so nothing is swapped.
        val updated: LockFreeLinkedListNode = update ?: return
        val updater = LockFreeLinkedListNode.a
        do {
            // Retried only while the link still points at this operation.
            if (updater.compareAndSet(affected, this, updated)) {
                // Complete removal
                if (success) node.f(next!!)
                return
            }
        } while (updater.get(affected) === this)
    }
}
