package event

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * App-wide events the welcome screen listens to: a login made elsewhere (go on to the next
 * screen), an exit of the app, and a downloaded update that is ready to install.
 */
object AppEvents {
    @JvmField
    val loginSubject: PublishSubject<Any> = PublishSubject.create()

    private val exit: PublishSubject<Any> = PublishSubject.create()

    private val install: PublishSubject<Any> = PublishSubject.create()

    @JvmStatic
    fun exitSubject(): PublishSubject<Any> = exit

    @JvmStatic
    fun installSubject(): PublishSubject<Any> = install
}
