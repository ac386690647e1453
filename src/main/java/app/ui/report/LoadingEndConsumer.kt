package app.ui.report

import app.report.ReportRequestBase
import io.reactivex.rxjava3.functions.Consumer

/** ResultConsumer's other kinds: a report view model's result ends its loading state. */
class LoadingEndConsumer(private val owner: Any) : Consumer<Any> {
    override fun accept(t: Any) {
        (owner as ReportRequestBase).setLoading(false)
    }
}
