/*
 * Part of the GSYVideoPlayer stand-in: the play-while-caching hook a player manager may be given.
 * The stand-in itself has no cache implementation; it passes null.
 */
package com.shuyu.gsyvideoplayer.cache;

import java.io.File;

public interface ICacheManager {

    void release();

    void setCacheAvailableListener(ICacheAvailableListener listener);

    interface ICacheAvailableListener {
        void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
    }
}
