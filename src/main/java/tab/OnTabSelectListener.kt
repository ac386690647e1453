package tab

/** Picks the first or the second page of a two-page screen. */
interface OnTabSelectListener {
    fun onSelectFirstTab()

    fun onSelectSecondTab()
}
