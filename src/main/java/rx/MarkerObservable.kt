package rx

import com.qc31.baselibrary.entity.MapMarker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.Subject

/**
 * The marker-style changes of [subject] as a plain Observable (the subject itself stays hidden from
 * subscribers); kind is kept for the callers' form.
 */
class MarkerObservable(private val subject: Subject<MapMarker>, private val kind: Int) : Observable<MapMarker>() {
    override fun subscribeActual(observer: Observer<in MapMarker>) {
        subject.subscribe(observer)
    }
}
