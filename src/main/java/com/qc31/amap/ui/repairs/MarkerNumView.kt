/*
 * A LinearLayout that inflates a RelativeTextBinding into itself and shows the given integer in
 * that layout's number view.
 */
package com.qc31.amap.ui.repairs

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding4.RelativeTextBinding

class MarkerNumView(context: Context, num: Int) : LinearLayout(context) {
    val binding: RelativeTextBinding

    init {
        binding = RelativeTextBinding.inflate(LayoutInflater.from(context), this, true)
        binding.number.text = num.toString()
    }
}
