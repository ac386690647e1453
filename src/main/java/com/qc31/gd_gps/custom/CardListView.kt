package com.qc31.gd_gps.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.CardInfo

/**
 * One car's certificates (CardsActivity): a tab per place, the certificate kind the platform files
 * them under ("1" transport certificates, "2" driving licences, as the certificates report's type),
 * then a row per certificate.
 */
class CardListView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val places = linkedMapOf("1" to R.string.desc_card_transport, "2" to R.string.desc_card_run)
    private val listeners = ArrayList<(CardListView) -> Unit>()
    private val tabs = LinearLayout(context)
    private val rows = LinearLayout(context).apply { orientation = VERTICAL }

    /** The chosen place, "" while none is chosen. */
    var currentPlace = ""
        private set

    /** The chosen place's name. */
    val placesString: String
        get() = places[currentPlace]?.let { context.getString(it) } ?: ""

    init {
        orientation = VERTICAL
        val height = (48 * resources.displayMetrics.density).toInt()
        places.forEach { (place, title) ->
            tabs.addView(TextView(context).apply {
                setText(title)
                gravity = Gravity.CENTER
                setOnClickListener { choose(place) }
            }, LayoutParams(0, height, 1f))
        }
        addView(tabs)
        addView(rows)
    }

    private fun choose(place: String) {
        currentPlace = place
        places.keys.forEachIndexed { i, p ->
            tabs.getChildAt(i).setBackgroundColor(if (p == place) Color.parseColor("#FF3D7BF7") else Color.TRANSPARENT)
        }
        listeners.forEach { it(this) }
    }

    fun addListener(listener: (CardListView) -> Unit) {
        listeners.add(listener)
    }

    /** A row per certificate: its code, then the dates it is valid between. */
    fun setData(items: List<CardInfo>) {
        rows.removeAllViews()
        items.forEach {
            val code = if (it.transportCode.isNullOrEmpty()) it.drivingCode ?: "" else it.transportCode
            rows.addView(TextView(context).apply { text = "$code  ${it.effectiveTime ?: ""} - ${it.failureTime ?: ""}" })
        }
    }

    fun showEmpty(empty: Boolean) {
        if (empty) {
            rows.removeAllViews()
            rows.addView(TextView(context).apply { setText(R.string.no_data) })
        }
    }
}
