package app.rx

import app.util2.AppUtils
import app.util2.ScopeHolder

/** The scope that ends a subscription made for owner (see app.util2.ScopeHolder). */
fun autoDisposable(owner: Any): ScopeHolder = AppUtils.autoDisposable(owner)
