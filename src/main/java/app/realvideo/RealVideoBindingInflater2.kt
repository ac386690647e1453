/*
 * Inflates activity_real_video with no parent, looks up thirteen required child views in a fixed
 * order, and wraps them with the root in a RealVideoBinding. The lookups are nested, so the first
 * missing view stops the chain and its id, held in missingId, goes into the thrown exception. The
 * companion's INFLATER is one shared instance that takes a LayoutInflater and returns the binding.
 */
package app.realvideo

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.binding3.RealVideoBinding
import app.util.ViewBindings
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.custom.ScrollImageView
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The five values are handed unchanged to FunctionReferenceImpl as the arity, owner class, name,
 * signature and flags of the function this object represents; the class itself adds only invoke.
 */
class RealVideoBindingInflater2(
    arity: Int,
    owner: Class<*>,
    name: String,
    sig: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, sig, flags), (Any?) -> Any? {

    /**
     * p1 has to be a LayoutInflater, otherwise the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        val inflater = p1 as LayoutInflater
        // With a null parent and attachToRoot false, the inflated tree is returned without being
        // attached to any parent.
        val root = inflater.inflate(R.layout.activity_real_video, null, false)

        // id of the view looked up last, reported when it is missing
        var missingId = R.id.bfullView
        // missingId is set before each lookup, so when a lookup returns null it already holds that
        // view's id. The order is bfullView, cvRealMap, lnBottom, menu, toolbar, recycler,
        // scrollView, then the six text views.
        val f = ViewBindings.findChildViewById(R.id.bfullView, root) as FrameLayout?
        if (f != null) {
            missingId = R.id.cvRealMap
            val v2 = ViewBindings.findChildViewById(R.id.cvRealMap, root) as CardView?
            if (v2 != null) {
                missingId = R.id.lnBottom
                val v3 = ViewBindings.findChildViewById(R.id.lnBottom, root) as LinearLayout?
                if (v3 != null) {
                    missingId = R.id.menu
                    val v4 = ViewBindings.findChildViewById(R.id.menu, root) as LeftRightTextView?
                    if (v4 != null) {
                        missingId = R.id.toolbar
                        val v5 = ViewBindings.findChildViewById(R.id.toolbar, root) as MToolbar?
                        if (v5 != null) {
                            missingId = R.id.recycler
                            val v6 = ViewBindings.findChildViewById(R.id.recycler, root) as RecyclerView?
                            if (v6 != null) {
                                missingId = R.id.scrollView
                                val v7 = ViewBindings.findChildViewById(R.id.scrollView, root) as ScrollImageView?
                                if (v7 != null) {
                                    missingId = R.id.tvAlarm
                                    val v8 = ViewBindings.findChildViewById(R.id.tvAlarm, root) as TextView?
                                    if (v8 != null) {
                                        missingId = R.id.tvCall
                                        val v9 = ViewBindings.findChildViewById(R.id.tvCall, root) as TextView?
                                        if (v9 != null) {
                                            missingId = R.id.tvCar
                                            val v10 = ViewBindings.findChildViewById(R.id.tvCar, root) as TextView?
                                            if (v10 != null) {
                                                missingId = R.id.tvMap
                                                val v11 = ViewBindings.findChildViewById(R.id.tvMap, root) as TextView?
                                                if (v11 != null) {
                                                    missingId = R.id.tvParams
                                                    val v12 = ViewBindings.findChildViewById(R.id.tvParams, root) as TextView?
                                                    if (v12 != null) {
                                                        missingId = R.id.tvRecord
                                                        val v13 = ViewBindings.findChildViewById(R.id.tvRecord, root) as TextView?
                                                        if (v13 != null) {
                                                            // Reached only when all thirteen lookups succeed.
                                                            // The layout's root must be a LinearLayout or this
                                                            // cast throws, and the arguments follow the lookup
                                                            // order.
                                                            return RealVideoBinding(root as LinearLayout, f, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the full package:type/name form, so a missing toolbar is reported
        // by its resource name rather than its number.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    companion object {
        /**
         * JvmField makes INFLATER a plain static field for Java callers, with no getter.
         */
        @JvmField
        val INFLATER = RealVideoBindingInflater2(
            1, RealVideoBinding::class.java, "inflate",
            "inflate(Landroid/view/LayoutInflater;)Lcom/qc31/gd_gps/databinding/ActivityRealVideoBinding;", 0
        )
    }
}
