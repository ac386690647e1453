/*
 * Inflates the tyre layout and builds an ActivityTyreBinding from it, shaped as a one-argument
 * function so it can be passed wherever a LayoutInflater-to-binding factory is expected. invoke
 * looks up 26 child views in a fixed order (two images, a frame, 22 tyre views and a text view)
 * and stops at the first one that is missing. It returns a binding only when every lookup
 * succeeds; otherwise it throws a NullPointerException that names the missing view's resource.
 * INFLATER is one shared instance of this function.
 */
package app.ui.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.TyreView
import com.qc31.gd_gps.databinding.ActivityTyreBinding
import app.util.ViewFinder
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class TyreBindingInflater(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : Function1<LayoutInflater, ActivityTyreBinding> {
    companion object {
        /**
         * The arguments describe ActivityTyreBinding's inflate method, with its signature written
         * as a JVM method descriptor.
         */
        val INFLATER = TyreBindingInflater(1, ActivityTyreBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/qc31/gd_gps/databinding/ActivityTyreBinding;", 0)
    }

    override fun invoke(inflater: LayoutInflater): ActivityTyreBinding {
        // With no parent and attachToRoot false, the layout's own root comes back unattached, and
        // its layout_ attributes have no parent to apply to until a caller adds it.
        val root = inflater.inflate(R.layout.tyre, null as ViewGroup?, false)
        // i always holds the id being looked up at that moment, so the exception after the nest
        // names exactly the view that was missing. Example: if both ImageViews are found but the
        // FrameLayout is not, i is R.id.tyre_frame_layout when the throw is reached.
        var i = R.id.tyre_image_view
        // Each result is cast as nullable, so a missing id gives null; a view that exists with
        // another type fails the cast with ClassCastException and never reaches the missing-view
        // message.
        val view2 = ViewFinder.findById(R.id.tyre_image_view, root) as ImageView?
        if (view2 != null) {
            // i is set before each lookup, so it already holds the right id if that lookup is the
            // one that fails.
            i = R.id.tyre_image_view2
            val view3 = ViewFinder.findById(R.id.tyre_image_view2, root) as ImageView?
            if (view3 != null) {
                i = R.id.tyre_frame_layout
                // Reached only after both image views are found; a missing frame skips all 23
                // later lookups.
                val frameLayout = ViewFinder.findById(R.id.tyre_frame_layout, root) as FrameLayout?
                if (frameLayout != null) {
                    i = R.id.tyre_tyre_view
                    // The 22 TyreView lookups use consecutive ids from R.id.tyre_tyre_view through
                    // 2131364200. The last lookup jumps to R.id.tyre_text_view for the TextView, so adding
                    // a tyre slot means extending both the id run and the constructor arguments.
                    val tyreView = ViewFinder.findById(R.id.tyre_tyre_view, root) as TyreView?
                    if (tyreView != null) {
                        i = R.id.tyre_tyre_view2
                        // Each level runs only if every earlier view was found, so when several
                        // ids are missing, only the first in this order is reported.
                        val view5 = ViewFinder.findById(R.id.tyre_tyre_view2, root) as TyreView?
                        if (view5 != null) {
                            i = R.id.tyre_tyre_view3
                            val view6 = ViewFinder.findById(R.id.tyre_tyre_view3, root) as TyreView?
                            if (view6 != null) {
                                i = R.id.tyre_tyre_view4
                                // Example: if tyre views 1 to 3 exist and this fourth lookup
                                // returns null, i stays R.id.tyre_tyre_view4 and the error names
                                // that resource.
                                val view7 = ViewFinder.findById(R.id.tyre_tyre_view4, root) as TyreView?
                                if (view7 != null) {
                                    i = R.id.tyre_tyre_view5
                                    val view8 = ViewFinder.findById(R.id.tyre_tyre_view5, root) as TyreView?
                                    if (view8 != null) {
                                        i = R.id.tyre_tyre_view6
                                        // From view5 on, each variable's number is the tyre index
                                        // plus three, so view9 holds the sixth tyre view; this
                                        // helps match variables to constructor slots.
                                        val view9 = ViewFinder.findById(R.id.tyre_tyre_view6, root) as TyreView?
                                        if (view9 != null) {
                                            i = R.id.tyre_tyre_view7
                                            val view10 = ViewFinder.findById(R.id.tyre_tyre_view7, root) as TyreView?
                                            if (view10 != null) {
                                                i = R.id.tyre_tyre_view8
                                                // None of the views found so far is kept or returned
                                                // when a later lookup fails; they go away with root
                                                // when the exception is thrown.
                                                val view11 = ViewFinder.findById(R.id.tyre_tyre_view8, root) as TyreView?
                                                if (view11 != null) {
                                                    i = R.id.tyre_tyre_view9
                                                    val view12 = ViewFinder.findById(R.id.tyre_tyre_view9, root) as TyreView?
                                                    if (view12 != null) {
                                                        i = R.id.tyre_tyre_view10
                                                        val view13 = ViewFinder.findById(R.id.tyre_tyre_view10, root) as TyreView?
                                                        if (view13 != null) {
                                                            i = R.id.tyre_tyre_view11
                                                            // A failed lookup here leaves i as
                                                            // R.id.tyre_tyre_view11, and 12 more lookups (11
                                                            // tyre views and the text view) are never attempted.
                                                            val view14 = ViewFinder.findById(R.id.tyre_tyre_view11, root) as TyreView?
                                                            if (view14 != null) {
                                                                i = R.id.tyre_tyre_view12
                                                                val view15 = ViewFinder.findById(R.id.tyre_tyre_view12, root) as TyreView?
                                                                if (view15 != null) {
                                                                    i = R.id.tyre_tyre_view13
                                                                    val view16 = ViewFinder.findById(R.id.tyre_tyre_view13, root) as TyreView?
                                                                    if (view16 != null) {
                                                                        i = R.id.tyre_tyre_view14
                                                                        // Lookup order only affects which id is reported,
                                                                        // since every lookup must succeed before any binding
                                                                        // is built.
                                                                        val view17 = ViewFinder.findById(R.id.tyre_tyre_view14, root) as TyreView?
                                                                        if (view17 != null) {
                                                                            i = R.id.tyre_tyre_view15
                                                                            val view18 = ViewFinder.findById(R.id.tyre_tyre_view15, root) as TyreView?
                                                                            if (view18 != null) {
                                                                                i = R.id.tyre_tyre_view16
                                                                                val view19 = ViewFinder.findById(R.id.tyre_tyre_view16, root) as TyreView?
                                                                                if (view19 != null) {
                                                                                    i = R.id.tyre_tyre_view17
                                                                                    // Each call makes one findById per view, 26 on a
                                                                                    // successful call, and nothing is cached between
                                                                                    // calls.
                                                                                    val view20 = ViewFinder.findById(R.id.tyre_tyre_view17, root) as TyreView?
                                                                                    if (view20 != null) {
                                                                                        i = R.id.tyre_tyre_view18
                                                                                        val view21 = ViewFinder.findById(R.id.tyre_tyre_view18, root) as TyreView?
                                                                                        if (view21 != null) {
                                                                                            i = R.id.tyre_tyre_view19
                                                                                            val view22 = ViewFinder.findById(R.id.tyre_tyre_view19, root) as TyreView?
                                                                                            if (view22 != null) {
                                                                                                i = R.id.tyre_tyre_view20
                                                                                                // By the time this lookup runs, tyre views 1 to 19
                                                                                                // have been found; this one, two more tyre lookups
                                                                                                // and the text view remain.
                                                                                                val view23 = ViewFinder.findById(R.id.tyre_tyre_view20, root) as TyreView?
                                                                                                if (view23 != null) {
                                                                                                    i = R.id.tyre_tyre_view21
                                                                                                    val view24 = ViewFinder.findById(R.id.tyre_tyre_view21, root) as TyreView?
                                                                                                    if (view24 != null) {
                                                                                                        i = R.id.tyre_tyre_view22
                                                                                                        // The last tyre slot; view25 becomes the
                                                                                                        // twenty-sixth constructor argument, just before the
                                                                                                        // text view.
                                                                                                        val view25 = ViewFinder.findById(R.id.tyre_tyre_view22, root) as TyreView?
                                                                                                        if (view25 != null) {
                                                                                                            i = R.id.tyre_text_view
                                                                                                            // The only non-tyre lookup after the frame; if it
                                                                                                            // fails, i is R.id.tyre_text_view and the message
                                                                                                            // names the text view.
                                                                                                            val view26 = ViewFinder.findById(R.id.tyre_text_view, root) as TextView?
                                                                                                            if (view26 != null) {
                                                                                                                // root is cast to LinearLayout, so a layout whose
                                                                                                                // root has another type throws ClassCastException
                                                                                                                // here, even after all lookups succeeded. Arguments
                                                                                                                // follow lookup order, so a new view must go in at
                                                                                                                // the same position in both the chain and this call.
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
        // Reached only after a null lookup; getResourceName turns the id in i into its full
        // resource name, in the form package:id/name, for the message.
        throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i))
    }
}
