package arrears

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qc31.gd_gps.entity.ArrearsNotice

/** The arrears and expiry notice the pages of the arrears screen show. */
class ArrearsViewModel : ViewModel() {
    val expireLiveData = MutableLiveData<ArrearsNotice?>()
}
