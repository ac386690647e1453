/*
 * Handles the actions of a VideoPassPopup, with the action chosen by id. Id 0 sends the channel
 * rows to the popup's callback as JSON and closes the popup, id 1 only closes it, and any other id
 * treats its argument as the new channel number for the row at popup.selectedIndex. Both closing
 * branches clear the popup's adapter reference.
 */
package app.addcar

import com.qc31.gd_gps.entity.VideoPass
import app.locale.Logger

class PassSelectListener(val popup: VideoPassPopup, val id: Int) : Function1<Any?, Unit> {

    override fun invoke(t: Any?) {
        when (id) {
            0 -> {
                // 提交
                val listener = popup.callback
                val adapter = popup.adapter
                // With no adapter, list1 is null, so buildPassJson returns null and the callback
                // receives null.
                val list1 = adapter?.data
                val buildPassJson =
                    PassUtils.buildPassJson(list1)
                listener(buildPassJson)
                popup.dismiss()
                // Once the adapter is cleared, a later channel pick skips the update branch below.
                popup.adapter = null
            }
            1 -> {
                popup.dismiss()
                popup.adapter = null
            }
            else -> {
                val passNo = t as Int
                Logger.log("pass====A   $passNo")
                val adapter = popup.adapter
                if (adapter != null) {
                    val selectedIndex = popup.selectedIndex
                    val item: VideoPass = adapter.data.get(popup.selectedIndex)
                    val origPass = item.pass
                    // The new number replaces the old one in PassUtils.passList, selectedPasses
                    // and the adapter row. For example, changing a row from 3 to 7 removes 3 from
                    // selectedPasses and appends 7.
                    PassUtils.passList.get(selectedIndex).pass = passNo
                    val livePass = PassUtils.selectedPasses
                    livePass.remove(origPass)

                    val newPass = passNo
                    livePass.add(newPass)
                    val pass2 = adapter.data.get(popup.selectedIndex)
                    pass2.pass = newPass
                    // Redraws only the edited row.
                    adapter.notifyItemChanged(popup.selectedIndex)
                }
            }
        }
    }
}
