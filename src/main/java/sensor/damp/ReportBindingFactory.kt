/*
 * Inflates ActivityReportCarTimeBinding from a given LayoutInflater; the companion object keeps
 * one shared instance for callers to reuse.
 */
package sensor.damp

import android.view.LayoutInflater
import com.qc31.gd_gps.databinding.ActivityReportCarTimeBinding

class ReportBindingFactory :
    (LayoutInflater) -> ActivityReportCarTimeBinding {

    override fun invoke(inflater: LayoutInflater): ActivityReportCarTimeBinding = ActivityReportCarTimeBinding.inflate(inflater)

    companion object {
        val inflateRef: ReportBindingFactory = ReportBindingFactory()
    }
}
