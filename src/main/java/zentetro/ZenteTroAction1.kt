package zentetro

import com.bumptech.glide.AppHelpers
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.main.report.zentetro.ZenteTroActivity

// kind selects which of the activity's one-argument actions this instance runs
class ZenteTroAction1(
    val activity: ZenteTroActivity,
    val kind: Int,
) : (Any) -> Any {
    override fun invoke(o: Any): Any {
        activity.run {
            when (kind) {
                0 -> {
                    val startText = (mChooseVB.firstView as LeftRightTextView).rightText
                    val endText = (mChooseVB.secondView as LeftRightTextView).rightText
                    // firstView holds the start time and secondView the end time, matching the
                    // consumer kinds that fill them.
                    viewModel.query(startText, endText)
                    return Unit
                }
                1 -> {
                    // The region text is passed through AppHelpers.ellipsize with 15 before it is shown.
                    val rightText = AppHelpers.ellipsize(15, o as String)
                    binding.regionView.rightText = rightText
                    return Unit
                }
                2 -> {
                    // Speed bounds and limit minutes stay strings; a non-String o throws
                    // ClassCastException.
                    viewModel.speedMin = o as String
                    return Unit
                }
                3 -> {
                    viewModel.speedMax = o as String
                    return Unit
                }
                else -> {
                    viewModel.speedLimitMinutes = o as String
                    return Unit
                }
            }
        }
    }
}
