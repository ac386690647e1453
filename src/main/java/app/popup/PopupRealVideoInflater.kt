/*
 * Inflates R.layout.popup_real_video2 with no parent and builds a PopupRealVideoBinding from its
 * root and thirteen child views. The lookups run in a fixed order, each nested inside the success
 * of the one before, so a missing view ends the chain and later IDs are never searched. The root
 * must be a RelativeLayout for the final cast to succeed, and every failure surfaces as a
 * NullPointerException rather than a null binding.
 */
package app.popup

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding4.PopupRealVideoBinding
import app.util.ViewLookup
import com.qc31.gd_gps.R

object PopupRealVideoInflater : Function1<LayoutInflater, PopupRealVideoBinding> {

    override fun invoke(inflater: LayoutInflater): PopupRealVideoBinding {
        // A null parent with attachToRoot false leaves the root without parent layout params until
        // some container adds it.
        val inflated = inflater.inflate(R.layout.popup_real_video2, null, false)
        // bindingId always holds the ID of the lookup in progress, so whichever else branch throws
        // reads the ID that failed.
        var bindingId = R.id.map
        // Every cast is to a nullable type. A missing view becomes null and falls to the matching
        // else branch, while a view of a different class fails the cast with ClassCastException.
        val map = ViewLookup.findChildViewById(bindingId, inflated) as FrameLayout?
        return if (map != null) {
            bindingId = R.id.llBottomPanel
            // llBottomPanel must resolve to a RelativeLayout.
            val llBottomPanel = ViewLookup.findChildViewById(bindingId, inflated) as RelativeLayout?
            if (llBottomPanel != null) {
                bindingId = R.id.ivLess
                // From here on, local names and IDs differ: fab reads ivLess, ivArrow reads rv,
                // ivPlayback reads linChe and ivPlay reads i01. Edit these lookups by ID, not by
                // local name.
                val fab = ViewLookup.findChildViewById(bindingId, inflated) as ImageView?
                if (fab != null) {
                    bindingId = R.id.rv
                    // The view with ID rv must resolve to an ImageView.
                    val ivArrow = ViewLookup.findChildViewById(bindingId, inflated) as ImageView?
                    if (ivArrow != null) {
                        bindingId = R.id.linChe
                        val ivPlayback = ViewLookup.findChildViewById(bindingId, inflated) as ImageView?
                        if (ivPlayback != null) {
                            bindingId = R.id.i01
                            val ivPlay = ViewLookup.findChildViewById(bindingId, inflated) as ImageView?
                            if (ivPlay != null) {
                                bindingId = R.id.ivVideo
                                // ivVideo is the one image lookup whose local name matches its ID.
                                val ivVideo = ViewLookup.findChildViewById(bindingId, inflated) as ImageView?
                                if (ivVideo != null) {
                                    bindingId = R.id.ivUp
                                    // ivLightMode reads R.id.ivUp and must be an ImageView.
                                    val ivLightMode = ViewLookup.findChildViewById(bindingId, inflated) as ImageView?
                                    if (ivLightMode != null) {
                                        bindingId = R.id.panel
                                        // llFeatureFooter reads R.id.panel, which must be a
                                        // LinearLayout.
                                        val llFeatureFooter = ViewLookup.findChildViewById(bindingId, inflated) as LinearLayout?
                                        if (llFeatureFooter != null) {
                                            bindingId = R.id.rbChannelOne
                                            // The two channel radio buttons are looked up one
                                            // after the other, and both are required.
                                            val rbChannelOne = ViewLookup.findChildViewById(bindingId, inflated) as RadioButton?
                                            if (rbChannelOne != null) {
                                                bindingId = R.id.rbChannelTwo
                                                val rbChannelTwo = ViewLookup.findChildViewById(bindingId, inflated) as RadioButton?
                                                if (rbChannelTwo != null) {
                                                    bindingId = R.id.mainView
                                                    // rlTitle reads R.id.mainView, and tvTitle then
                                                    // reads R.id.fifthText as the last lookup.
                                                    val rlTitle = ViewLookup.findChildViewById(bindingId, inflated) as RelativeLayout?
                                                    if (rlTitle != null) {
                                                        bindingId = R.id.fifthText
                                                        val tvTitle = ViewLookup.findChildViewById(bindingId, inflated) as TextView?
                                                        if (tvTitle != null) {
                                                            // The arguments are positional and must follow the
                                                            // constructor's parameter order. Swapping two
                                                            // ImageView arguments would still compile but would
                                                            // bind the wrong views.
                                                            PopupRealVideoBinding(
                                                                inflated as RelativeLayout,
                                                                map,
                                                                llBottomPanel,
                                                                fab,
                                                                ivArrow,
                                                                ivPlayback,
                                                                ivPlay,
                                                                ivVideo,
                                                                ivLightMode,
                                                                llFeatureFooter,
                                                                rbChannelOne,
                                                                rbChannelTwo,
                                                                rlTitle,
                                                                tvTitle
                                                            )
                                                        } else {
                                                            // Each failure message ends with the full resource
                                                            // name from getResourceName, in package:id/name
                                                            // form. For example, a missing rv view is reported
                                                            // with a name ending in id/rv.
                                                            throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(bindingId)}")
                                                        }
                                                    } else {
                                                        throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(bindingId)}")
                                                    }
                                                } else {
                                                    throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(bindingId)}")
                                                }
                                            } else {
                                                throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(bindingId)}")
                                            }
                                        } else {
                                            throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(bindingId)}")
                                        }
                                    } else {
                                        throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(bindingId)}")
                                    }
                                } else {
                                    throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(bindingId)}")
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(bindingId)}")
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(bindingId)}")
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(bindingId)}")
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(bindingId)}")
                }
            } else {
                throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(bindingId)}")
            }
        } else {
            // This outermost branch handles a missing map frame, the first view searched.
            throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(bindingId)}")
        }
    }
}
