package app.util2

import androidx.lifecycle.LifecycleOwner
import autodispose2.ScopeProvider
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource

/**
 * The end of an owner's scope (a lifecycle owner's destroy, a ScopeProvider's own scope) as a
 * CompletableSource, for subscriptions that must end with it. Callers read it under several names.
 */
class ScopeHolder(owner: Any) {
    @JvmField
    val scope: CompletableSource = scopeOf(owner)

    @JvmField
    val b: CompletableSource = scope

    @JvmField
    val target: CompletableSource = scope

    @JvmField
    val source: CompletableSource = scope

    @JvmField
    val provider: CompletableSource = scope

    @JvmField
    val scheduler: CompletableSource = scope

    fun getTarget(): CompletableSource = scope

    companion object {
        /** Resolved when a subscription starts, so a holder may be made before the owner starts. */
        @JvmStatic
        fun scopeOf(owner: Any): CompletableSource = when (owner) {
            is CompletableSource -> owner
            is ScopeProvider -> Completable.defer { owner.requestScope() }
            is LifecycleOwner -> Completable.defer { AndroidLifecycleScopeProvider.from(owner).requestScope() }
            is ScopeHolder -> owner.scope
            else -> throw IllegalArgumentException("No scope for " + owner.javaClass.name)
        }
    }
}
