/*
 * Holds download state: downState and liveData name one MutableLiveData object, downloadDir is a
 * lazy holder built from DownloadDirFactory, and progress is a plain int.
 */
package app.callbacks;


import app.di.ViewUtils;

import app.history.ToastViewModel;

import app.lazy.SynchronizedLazy;

import androidx.lifecycle.MutableLiveData;
public final class BaseViewModel extends ToastViewModel {
    public final MutableLiveData downState = new MutableLiveData();
    public final MutableLiveData liveData = downState;
    public final SynchronizedLazy downloadDir = ViewUtils.createUnsafeLazy(new DownloadDirFactory());
    public int progress;
}
