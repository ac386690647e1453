package app.monitor.alldata

/** One row of the dashboard's offline list: its label, how many cars, and the kind sent for the details. */
data class OfflineItem(
    val title: String,
    val num: Int,
    val kind: String
)
