package app.schedulers

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** The scheduler for network and disk work. */
object AppSchedulers {
    @JvmField
    val io: Scheduler = Schedulers.io()

    @JvmStatic
    fun get(): Scheduler = io
}
