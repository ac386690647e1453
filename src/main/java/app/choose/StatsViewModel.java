/*
 * Holds menu configuration and chosen-menu state for a screen. It exposes the lists through
 * LiveData and offers a stream of menus whose chosen state changed.
 */
package app.choose;

import androidx.lifecycle.MutableLiveData;

import app.history.ToastViewModel;

import com.qc31.gd_gps.entity.AllMenuCfg;
import com.qc31.gd_gps.entity.MenuNo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;

public final class StatsViewModel extends ToastViewModel {
    public final ArrayList<AllMenuCfg> menus = new ArrayList<>();
    public final ArrayList<MenuNo> selectedItems = new ArrayList<>();
    public final MutableLiveData<ArrayList<AllMenuCfg>> menuLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<MenuNo>> countLiveData = new MutableLiveData<>();

    /**
     * These fields refer to the same LiveData objects as menuLiveData and countLiveData, so a
     * value set through either name reaches the same observers.
     */
    public final MutableLiveData<ArrayList<AllMenuCfg>> menuData = menuLiveData;
    public final MutableLiveData<ArrayList<MenuNo>> countData = countLiveData;

    public final ArrayList<String> history = new ArrayList<>();

    /** Emits the menu whose chosen state changed. */
    public final PublishSubject<Object> menuChanged = PublishSubject.create();

    /**
     * hide() wraps the subject so callers can subscribe but cannot cast it back and emit.
     */
    public Observable<Object> menuDataSource() {
        return menuChanged.hide();
    }
}
