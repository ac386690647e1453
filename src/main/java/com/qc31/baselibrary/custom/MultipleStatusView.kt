package com.qc31.baselibrary.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.qc31.gd_gps.R

/**
 * A list's load state: hidden while the content shows, else a line saying that the list is
 * loading, empty, failed or has no network.
 */
class MultipleStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        visibility = View.GONE
    }

    /** Shows [status]: one of [CONTENT], [LOADING], [ERROR], [EMPTY] or [NO_NETWORK]. */
    fun showContentOrLoadingOrErrorOrEmptyOrNet(status: Int) {
        val text = when (status) {
            LOADING -> R.string.loading
            ERROR -> R.string.load_failed
            EMPTY -> R.string.no_data
            NO_NETWORK -> R.string.net_error_unknown
            else -> 0
        }
        visibility = if (text == 0) View.GONE else View.VISIBLE
        if (text != 0) setText(text)
    }

    /** Shows or clears the loading line; the view's visibility stays with its owner. */
    fun loadingVisible(visible: Boolean) {
        text = if (visible) context.getString(R.string.loading) else ""
    }

    companion object {
        const val CONTENT = 0
        const val LOADING = 1
        const val ERROR = 2
        const val EMPTY = 3
        const val NO_NETWORK = 4
    }
}
