package app.analytics

/**
 * Receives a click on one of MRadioToolbar's options (position 0 start, 1 centre, 2 end).
 * Implementers override either the tab or the mode hooks; onClick routes the position to both.
 */
interface RadioToolbarCallback {
    fun onClick(position: Int) {
        when (position) {
            0 -> { showFirstTab(); onModeDefault() }
            1 -> { showSecondTab(); onModeTwo() }
            2 -> { showLastTab(); onModeThree() }
        }
    }

    fun showFirstTab() {}

    fun showSecondTab() {}

    fun showLastTab() {}

    fun onModeDefault() {}

    fun onModeTwo() {}

    fun onModeThree() {}
}
