package app.binding3

/** The track playback page's binding, under the name the list dispatcher uses. */
typealias HistoryLineInfoBinding = binding.ActivityHistoryInfoLineBinding
