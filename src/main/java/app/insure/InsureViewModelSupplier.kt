/*
 * Returns by typeId the activity's default view-model factory (0), its store (1), or otherwise its
 * default creation extras.
 */
package app.insure

import com.qc31.gd_gps.ui.main.report.insure.InsureActivity

class InsureViewModelSupplier(private val context: InsureActivity, private val typeId: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        return when (typeId) {
            0 -> context.defaultViewModelProviderFactory
            1 -> context.viewModelStore
            else -> context.defaultViewModelCreationExtras
        }
    }
}
