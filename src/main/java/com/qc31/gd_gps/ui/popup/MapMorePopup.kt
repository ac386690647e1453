/*
 * A transparent, wrap-content map menu with refresh, satellite, secondary, third and record
 * buttons. Every button forwards its click to the single clickListener, and roleOf turns the
 * clicked view into a name. The popup keeps selection and text state on the satellite and record
 * buttons. The record and secondary buttons start hidden when AppSession.carCount is above 300,
 * and setCompact can show or hide both later.
 */
package com.qc31.gd_gps.ui.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import app.binding3.MapMorePopupBinding

class MapMorePopup(context: Context) : PopupWindow() {
    /**
     * One listener for all five buttons; while it is null, taps only change the satellite
     * selection.
     */
    @JvmField var clickListener: View.OnClickListener? = null

    /**
     * Lazy, but init reads binding.root at once, so it is inflated during construction.
     */
    private val binding by lazy { MapMorePopupBinding.inflate(LayoutInflater.from(context)) }

    init {
        contentView = binding.root

        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        binding.refreshButton.setOnClickListener {
            clickListener?.onClick(it)
        }

        // The selection flips before the listener runs, so the listener sees the new state.
        binding.satelliteButton.setOnClickListener {
            binding.satelliteButton.isSelected =
                !binding.satelliteButton.isSelected
            clickListener?.onClick(it)
        }

        binding.secondaryButton.setOnClickListener {
            clickListener?.onClick(it)
        }
        binding.thirdButton.setOnClickListener {
            clickListener?.onClick(it)
        }
        binding.recordButton.setOnClickListener {
            clickListener?.onClick(it)
        }

        // When AppSession.carCount exceeds 300 both buttons start hidden.
        if (AppSession.carCount > 300) {
            binding.recordButton.visibility = View.GONE
            binding.secondaryButton.visibility = View.GONE
        }
    }

    
    /**
     * Sets the selection without calling clickListener.
     */
    fun setSatelliteSelected(isSelected: Boolean) {
        binding.satelliteButton.isSelected = isSelected
    }

    
    fun setSecondaryVisible(isVisible: Boolean) {
        binding.recordButton.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    
    /**
     * setClusterState also sets this button's text and selection, so whichever of the two is
     * called last decides what it shows.
     */
    fun setRecordingState(isRecording: Boolean) {
        binding.recordButton.apply {
            if (isRecording) {
                this.setText(R.string.btn_stop_record_video)
            } else {
                this.setText(R.string.btn_start_record_video)
            }
            this.isSelected = isRecording
        }
    }

    /** The clustering row reads what a tap does and is selected while clustering is on. */
    fun setClusterState(isCluster: Boolean) {
        binding.recordButton.setText(if (isCluster) R.string.map_cluster_stop else R.string.map_cluster_start)
        binding.recordButton.isSelected = isCluster
    }

    /** Which menu button view is: "refresh", "satellite", "secondary", "third" or "record". */
    fun roleOf(view: View): String = when (view) {
        // Compared by identity against the binding's buttons; any other view, not only the record
        // button, yields "record".
        binding.refreshButton -> "refresh"
        binding.satelliteButton -> "satellite"
        binding.secondaryButton -> "secondary"
        binding.thirdButton -> "third"
        else -> "record"
    }

    /** Below 300 cars the car count allows the per-car buttons (record and secondary). */
    fun setCompact(compact: Boolean) {
        // true shows both buttons and false hides both, overriding the carCount check made in
        // init.
        val visibility = if (compact) View.VISIBLE else View.GONE
        binding.recordButton.visibility = visibility
        binding.secondaryButton.visibility = visibility
    }
}
