package com.qc31.gd_gps.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/** The certificates screen's bar (CardsActivity): names the chosen place, checked while one is chosen. */
class PlaceActionView(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs) {

    fun setUp(places: String, checked: Boolean) {
        text = places
        isChecked = checked
    }
}
