package app.dispatch

import app.subject.EmptyPlaceholder

/**
 * Builds a new EmptyPlaceholder on each call (ComponentFactory kinds 5, 6, 18, 26 and 28).
 */
class PlaceholderFactory : () -> Any? {
    override fun invoke(): Any? = EmptyPlaceholder()
}
