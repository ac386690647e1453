/*
 * Defines a LoadSir state page whose view comes from the lazy layout for every type. Type 0
 * returns false from the reload event instead of deferring to the base callback. After the base
 * setup it also loads the footer logo mipmap into the page's image view, while other types keep
 * the base behaviour.
 */
package app.ui.loadsir

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.di.ViewUtils
import com.kingja.loadsir.callback.Callback
import com.qc31.gd_gps.R

class EmptyStateCallback(type: Int) : Callback() {

    val loadType: Int

    init {
        this.loadType = type
    }

    public override fun onCreateView(): Int {
        when(loadType) {
            0 -> {
                return R.layout.lazy
            }
            else -> return R.layout.lazy
        }
    }

    public override fun onReloadEvent(context: Context, view: View): Boolean {
        when(loadType) {
            0 -> return false
            else -> return super.onReloadEvent(context, view)
        }
    }

    public override fun onViewCreate(context: Context, view: View) {
        when(loadType) {
            0 -> {
                super.onViewCreate(context, view)
                ViewUtils.loadResourceImage(view.findViewById<ImageView>(R.id.lazy_image_view), context, R.mipmap.ic_alarm_footer_logo)
            }
            else -> super.onViewCreate(context, view)
        }
    }

}
