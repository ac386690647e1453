package app.callbacks;


import app.di.ViewUtils;

import app.dispatch.ComponentFactory;

import app.history.ToastViewModel;

import app.lazy.SynchronizedLazy;

import androidx.lifecycle.MutableLiveData;
public final class BaseViewModel extends ToastViewModel {
    public final MutableLiveData mutableLiveData = new MutableLiveData();
    /**
     * Both fields refer to one holder, so values written through either name are seen through
     * both.
     */
    public final MutableLiveData liveData = mutableLiveData;
    public final SynchronizedLazy lazyValue = ViewUtils.createUnsafeLazy(new ComponentFactory(15));
    public float zoom;
}
