/*
 * Keeps one shared name-to-Class map that every lookup reads, and throws a Throwable when the key
 * has no entry, so screens must be registered before any lookup.
 */
package app.core

class ActivityRegistry {
    @JvmField
    val activityClasses = HashMap<String?, Class<*>>()

    /** The screens registered by name (WelcomeActivity fills it at start). */
    val classMap: HashMap<String?, Class<*>> get() = activityClasses

    fun getActivityClass(name: String?): Class<*> {
        if (activityClasses[name] == null) throw Throwable("没有注册相关Activity")
        return activityClasses[name]!!
    }

    fun find(name: String?): Class<*> = getActivityClass(name)

    fun findClass(name: String?): Class<*> = getActivityClass(name)

    /**
     * Same check as getActivityClass, but for the fixed key IPushService.
     */
    fun getPushServiceClass(): Class<*> {
        if (activityClasses["IPushService"] == null) throw Throwable("没有注册相关Activity")
        return activityClasses["IPushService"]!!
    }

    companion object {
        @JvmField
        val instance: ActivityRegistry = ActivityRegistry()

        @JvmField
        val lock: Lazy<ActivityRegistry> = lazyOf(instance)

        @JvmStatic
        fun getInstance(): ActivityRegistry = instance
    }
}
