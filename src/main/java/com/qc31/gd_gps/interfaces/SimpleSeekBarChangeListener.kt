/*
 * Gives every SeekBar callback an empty default, so implementers override only the ones they need.
 */
package com.qc31.gd_gps.interfaces

import android.widget.SeekBar

interface SimpleSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
