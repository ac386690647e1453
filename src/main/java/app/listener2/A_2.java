package app.listener2;

import collection.EntryIterator;
import collection.IterableMap;

import java.util.Map;

public abstract class A_2 extends C_2 {
    public final IterableMap l = new IterableMap();

    /**
     * When the first observer becomes active, each registered z_2 source is passed to f on its own
     * LiveData.
     */
    @Override
    public final void g() {
        EntryIterator entries = (EntryIterator) l.iterator();
        while (entries.hasNext()) {
            z_2 source = (z_2) ((Map.Entry) entries.next()).getValue();
            source.a.f(source);
        }
    }

    /**
     * Reverse of g: each z_2 source calls a(), which passes itself to i on its LiveData.
     */
    @Override
    public final void h() {
        EntryIterator entries = (EntryIterator) l.iterator();
        while (entries.hasNext()) {
            ((z_2) ((Map.Entry) entries.next()).getValue()).a();
        }
    }
}
