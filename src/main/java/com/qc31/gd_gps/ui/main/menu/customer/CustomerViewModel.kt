/*
 * Loads company link data from the repository and hands it to observers of linkLive.
 */
package com.qc31.gd_gps.ui.main.menu.customer

import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.gd_gps.entity.menu.CmpLinkEntity
import com.qc31.gd_gps.net.ServiceRepository

class CustomerViewModel(
    private val repository: ServiceRepository
) : AutoDisposeViewModel() {

    /**
     * postValue is used, so the result can be set from the thread on which the request finishes.
     */
    var linkLive = MutableLiveData<CmpLinkEntity>()

    fun getCmpLink() {
        // The loading toast is hidden here only on success, and failures go to the base class's
        // getError handler.
        toastLoading(true)
        repository.getCmpLink().to(AutoDispose.autoDisposable<CmpLinkEntity>(this))
            .subscribe({
                toastLoading(false)
                linkLive.postValue(it)
            }, getError())
    }

}
