/*
 * Inflates the stop-video layout without a parent and wraps its RelativeLayout root and five child
 * views in a StopVideoBinding. The views are looked up in a fixed order, and the first one that is
 * missing ends the chain.
 */
package app.realvideo

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding3.StopVideoBinding
import app.util.ViewLookup
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.videos.players.StopPlayer

class StopVideoBindingInflater : Function1<LayoutInflater, StopVideoBinding> { override operator fun invoke(inflater: LayoutInflater): StopVideoBinding {
    val inflate = inflater.inflate(R.layout.activity_stop_video, null, false)
    // i always holds the id looked up last, so the exception below names exactly the view that was
    // missing.
    var i = R.id.back
    val imageView = ViewLookup.findView(i, inflate) as ImageView?
    if (imageView != null) {
        i = R.id.stop_player
        val stopPlayer = ViewLookup.findView(i, inflate) as StopPlayer?
        if (stopPlayer != null) {
            i = R.id.tv_channel
            val textView = ViewLookup.findView(i, inflate) as TextView?
            if (textView != null) {
                i = R.id.tv_stop_error
                val textView2 = ViewLookup.findView(i, inflate) as TextView?
                if (textView2 != null) {
                    i = R.id.tv_stop_title
                    val textView3 = ViewLookup.findView(i, inflate) as TextView?
                    if (textView3 != null) {
                        return StopVideoBinding(inflate as RelativeLayout, imageView, stopPlayer, textView, textView2, textView3)
                    }
                }
            }
        }
    }
    // Reached only when a lookup returned null. For example, a missing tv_channel puts its full
    // resource name in the message.
    val nameById = inflate.getResources().getResourceName(i)
    throw NullPointerException("Missing required view with ID: $nameById")
}
}
