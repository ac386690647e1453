package app.scheduler

/** The end of a scope that a subscription is tied to (see app.util2.ScopeHolder). */
typealias Scheduler = io.reactivex.rxjava3.core.CompletableSource
