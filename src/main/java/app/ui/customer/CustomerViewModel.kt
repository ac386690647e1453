package app.ui.customer

import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import com.qc31.gd_gps.entity.ContactUs

/** Customer service contacts: the list the screen shows, and the shared error handler. */
class CustomerViewModel : ToastViewModel() {

    val liveData = MutableLiveData<List<ContactUs>>()

    fun errorHandler() = getErrorHandler()
}
