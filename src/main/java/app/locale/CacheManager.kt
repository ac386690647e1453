package app.locale

import android.app.Activity
import app.storage.MmkvHolder
import com.qc31.baselibrary.utils.AppManager
import com.tencent.mmkv.MMKV

/**
 * The open activities (BaseActivity adds and removes itself) and the clear step run on logout
 * or a session error: every open activity is finished.
 */
object CacheManager {
    val activities: MutableList<Activity> get() = AppManager.activityStack

    val saveMMKV: MMKV get() = MmkvHolder.saveMMKV

    fun save(value: Any?, key: String) = MmkvHolder.put(value, key)

    /** Finishes every open activity. */
    fun clear() = AppManager.finishAllActivity()

    fun clearAll() = clear()
    fun clearCache() = clear()
    fun clearCacheEntries() = clear()
    fun reset() = clear()
    fun resetCache() = clear()
    fun abort() = clear()
}
