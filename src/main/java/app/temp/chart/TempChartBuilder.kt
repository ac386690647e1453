/*
 * Builds chart entries from the records that the view model has already parsed, and runs as a
 * plain function body that loadRecords hands to a new thread. It copies tempRecords into
 * allTempRecords. It then walks the records once, adding mile, speed and tampA points and a time
 * label per record. It finishes by posting the records and a four-element chart list through
 * LiveData. Both kind branches do identical work.
 */
package app.temp.chart

import com.github.mikephil.charting.data.Entry

class TempChartBuilder(
    val kind: Int,
    val vm: TempDampViewModel,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                vm.run {
                    allTempRecords.addAll(tempRecords)
                    var index = 0
                    // The lists are appended to, never cleared here, so clearLists must run first
                    // (loadRecords does) or points from an earlier load stay in front.
                    for (temp in tempRecords) {
                        // The x value is the record's position, so entry i in every series lines
                        // up with timeLabels[i].
                        mileEntries.add(Entry(index.toFloat(), temp.mile.toFloat()))
                        speedEntries.add(Entry(index.toFloat(), temp.speed.toFloat()))
                        // A null or empty tampA is plotted as 0; any other text must parse as a
                        // float or toFloat throws.
                        tampAEntries.add(Entry(index.toFloat(), (temp.tampA.takeIf { !it.isNullOrEmpty() } ?: "0").toFloat()))
                        // Drops the first six characters of the time that loadRecords already
                        // shortened, and throws if fewer than six remain.
                        timeLabels.add(temp.time.substring(6))
                        index++
                    }
                    // Observers read this list by position: tampA entries, line data sets, mile
                    // entries, then speed entries.
                    val chartList = ArrayList<Any>().apply {
                        add(tampAEntries)
                        add(lineDataSets)
                        add(mileEntries)
                        add(speedEntries)
                    }
                    // postValue is required because this runs on a worker thread, not the main
                    // thread.
                    tempRecordsLive.postValue(tempRecords)
                    chartListLive.postValue(chartList)
                }
            }
            else -> {
                vm.run {
                    allTempRecords.addAll(tempRecords)
                    var index = 0
                    for (temp in tempRecords) {
                        mileEntries.add(Entry(index.toFloat(), temp.mile.toFloat()))
                        speedEntries.add(Entry(index.toFloat(), temp.speed.toFloat()))
                        tampAEntries.add(Entry(index.toFloat(), (temp.tampA.takeIf { !it.isNullOrEmpty() } ?: "0").toFloat()))
                        timeLabels.add(temp.time.substring(6))
                        index++
                    }
                    val chartList = ArrayList<Any>().apply {
                        add(tampAEntries)
                        add(lineDataSets)
                        add(mileEntries)
                        add(speedEntries)
                    }
                    tempRecordsLive.postValue(tempRecords)
                    chartListLive.postValue(chartList)
                }
            }
        }
    }
}
