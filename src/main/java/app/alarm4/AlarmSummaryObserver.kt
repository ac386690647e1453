package app.alarm4

import android.text.Html
import androidx.lifecycle.Observer

/**
 * Redraws the chosen-alarm summary of the alarm report tab when the alarm chooser reports back
 * (ObserverDispatcher kind 5).
 */
class AlarmSummaryObserver(private val fragment: AlarmFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val binding = fragment.binding
        // The observed value is not used; the summary is rebuilt from the view model each time.
        val html = fragment.viewModel.getAlarmSummary(fragment.isAdas)
        val spanned = Html.fromHtml(html)
        binding.lrTvCarSetAlarm.setRightText(spanned)
    }
}
