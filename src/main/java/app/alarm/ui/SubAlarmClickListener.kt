/*
 * Handles clicks on the sub-alarm screen, with one listener per action code, working on
 * SubAlarmActivity2's binding and adapter and the shared AlarmSelector. Codes 0 and 1 make either
 * the title or the subtitle the selected one, call setAllChosen with false and a flag matching
 * that tab, and redraw the list. Code 2 runs a keyword search into the adapter, and any other code
 * clears the search input.
 */
package app.alarm.ui

import android.view.View
import app.util2.AlarmSelector
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.monitor.realalarm.SubAlarmActivity2

class SubAlarmClickListener(private val activity: SubAlarmActivity2, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.binding.title.isSelected = true
                activity.binding.subtitle.isSelected = false
                AlarmSelector.instance.setAllChosen(false, true)
                activity.adapter.notifyDataSetChanged()
            }
            1 -> {
                activity.binding.title.isSelected = false
                activity.binding.subtitle.isSelected = true
                AlarmSelector.instance.setAllChosen(false, false)
                activity.adapter.notifyDataSetChanged()
            }
            2 -> {
                val keyword = activity.binding.input.getText().toString()
                // An empty keyword only shows a toast, so the list keeps what it showed.
                if (keyword.length != 0) {
                    // 8 is View.GONE, so the section is hidden while search results are listed.
                    activity.binding.section.visibility = 8
                    var searchChildren = AlarmSelector.instance.searchChildren(keyword, false)
                    // The empty view is attached only when the search finds nothing, and the list
                    // is replaced in either case.
                    if (searchChildren.isEmpty()) {
                        activity.adapter.setEmptyView(activity.emptyView)
                    }
                    activity.adapter.setList(searchChildren)
                } else {
                    AppSession.showToast(R.string.search_key_empty, activity)
                }
            }
            else -> {
                activity.binding.input.setText("")
            }
        }
    }

}
