/*
 * Inflates the TMN player layout without a parent and wraps its FrameLayout root, player and error
 * text in a TmnPlayerBinding.
 */
package app.realvideo

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.binding3.TmnPlayerBinding
import app.util.ViewLookup
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.videos.players.TapeTmnPlayer

class TmnPlayerBindingInflater : Function1<LayoutInflater, TmnPlayerBinding> { override operator fun invoke(inflater: LayoutInflater): TmnPlayerBinding {
    val inflate = inflater.inflate(R.layout.activity_tmn_player, null, false)
    // i tracks the id being looked up, so the thrown message names the first view that is missing.
    var i = R.id.tape_tmn_player
    val tapeTmnPlayer = ViewLookup.findView(i, inflate) as TapeTmnPlayer?
    if (tapeTmnPlayer != null) {
        i = R.id.tv_tmn_error
        val textView = ViewLookup.findView(i, inflate) as TextView?
        if (textView != null) {
            return TmnPlayerBinding(inflate as FrameLayout, tapeTmnPlayer, textView)
        }
    }
    val nameById = inflate.getResources().getResourceName(i)
    throw NullPointerException("Missing required view with ID: $nameById")
}
}
