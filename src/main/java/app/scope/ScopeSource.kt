package app.scope

/** The end of a scope that a subscription is tied to (see app.util2.ScopeHolder). */
typealias ScopeSource = io.reactivex.rxjava3.core.CompletableSource
