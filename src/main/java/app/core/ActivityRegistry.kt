package app.core

import app.di.ViewUtils
import app.lazy.LazyMode
import choose.team.DependencyFactory

class ActivityRegistry {
    @JvmField
    val activityClasses = HashMap<String?, Class<*>>()

    fun getActivityClass(name: String?): Class<*> {
        if (activityClasses[name] == null) throw Throwable("没有注册相关Activity")
        return activityClasses[name]!!
    }

    fun getPushServiceClass(): Class<*> {
        if (activityClasses["IPushService"] == null) throw Throwable("没有注册相关Activity")
        return activityClasses["IPushService"]!!
    }

    companion object {
        @JvmField
        val lock = ViewUtils.createLazy(LazyMode.SYNCHRONIZED, DependencyFactory(17))
    }
}
