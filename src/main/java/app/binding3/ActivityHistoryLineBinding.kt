package app.binding3

/** The track query page's binding under the name its inflater and click listener use. */
typealias ActivityHistoryLineBinding = HistoryLineBinding
