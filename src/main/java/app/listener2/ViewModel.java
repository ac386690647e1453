package app.listener2;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;

public abstract class ViewModel {
    public final HashMap a_4 = new HashMap();
    public final LinkedHashSet b = new LinkedHashSet();
    /**
     * Volatile flag set by ViewModelStore.a before resources are closed, so other threads see it at once.
     */
    public volatile boolean c = false;

    public void f() {
    }

    /**
     * Values that are not Closeable are ignored. An IOException is rethrown unchecked, which ends
     * the caller's loop early.
     */
    public static void e(Object obj) {
        if (obj instanceof Closeable) {
            try {
                ((Closeable) obj).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
