package app.callbacks;

import androidx.lifecycle.C_2;

import app.di.ViewUtils;

import app.dispatch.ComponentFactory;

import app.history.ToastViewModel;

import app.lazy.SynchronizedLazy;

public final class BaseViewModel extends ToastViewModel {
    public final C_2 mutableLiveData = new C_2();
    /**
     * Both fields refer to one holder, so values written through either name are seen through
     * both.
     */
    public final C_2 liveData = mutableLiveData;
    public final SynchronizedLazy lazyValue = ViewUtils.createUnsafeLazy(new ComponentFactory(15));
    public float zoom;
}
