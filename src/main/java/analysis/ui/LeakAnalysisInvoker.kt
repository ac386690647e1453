/*
 * A function callback for the leak analysis screen, switched by action code. Code 0 receives the
 * leak list, and any other code opens AnalysisInfoActivity.
 */
package analysis.ui

import android.content.Intent
import android.view.View
import com.qc31.gd_gps.entity.AddAnalysis
import com.qc31.gd_gps.ui.main.sensor.analysis.AnalysisInfoActivity
import com.qc31.gd_gps.ui.main.sensor.analysis.LeakAnalysisActivity

class LeakAnalysisInvoker(private val activity: LeakAnalysisActivity, private val action: Int) : Function1<Any?, Any> {

    override fun invoke(data: Any?): Any {
        when (action) {
            0 -> {
                activity.run {
                    val list = data as ArrayList<AddAnalysis>?
                    val x = if (list.isNullOrEmpty()) { View.VISIBLE } else { View.GONE }
                    binding.firstRow.visibility = x
                    leakAdapter.setList(list)
                }
            }

            else -> {
                activity.run {
                    val aBoolean = data as Boolean?
                    startActivity(Intent(activity, AnalysisInfoActivity::class.java).apply {
                        putExtra("isAdd", false)
                        putExtra("title", plate)
                    })
                }
            }

        }
        // Returns Unit so the object satisfies a Function1 that returns Any.
        return Unit
    }
}
