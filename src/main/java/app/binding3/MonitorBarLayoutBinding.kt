package app.binding3

/** The list monitors' title bar (map-mode, search and car icons, title), under the name the list screen uses. */
typealias MonitorBarLayoutBinding = MultiLayoutBinding
