/*
 * Holds one untyped MutableLiveData, signal, that lives as long as the ViewModel.
 */
package app.massage;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.MutableLiveData;
public final class MessageViewModel extends ViewModel {
    public final MutableLiveData signal = new MutableLiveData();
}
