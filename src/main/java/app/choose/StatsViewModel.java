package app.choose;

import androidx.lifecycle.MutableLiveData;

import app.history.ToastViewModel;

import java.util.ArrayList;

public final class StatsViewModel extends ToastViewModel {
    public final ArrayList menus = new ArrayList();
    public final ArrayList selectedItems = new ArrayList();
    public final MutableLiveData menuLiveData = new MutableLiveData();
    public final MutableLiveData countLiveData = new MutableLiveData();

    /**
     * Same object as menuLiveData, not a copy. It is declared after it, so it is never null.
     */
    public final MutableLiveData menuData = menuLiveData;
    public final MutableLiveData countData = countLiveData;

    public final ArrayList history = new ArrayList();
}
