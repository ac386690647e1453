package app.realvideo

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.activityViewModels
import app.ui.listeners.FeeReportViewModel
import app.util2.AppFlags
import com.kingja.loadsir.core.Transport
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity

/**
 * Kind 1: a tap on RealPlayFragment's empty state opens the car chooser (as RealPlayerBaseActivity
 * does) through the host's resultLauncher, whose result sets the fragment's source.
 */
class ReloadTransport(private val fragment: RealPlayFragment, private val kind: Int) : Transport {
    override fun order(context: Context, view: View) {
        view.setOnClickListener {
            val launcher = fragment.activityViewModels<FeeReportViewModel>().value.resultLauncher
            val clazz = if (AppFlags.isTeamMode) TeamsCarsActivity::class.java else ChooseCarActivity::class.java
            launcher?.launch(Intent(context, clazz).putExtra("isVideo", true))
        }
    }
}
