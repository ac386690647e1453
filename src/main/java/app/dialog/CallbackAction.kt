package app.dialog

/**
 * Confirm button of a popup (ClickLambda kinds 4, 12 and 17): runs the caller's action, which must
 * be a function of no arguments.
 */
class CallbackAction(val action: Any?) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any {
        (action as () -> Any?).invoke()
        return Unit
    }
}
