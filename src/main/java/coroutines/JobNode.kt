/*
 * Base class for handler nodes attached to a job; each node is a lock-free list node and also an
 * incomplete job state. Disposal reads the job's state and loops. If the state holds a node list,
 * it tries to unlink this node with a compare-and-set on its successor link. If the state is this
 * node itself, it swaps in the shared empty active state. Any other state ends disposal.
 */
package coroutines

import coroutines.internal.LockFreeLinkedListNode
import coroutines.internal.RemovedMarker

internal abstract class JobNode() : LockFreeLinkedListNode(), IncompleteState, Handle, (Throwable?) -> Unit {
    /**
     * A single node has no list of its own, so this is null.
     */
    override val list: JobNodeList? get() = null

    abstract override fun invoke(cause: Throwable?)

    override fun dispose() {
        val job = job
        while (true) {
            val state = job.stateValue()
            // When the state is not a node, only a state that owns a list needs unlinking; any
            // other state leaves nothing to do.
            if (state !is JobNode) {
                if (state is IncompleteState && state.list != null) {
                    // Unlink this node from the job's node list
                    while (true) {
                        val next = g()
                        if (next is RemovedMarker) return
                        if (next === this) return
                        val node = next as LockFreeLinkedListNode
                        val removedUpdater = LockFreeLinkedListNode.c
                        // The successor's RemovedMarker is created once, stored with lazySet and
                        // then reused.
                        var removed = removedUpdater.get(node) as RemovedMarker?
                        if (removed == null) {
                            removed = RemovedMarker(node)
                            removedUpdater.lazySet(node, removed)
                        }
                        val nextUpdater = LockFreeLinkedListNode.a
                        do {
                            // Retries only while the link still holds the same successor; if it
                            // changed, the outer loop reads it again.
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                node.e()
                                return
                            }
                        } while (nextUpdater.get(this) === next)
                    }
                }
                return
            }
            // A different node as the state means this node is not the job's state, so nothing is
            // replaced.
            if (state !== this) return
            // This node is the job's only state: replace it with the empty active state
            val emptyState = CoroutineSupport.emptyActive
            val stateUpdater = JobBase.STATE
            do {
                // Retries only while the state is still this node; otherwise the outer loop
                // examines the new state.
                if (stateUpdater.compareAndSet(job, state, emptyState)) return
            } while (stateUpdater.get(job) === state)
        }
    }

    override val isActive: Boolean get() = true

    /**
     * Must be assigned before dispose or toString runs, or the lateinit access throws.
     */
    lateinit var job: JobBase

    override fun toString(): String = "${javaClass.simpleName}@${CoroutineSupport.hexAddress(this)}[job@${CoroutineSupport.hexAddress(job)}]"
}
