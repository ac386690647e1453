package fee

/**
 * The fee pages' shared callbacks (FeeBaseFragment): kind 0 is the confirm popup's answer (true
 * clears the page, false submits it), 1 the menu popup's choice (either entry opens the photo
 * picker), 2 and 3 the host's selections (2 clears the page, 3 is the chosen car, kept as the
 * fee's remark) and 4 the page's upload result (a saved fee clears the page for the next one).
 */
class ChooseRegionViewModel(private val fragment: FeeBaseFragment<*>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> if (value as Boolean) fragment.resetInput() else fragment.refreshData()
            1 -> fragment.requestPage()
            2 -> fragment.resetInput()
            3 -> fragment.currentViewModel.remark = value as String
            else -> if (value as Boolean) fragment.resetInput()
        }
    }
}
