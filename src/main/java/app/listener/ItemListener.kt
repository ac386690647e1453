package app.listener

/**
 * What a nested list's item click needs from its screen: the activity that starts the next
 * screen and the outer adapter. kind tells the screen (14: the navigation tool's sections).
 */
class ItemListener(val activity: Any, val adapter: Any, val kind: Int)
