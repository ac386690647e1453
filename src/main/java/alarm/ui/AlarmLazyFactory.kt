/*
 * When invoked, builds an AlarmQueryActivity for the owner in mode 0, and for any other mode a
 * TitlePopupWindow that uses the owner's sharedCallback.
 */
package alarm.ui

import app.monitor.list.TitlePopupWindow

class AlarmLazyFactory(private val owner: MonitorListFragment, private val mode: Int) : () -> Any {
    override fun invoke(): Any {
        return when(mode){
            0->{ AlarmQueryActivity(owner) }
            else->{  TitlePopupWindow(owner.requireContext(), false,owner. sharedCallback)}
        }
    }
}
