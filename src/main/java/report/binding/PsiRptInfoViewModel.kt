package report.binding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qc31.gd_gps.entity.PsiRpt

/** The tyre-pressure records of the result screen; displayData is what the list shows. */
class PsiRptInfoViewModel : ViewModel() {
    val rptList = ArrayList<PsiRpt>()
    val rptListData = MutableLiveData<ArrayList<PsiRpt>>()
    val displayData: LiveData<ArrayList<PsiRpt>> get() = rptListData
}
