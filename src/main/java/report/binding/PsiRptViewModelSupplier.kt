/*
 * Returns view-model parts of the PSI report activity by index. Index 0 gives the default factory,
 * 1 the view-model store, and any other value the default creation extras.
 */
package report.binding

import com.qc31.gd_gps.ui.main.report.psirpt.PsiRptActivity

class PsiRptViewModelSupplier(
    private val activity: PsiRptActivity,
    private val index: Int
) : () -> Any {

    override fun invoke(): Any {
        if (this.index == 0) {
            return this.activity.defaultViewModelProviderFactory
        }
        if (this.index == 1) {
            return this.activity.viewModelStore
        }
        return this.activity.defaultViewModelCreationExtras
    }
}
