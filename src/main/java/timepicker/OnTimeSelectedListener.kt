package timepicker

/** Receives the time (epoch milliseconds) picked in a date/time picker (see picker.AnalysisAdapter2). */
interface OnTimeSelectedListener {
    fun onTick(millisUntilFinished: Long)
}
