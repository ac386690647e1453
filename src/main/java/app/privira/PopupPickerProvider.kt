package app.privira

import app.dialog.KeyValuePopup
import picker.AnalysisAdapter2

// modes 0/1 create the lazy popup and time picker, modes 2/3 open the picker for the start or end time
internal class PopupPickerProvider(private val fragment: LiveVideoFragment, private val mode: Int) : Function0<Any> {
    /**
     * Modes 0 and 1 return the new object, while modes 2 and 3 return whatever show returns.
     */
    override fun invoke() = when (mode) {
        0 -> KeyValuePopup(fragment.requireActivity())
        // The picker range runs from 2000-01-01 00:00 to the end time read at creation. As a lazy
        // value, it is built only once.
        1 -> AnalysisAdapter2(fragment.requireContext(), fragment.downloadCallback, "2000-01-01 00:00", fragment.queryModel.endTimeString(),true).apply { setTimeEnabled(true) }
        2 -> {
            // Set before show so onTick writes the picked time into the start row.
            fragment.queryModel.startSelected = true
            (fragment.lazyLoading.value as AnalysisAdapter2).show(fragment.binding.lrvStartTime.getRightText())
        }
        else -> {
            fragment.queryModel.startSelected = false
            (fragment.lazyLoading.value as AnalysisAdapter2).show(fragment.binding.lrvEndTime.getRightText())
        }
    }
}
