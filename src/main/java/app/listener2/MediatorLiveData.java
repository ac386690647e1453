package app.listener2;

import collection.EntryIterator;
import collection.IterableMap;

import java.util.Map;

public abstract class MediatorLiveData extends MutableLiveData {
    public final IterableMap l = new IterableMap();

    /**
     * When the first observer becomes active, each registered MediatorSource is passed to f on its own
     * LiveData.
     */
    @Override
    public final void g() {
        EntryIterator entries = (EntryIterator) l.iterator();
        while (entries.hasNext()) {
            MediatorSource source = (MediatorSource) ((Map.Entry) entries.next()).getValue();
            source.a.f(source);
        }
    }

    /**
     * Reverse of g: each MediatorSource calls a(), which passes itself to i on its LiveData.
     */
    @Override
    public final void h() {
        EntryIterator entries = (EntryIterator) l.iterator();
        while (entries.hasNext()) {
            ((MediatorSource) ((Map.Entry) entries.next()).getValue()).a();
        }
    }
}
