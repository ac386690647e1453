package common

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Events the login screen listens to: terminal information and the GPS-off notice are shown in
 * an alert, and a visitor request starts the login.
 */
object LoginEvents {
    @JvmField
    val tmnInfoBus: PublishSubject<String> = PublishSubject.create()

    @JvmField
    val openGpsBus: PublishSubject<String> = PublishSubject.create()

    @JvmField
    val visitorBus: PublishSubject<Any> = PublishSubject.create()
}
