/*
 * Routes values from the fragment's three streams by type. Type 0 passes a ToastEntity to
 * handleToast, 1 sets the header text, and any other type replaces the adapter's list with a
 * List<TeamInfo>. A wrong value for type 0 or 1 fails its cast and throws ClassCastException.
 */
package choose.team

import app.rx.Consumer2
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.entity.TeamInfo

class TeamObserver(private val fragment: ChooseTeamFragment, private val type: Int) :
    Consumer2<Any> {

    override fun accept(value: Any) {
        when (type) {
            0 -> {
                val data = value as ToastEntity
                fragment.handleToast(data)
            }

            1 -> {
                // mTeamVB must be bound before the first header value arrives.
                fragment.mTeamVB.tvTeamName.text = value as String
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val teams = value as List<TeamInfo>
                // An empty list sets the empty view and clears the old list.
                if (teams.size <= 0) {
                    fragment.adapter.setEmptyView(fragment.emptyView)
                    fragment.adapter.setList(teams)
                    return
                }
                fragment.adapter.setList(teams)
            }
        }
    }
}
