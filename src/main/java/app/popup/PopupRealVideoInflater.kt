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

/**
 * Builds PopupRealVideoBinding by looking up each required child of the inflated layout in a fixed
 * order.
 */
object PopupRealVideoInflater : Function1<LayoutInflater, PopupRealVideoBinding> {

    override fun invoke(inflater: LayoutInflater): PopupRealVideoBinding {
        // Inflated without a parent. The root must be a RelativeLayout or the cast when building
        // the binding fails.
        val inflated = inflater.inflate(2131559062, null, false)
        // bindingId always holds the ID of the latest lookup, so every exception below names the
        // first view that was not found.
        var bindingId = 2131362263
        val map = ViewLookup.findChildViewById(bindingId, inflated) as FrameLayout?
        return if (map != null) {
            bindingId = 2131362268
            val llBottomPanel = ViewLookup.findChildViewById(bindingId, inflated) as RelativeLayout?
            if (llBottomPanel != null) {
                bindingId = 2131362364
                val fab = ViewLookup.findChildViewById(bindingId, inflated) as ImageView?
                if (fab != null) {
                    bindingId = 2131362443
                    val ivArrow = ViewLookup.findChildViewById(bindingId, inflated) as ImageView?
                    if (ivArrow != null) {
                        bindingId = 2131362445
                        val ivPlayback = ViewLookup.findChildViewById(bindingId, inflated) as ImageView?
                        if (ivPlayback != null) {
                            bindingId = 2131362446
                            val ivPlay = ViewLookup.findChildViewById(bindingId, inflated) as ImageView?
                            if (ivPlay != null) {
                                bindingId = 2131362468
                                val ivVideo = ViewLookup.findChildViewById(bindingId, inflated) as ImageView?
                                if (ivVideo != null) {
                                    bindingId = 2131362477
                                    val ivLightMode = ViewLookup.findChildViewById(bindingId, inflated) as ImageView?
                                    if (ivLightMode != null) {
                                        bindingId = 2131362674
                                        val llFeatureFooter = ViewLookup.findChildViewById(bindingId, inflated) as LinearLayout?
                                        if (llFeatureFooter != null) {
                                            bindingId = 2131363410
                                            val rbChannelOne = ViewLookup.findChildViewById(bindingId, inflated) as RadioButton?
                                            if (rbChannelOne != null) {
                                                bindingId = 2131363411
                                                val rbChannelTwo = ViewLookup.findChildViewById(bindingId, inflated) as RadioButton?
                                                if (rbChannelTwo != null) {
                                                    bindingId = 2131363533
                                                    val rlTitle = ViewLookup.findChildViewById(bindingId, inflated) as RelativeLayout?
                                                    if (rlTitle != null) {
                                                        bindingId = 2131364044
                                                        val tvTitle = ViewLookup.findChildViewById(bindingId, inflated) as TextView?
                                                        if (tvTitle != null) {
                                                            // All thirteen child lookups succeeded. Arguments
                                                            // follow the constructor order, with the root first
                                                            // and then the children in lookup order.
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
                                                            // Reached when tvTitle is missing. getResourceName
                                                            // turns the numeric ID into its resource name for
                                                            // the message.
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
            // Reached when map, the first lookup, is missing.
            throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(bindingId)}")
        }
    }
}
