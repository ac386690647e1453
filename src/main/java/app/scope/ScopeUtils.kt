package app.scope

import app.util2.AppUtils
import app.util2.ScopeHolder
import autodispose2.AutoDisposeConverter

/** The scope of an owner for scoped subscriptions (see AppUtils.wrapProvider). */
object ScopeUtils {
    @JvmStatic
    fun scopeOf(owner: Any): ScopeHolder = AppUtils.scopeOf(owner)

    @JvmStatic
    fun autoDisposable(owner: Any): ScopeHolder = AppUtils.autoDisposable(owner)

    @JvmStatic
    fun <T : Any> autoDispose(owner: Any): AutoDisposeConverter<T> = AppUtils.autoDispose(owner)
}
