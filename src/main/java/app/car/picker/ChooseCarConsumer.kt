/*
 * Reacts to ChooseCarFragment streams by type: 0 confirms the selection, 1 sets the team name from
 * a String, and any other type shows a ToastEntity. A value of the wrong type throws
 * ClassCastException.
 */
package app.car.picker

import android.widget.TextView
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.choose.car.ChooseCarFragment
import io.reactivex.rxjava3.functions.Consumer

class ChooseCarConsumer(val fragment: ChooseCarFragment, val type: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (type) {
            0 -> fragment.confirmSelection()
            1 -> (fragment.mChooseTeamVB.tvTeamName as TextView).text = value as String
            else -> fragment.handleToast(value as ToastEntity)
        }
    }
}
