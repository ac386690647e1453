package app.listener2;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ViewModelStore {
    public final LinkedHashMap a = new LinkedHashMap();

    /**
     * Clears every stored ViewModel. Each is flagged, then its tag values and closeables are closed
     * under that collection's lock, then f runs. The map is emptied last.
     */
    public final void a() {
        Iterator it = this.a.values().iterator();
        while (it.hasNext()) {
            ViewModel viewModel = (ViewModel) it.next();
            viewModel.c = true;
            HashMap tags = viewModel.a_4;
            if (tags != null) {
                synchronized (tags) {
                    Iterator tagIterator = viewModel.a_4.values().iterator();
                    while (tagIterator.hasNext()) {
                        ViewModel.e(tagIterator.next());
                    }
                }
            }
            LinkedHashSet closeables = viewModel.b;
            if (closeables != null) {
                synchronized (closeables) {
                    Iterator closeableIterator = viewModel.b.iterator();
                    while (closeableIterator.hasNext()) {
                        ViewModel.e((Closeable) closeableIterator.next());
                    }
                }
            }
            // f runs only after that model's resources are closed.
            viewModel.f();
        }
        // Runs only if every close succeeded; an exception from close leaves the map as it was.
        this.a.clear();
    }
}
