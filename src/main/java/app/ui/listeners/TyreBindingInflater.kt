package app.ui.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.qc31.gd_gps.custom.TyreView
import com.qc31.gd_gps.databinding.ActivityTyreBinding
import app.util.ViewFinder
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * This is a function reference to ActivityTyreBinding.inflate(LayoutInflater), with arity 1 for
 * its single argument. INFLATER is the shared instance used wherever a (LayoutInflater) ->
 * ActivityTyreBinding function is expected.
 */
class TyreBindingInflater(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : Function1<LayoutInflater, ActivityTyreBinding> {
    companion object {
        /**
         * The name and JVM signature describe the referenced function for reflection and equality.
         * invoke below never reads them.
         */
        val INFLATER = TyreBindingInflater(1, ActivityTyreBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/qc31/gd_gps/databinding/ActivityTyreBinding;", 0)
    }

    override fun invoke(inflater: LayoutInflater): ActivityTyreBinding {
        // With a null parent and attachToRoot false, the inflated root comes back detached. The
        // root element's layout parameters are not applied, because there is no parent to build
        // them for.
        val root = inflater.inflate(2131558574, null as ViewGroup?, false)
        // i always holds the id being looked up at that moment, so the exception after the nest
        // names exactly the view that was missing. Example: if both ImageViews are found but the
        // FrameLayout is not, i is 2131363101 when the throw is reached.
        var i = 2131362522
        // Lookups run in the order of the binding constructor's parameters. The first missing view
        // ends the chain, and later ids are never searched. A view found with the right id but a
        // different class throws ClassCastException instead of the missing-view message.
        val view2 = ViewFinder.findById(2131362522, root) as ImageView?
        if (view2 != null) {
            i = 2131362523
            val view3 = ViewFinder.findById(2131362523, root) as ImageView?
            if (view3 != null) {
                i = 2131363101
                val frameLayout = ViewFinder.findById(2131363101, root) as FrameLayout?
                if (frameLayout != null) {
                    i = 2131364179
                    // The 22 TyreView lookups use consecutive ids from 2131364179 through
                    // 2131364200. The last lookup jumps to 2131364204 for the TextView, so adding
                    // a tyre slot means extending both the id run and the constructor arguments.
                    val tyreView = ViewFinder.findById(2131364179, root) as TyreView?
                    if (tyreView != null) {
                        i = 2131364180
                        val view5 = ViewFinder.findById(2131364180, root) as TyreView?
                        if (view5 != null) {
                            i = 2131364181
                            val view6 = ViewFinder.findById(2131364181, root) as TyreView?
                            if (view6 != null) {
                                i = 2131364182
                                val view7 = ViewFinder.findById(2131364182, root) as TyreView?
                                if (view7 != null) {
                                    i = 2131364183
                                    val view8 = ViewFinder.findById(2131364183, root) as TyreView?
                                    if (view8 != null) {
                                        i = 2131364184
                                        val view9 = ViewFinder.findById(2131364184, root) as TyreView?
                                        if (view9 != null) {
                                            i = 2131364185
                                            val view10 = ViewFinder.findById(2131364185, root) as TyreView?
                                            if (view10 != null) {
                                                i = 2131364186
                                                val view11 = ViewFinder.findById(2131364186, root) as TyreView?
                                                if (view11 != null) {
                                                    i = 2131364187
                                                    val view12 = ViewFinder.findById(2131364187, root) as TyreView?
                                                    if (view12 != null) {
                                                        i = 2131364188
                                                        val view13 = ViewFinder.findById(2131364188, root) as TyreView?
                                                        if (view13 != null) {
                                                            i = 2131364189
                                                            val view14 = ViewFinder.findById(2131364189, root) as TyreView?
                                                            if (view14 != null) {
                                                                i = 2131364190
                                                                val view15 = ViewFinder.findById(2131364190, root) as TyreView?
                                                                if (view15 != null) {
                                                                    i = 2131364191
                                                                    val view16 = ViewFinder.findById(2131364191, root) as TyreView?
                                                                    if (view16 != null) {
                                                                        i = 2131364192
                                                                        val view17 = ViewFinder.findById(2131364192, root) as TyreView?
                                                                        if (view17 != null) {
                                                                            i = 2131364193
                                                                            val view18 = ViewFinder.findById(2131364193, root) as TyreView?
                                                                            if (view18 != null) {
                                                                                i = 2131364194
                                                                                val view19 = ViewFinder.findById(2131364194, root) as TyreView?
                                                                                if (view19 != null) {
                                                                                    i = 2131364195
                                                                                    val view20 = ViewFinder.findById(2131364195, root) as TyreView?
                                                                                    if (view20 != null) {
                                                                                        i = 2131364196
                                                                                        val view21 = ViewFinder.findById(2131364196, root) as TyreView?
                                                                                        if (view21 != null) {
                                                                                            i = 2131364197
                                                                                            val view22 = ViewFinder.findById(2131364197, root) as TyreView?
                                                                                            if (view22 != null) {
                                                                                                i = 2131364198
                                                                                                val view23 = ViewFinder.findById(2131364198, root) as TyreView?
                                                                                                if (view23 != null) {
                                                                                                    i = 2131364199
                                                                                                    val view24 = ViewFinder.findById(2131364199, root) as TyreView?
                                                                                                    if (view24 != null) {
                                                                                                        i = 2131364200
                                                                                                        val view25 = ViewFinder.findById(2131364200, root) as TyreView?
                                                                                                        if (view25 != null) {
                                                                                                            i = 2131364204
                                                                                                            val view26 = ViewFinder.findById(2131364204, root) as TextView?
                                                                                                            if (view26 != null) {
                                                                                                                // Reached only when all 26 views were found. The
                                                                                                                // layout's root element must be a LinearLayout, or
                                                                                                                // this cast throws.
                                                                                                                return ActivityTyreBinding(root as LinearLayout, view2, view3, frameLayout, tyreView, view5, view6, view7, view8, view9, view10, view11, view12, view13, view14, view15, view16, view17, view18, view19, view20, view21, view22, view23, view24, view25, view26)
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
        // Reached only when some lookup returned null. getResourceName turns i into its resource
        // name for the message and throws Resources.NotFoundException if the id does not resolve.
        throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i))
    }
}
