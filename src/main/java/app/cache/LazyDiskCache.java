/*
 * Builds a value on first request and keeps it in a volatile field. Double-checked locking keeps
 * concurrent callers from building it twice. getDiskCache treats the factory as a disk-cache
 * factory and creates a file store in its directory. get treats the factory as a supplier and
 * rejects a null result. Both methods share cachedValue, so whichever is called first decides the
 * stored object.
 */
package app.cache;

import app.diskcache.DiskStore;
import app.diskcache.DiskStoreFactory;
import app.dalnobex.VideoPlayerManager;
import app.storage.FileCacheStore;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import java.io.File;

// Lazily creates and memoizes a value using double-checked locking.
public final class LazyDiskCache implements CacheSupplier {
    public volatile Object cachedValue;
    public final Object factory;

    public DiskStore getDiskCache() {
        if (this.cachedValue == null) {
            synchronized (this) {
                if (this.cachedValue == null) {
                    DiskStoreFactory diskFactory = (InternalCacheDiskCacheFactory) this.factory;
                    File cacheDir = diskFactory.directoryProvider.getDirectory();
                    // The directory must already exist or be created by mkdirs. Otherwise the
                    // value stays null and the fallback below takes over.
                    this.cachedValue = cacheDir != null && (cacheDir.isDirectory() || cacheDir.mkdirs()) ? new FileCacheStore(cacheDir, diskFactory.maxSize) : null;
                }
                if (this.cachedValue == null) {
                    // Fallback when no usable cache directory exists.
                    this.cachedValue = new VideoPlayerManager();
                }
            }
        }
        return (DiskStore) this.cachedValue;
    }

    @Override
    public Object get() {
        if (this.cachedValue == null) {
            synchronized (this) {
                if (this.cachedValue == null) {
                    Object value = ((CacheSupplier) this.factory).get();
                    Preconditions.checkNotNull(value, "Argument must not be null");
                    // Not assigned when the check throws, so a later call asks the factory again.
                    this.cachedValue = value;
                }
            }
        }
        return this.cachedValue;
    }

    public LazyDiskCache(Object factory) {
        this.factory = factory;
    }
}
