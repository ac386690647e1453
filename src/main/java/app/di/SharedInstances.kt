package app.di

import app.data.Repository
import app.history2.DefaultAdapter

/*
 * Shared instances that were kept with ViewUtils: the executors' holders, the report settings
 * adapter and the upload repository. They join the build once their classes are written.
 */

fun getSharedHolder(): SharedHolder {
    SharedHolder.instance?.let { return it }
    // Creates a single instance under the class lock; later calls return it without locking.
    synchronized(SharedHolder::class.java) {
        if (SharedHolder.instance == null) {
            SharedHolder.instance = SharedHolder(0)
        }
    }
    return SharedHolder.instance
}

val defaultAdapter: DefaultAdapter
    get() = (DefaultAdapter.instanceLazy as kotlin.Lazy<*>).value as DefaultAdapter

val repository: Repository
    get() = ((RepositoryProvider.instanceLazy as kotlin.Lazy<*>).value as RepositoryProvider).repositoryLazy.value as Repository

fun getSharedStore(): SharedStore {
    SharedStore.instance?.let { return it }
    synchronized(SharedStore::class.java) {
        if (SharedStore.instance == null) {
            SharedStore.instance = SharedStore(0)
        }
    }
    return SharedStore.instance
}

fun getSharedRegistry(): SharedRegistry {
    SharedRegistry.instance?.let { return it }
    synchronized(SharedRegistry::class.java) {
        if (SharedRegistry.instance == null) {
            SharedRegistry.instance = SharedRegistry()
        }
    }
    return SharedRegistry.instance
}
