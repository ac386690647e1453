package media

/** A video view's switch-stream button and its detail (more) button. */
interface OnSwitchListener {
    fun onSwitchVideo()

    fun onOpenDetail()
}
