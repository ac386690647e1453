package app.choose;

import app.dispatch.ComponentFactory;
import app.di.ViewUtils;
import app.history.ToastViewModel;
import app.lazy.SynchronizedLazy;

import java.util.ArrayList;

public final class ListViewModel extends ToastViewModel {
    /**
     * Kind 5 makes the factory return an EmptyPlaceholder.
     */
    public final SynchronizedLazy adapterLazy = ViewUtils.createUnsafeLazy(new ComponentFactory(5));
    public final ArrayList items = new ArrayList();
    public final ArrayList selection = new ArrayList();
}
