package app.choose;

import app.dispatch.PlaceholderFactory;
import app.di.ViewUtils;
import app.history.ToastViewModel;
import app.lazy.SynchronizedLazy;
import app.locale.JsonUtils;
import app.storage.MmkvHolder;
import app.util2.CarConfigSaver;
import app.util2.MenuManager;

import com.qc31.gd_gps.entity.MenuNo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListViewModel extends ToastViewModel {
    /**
     * Kind 5 makes the factory return an EmptyPlaceholder.
     */
    public final SynchronizedLazy adapterLazy = ViewUtils.createUnsafeLazy(new PlaceholderFactory());
    public final ArrayList<MenuNo> items = new ArrayList<>();
    public final ArrayList<MenuNo> selection = new ArrayList<>();
    /** The menus again after a change of their chosen flags, so the list redraws. */
    public final PublishSubject<List<MenuNo>> menusSubject = PublishSubject.create();

    /** Every menu offered, chosen or not. */
    public ArrayList<MenuNo> getMenus() {
        return selection;
    }

    /** The chosen menus. */
    public ArrayList<MenuNo> getSelectedMenus() {
        return items;
    }

    public Observable<List<MenuNo>> menuDataSource() {
        return menusSubject.hide();
    }

    public void showMessage(int resId) {
        showToastRes(resId);
    }

    /**
     * Stores the keys of the chosen menus, in menu order, as the quick menus: locally under
     * "menuKey", on the server as "quickSet", and in MenuManager.selectedMenus.
     */
    @SuppressWarnings("unchecked")
    public void saveMenus() {
        ArrayList<MenuNo> chosen = new ArrayList<>();
        for (MenuNo menu : selection) {
            if (menu.isChoose()) {
                chosen.add(menu);
            }
        }
        Collections.sort(chosen, new SortComparator(1));
        ArrayList<String> keys = new ArrayList<>();
        for (MenuNo menu : chosen) {
            keys.add(menu.getKey());
        }
        String json = JsonUtils.toJsonString(keys);
        MmkvHolder.save(json, "menuKey");
        CarConfigSaver.saveConfigItem(2, json, true);
        items.clear();
        items.addAll(chosen);
        MenuManager.INSTANCE.getSelectedMenus().clear();
        MenuManager.INSTANCE.getSelectedMenus().addAll(chosen);
    }
}
