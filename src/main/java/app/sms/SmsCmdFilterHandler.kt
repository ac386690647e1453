/*
 * Reacts to SMS-command search text and to list updates. Operator 0 takes the search string. Empty
 * text restores the full, expanded list and the radio group. Non-empty text hides the radio group,
 * sets isSelectAllChecked, rebuilds filteredCmds and emits it. Any other operator takes a list,
 * updates the count label, and loads the list into the adapter only when isSelectAllChecked is
 * false and isFirstLoad is true. Because of this, once a search has set the flag, later lists only
 * update the count.
 */
package app.sms

import android.view.View
import app.binding3.ActivitySmsCmd2Binding
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.SmsCmdInfo
import com.qc31.gd_gps.ui.main.other.sms.SmsCmdActivity
import app.text.StringSplitter
import app.subject.EmptyPlaceholder

class SmsCmdFilterHandler(@JvmField val activity: SmsCmdActivity, @JvmField val operator: Int) :
    Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        when (operator) {
            0 -> {
                val str = p as String
                val exitCode = SmsCmdActivity.DEFAULT_SORT
                val activityCallPhoneBinding = activity.binding as ActivitySmsCmd2Binding
                // INVISIBLE keeps the clear icon's space in the layout, while GONE on the radio
                // group below collapses it.
                if (str.isEmpty()) {
                    activityCallPhoneBinding.clearIcon.visibility = View.INVISIBLE
                    activity.adapter.isExpanded = true
                    activity.adapter.notifyDataSetChanged()
                    activityCallPhoneBinding.radioGroup.visibility = View.VISIBLE
                    val viewModel = activity.viewModel
                    val emptyPlaceholder = viewModel.adapterLazy.value as EmptyPlaceholder<Any>
                    // When cmdInfos is still null, an empty list is emitted, so subscribers always
                    // get a non-null list.
                    emptyPlaceholder.emit(viewModel.cmdInfos ?: ArrayList<SmsCmdInfo>())
                } else {
                    activityCallPhoneBinding.clearIcon.visibility = View.VISIBLE
                    // Setting this flag stops the list branch below from replacing the adapter
                    // contents.
                    activity.isSelectAllChecked = true
                    activity.adapter.isExpanded = false
                    activity.adapter.notifyDataSetChanged()
                    activityCallPhoneBinding.radioGroup.visibility = View.GONE
                    val viewModel2 = activity.viewModel
                    val emptyPlaceholder2 = str.toString()
                    val emptyPlaceholder3 = viewModel2.filteredCmds
                    // The same filteredCmds instance is cleared and refilled on every search, so
                    // whatever was emitted before shares its contents.
                    emptyPlaceholder3.clear()
                    val upperCase = emptyPlaceholder2.uppercase()
                    val list = viewModel2.cmdInfos
                    if (list != null) {
                        for (smsCmdInfo in list) {
                            val upperCase2 = smsCmdInfo.name.uppercase()
                            // Both name and query are uppercased first. For example, query "gps"
                            // against name "Gps Reset" compares "GPS" with "GPS RESET".
                            if (StringSplitter.contains(upperCase2, upperCase)) {
                                emptyPlaceholder3.add(smsCmdInfo)
                            }
                        }
                    }
                    val filterListed = viewModel2.adapterLazy.value as EmptyPlaceholder<Any>
                    filterListed.emit(emptyPlaceholder3)
                }
                // A Unit result satisfies the Function1<Any?, Any?> signature.
                return Unit
            }

            else -> {
                val list2 = p as List<SmsCmdInfo>
                val exitCode2 = SmsCmdActivity.DEFAULT_SORT
                val activityChooseCarBinding = activity.binding as ActivitySmsCmd2Binding
                // The count always reflects the size of the incoming list, whichever branch
                // follows.
                activityChooseCarBinding.countRadio.text =

                    activity.getString(R.string.smsCmdListCount, list2.size)

                if (!activity.isSelectAllChecked) {
                    if (activity.isFirstLoad) {
                        if (list2.isEmpty()) {
                            activity.adapter.setEmptyView(activity.emptyView)
                        }
                        activity.adapter.setList(list2)
                        return Unit
                    }
                }
                return Unit
            }
        }
    }

}
