package app.rx

/** A callback that accepts one value: the RxJava consumer, under the name the app's handlers use. */
typealias Consumer2<T> = io.reactivex.rxjava3.functions.Consumer<T>
