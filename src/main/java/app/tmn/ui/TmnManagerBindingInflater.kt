/*
 * Inflates the terminal-manager layout without a parent and binds its nine named child views into
 * an ActivityTmnManagerBinding. The views are looked up one after another, and the nesting stops
 * at the first one missing. That view's id is recorded so the thrown error names exactly the view
 * that was absent. The root is cast to LinearLayout, so the layout's root must be one.
 */
package app.tmn.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.binding3.ActivityTmnManagerBinding
import app.util.ViewBindings
import com.qc31.gd_gps.R

object TmnManagerBindingInflater : Function1<LayoutInflater, ActivityTmnManagerBinding> {
    override fun invoke(inflater: LayoutInflater): ActivityTmnManagerBinding {
        // A null parent with attachToRoot false returns the detached root view, so nothing is
        // added to any hierarchy here and the caller must install the view itself.
        val inflate = inflater.inflate(R.layout.activity_tmn_manager, null as ViewGroup?, false)
        // Holds the id of the first view not found. Every failing branch assigns it exactly once
        // before control falls through to the throw.
        val i2: Int
        // The casts are nullable, so a missing id yields null and takes the else branch. A view of
        // a different class would still throw ClassCastException at the cast.
        val btnDelete = ViewBindings.findChildViewById(R.id.btn_delete, inflate) as EditText?
        if (btnDelete != null) {
            val emptyView = ViewBindings.findChildViewById(R.id.empty_view, inflate) as LinearLayout?
            if (emptyView != null) {
                val containerFooter = ViewBindings.findChildViewById(R.id.container_footer, inflate) as LinearLayout?
                if (containerFooter != null) {
                    val itemName = ViewBindings.findChildViewById(R.id.item_name, inflate) as TextView?
                    if (itemName != null) {
                        val itemTitle = ViewBindings.findChildViewById(R.id.item_title, inflate) as TextView?
                        if (itemTitle != null) {
                            val ivEye = ViewBindings.findChildViewById(R.id.iv_eye, inflate) as TextView?
                            if (ivEye != null) {
                                val ivPurpleDelete = ViewBindings.findChildViewById(R.id.iv_purple_delete, inflate) as TextView?
                                if (ivPurpleDelete != null) {
                                    val layoutAddDevice = ViewBindings.findChildViewById(R.id.layout_add_device, inflate) as TextView?
                                    if (layoutAddDevice != null) {
                                        val layoutAsset = ViewBindings.findChildViewById(R.id.layout_asset, inflate) as TextView?
                                        if (layoutAsset != null) {
                                            // Reached only when all nine lookups succeed. The
                                            // argument order must match the binding's constructor
                                            // parameters.
                                            return ActivityTmnManagerBinding(
                                                inflate as LinearLayout,
                                                btnDelete,
                                                emptyView,
                                                containerFooter,
                                                itemName,
                                                itemTitle,
                                                ivEye,
                                                ivPurpleDelete,
                                                layoutAddDevice,
                                                layoutAsset
                                            )
                                        }
                                        i2 = R.id.layout_asset
                                    } else {
                                        i2 = R.id.layout_add_device
                                    }
                                } else {
                                    i2 = R.id.iv_purple_delete
                                }
                            } else {
                                i2 = R.id.iv_eye
                            }
                        } else {
                            i2 = R.id.item_title
                        }
                    } else {
                        i2 = R.id.item_name
                    }
                } else {
                    i2 = R.id.container_footer
                }
            } else {
                i2 = R.id.empty_view
            }
        } else {
            i2 = R.id.btn_delete
        }
        // getResourceName turns the recorded id into its package:type/name form. For example, a
        // missing item_title is reported by name rather than as a bare number.
        throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(i2))
    }
}
