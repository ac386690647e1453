/*
 * Inflates the activity_care_mode layout and builds an ActivityCareModeBinding from it by finding
 * each required child view by ID, one at a time, and checking that the lookup returned a view.
 * Every lookup sits inside the success branch of the one before it, so the binding is built only
 * when all of them are non-null. One mutable id holds the ID of the lookup being tried. When any
 * lookup comes back null, control falls out of the nesting to a single throw that names that ID.
 * The object is itself a function from LayoutInflater to the binding, so callers invoke it like a
 * lambda.
 */
package app.care

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewFinder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.CircleProgressbar
import com.qc31.gd_gps.custom.MineItemView
import app.binding3.ActivityCareModeBinding

/**
 * A singleton that implements the function type (LayoutInflater) -> ActivityCareModeBinding, so it
 * can be passed wherever such a factory is expected. It has no fields and keeps no state between
 * calls, so one instance serves every inflation.
 */
object CareModeBindingInflater : (LayoutInflater) -> ActivityCareModeBinding {

    /**
     * Each call inflates a fresh view tree, so two calls give two independent bindings. The call
     * ends in one of two ways: it returns a complete binding, or it throws. A null lookup throws
     * NullPointerException. A view of the wrong class under one of these IDs throws
     * ClassCastException at its cast, and so does a root that is not a DrawerLayout.
     */
    override fun invoke(layoutInflater: LayoutInflater): ActivityCareModeBinding {
        // The layout is inflated with no parent and attachToRoot false, so the returned tree is
        // detached and whoever uses the binding must attach its root. Without a parent, the root's
        // layout params from the XML are not resolved against any container at this point.
        val inflate = layoutInflater.inflate(R.layout.activity_care_mode, null as ViewGroup?, false)
        // id starts at the first ID looked up, so a failure on the very first lookup still reports
        // the right name. It is reassigned just before every lookup. Any new lookup added to the
        // chain needs its own assignment before it, or a failure there would be reported under the
        // previous view's name.
        var id = R.id.adViewFlipper
        // The cast is to a nullable type, so a missing view stays null and is handled by the if
        // below instead of failing here. A view that exists but is not a CircleProgressbar, or a
        // subclass of it, still throws ClassCastException on this line.
        val adViewFlipper = ViewFinder.findView(R.id.adViewFlipper, inflate) as CircleProgressbar?
        if (adViewFlipper != null) {
            // The root is cast only after the first child has been found. If the layout's root is
            // not a DrawerLayout, this line throws ClassCastException instead of the missing-view
            // error. This same root value later fills both the first and the third constructor
            // arguments.
            val drawerLayout = inflate as DrawerLayout
            id = R.id.btnAccPositioning
            // btnAccPositioning must be present and must be an ImageView. A null result leaves the
            // chain with id still naming btnAccPositioning, so the final message points at this
            // view.
            if (ViewFinder.findView(R.id.btnAccPositioning, inflate) as ImageView? != null) {
                id = R.id.btnCrash
                // From here on each found view is kept in a local so it can be passed to the
                // binding constructor. imageView is the fourth argument, after the root,
                // adViewFlipper and the root again.
                val imageView = ViewFinder.findView(R.id.btnCrash, inflate) as ImageView?
                if (imageView != null) {
                    id = R.id.btnMile
                    // imageView2 and imageView3 follow imageView in the constructor call. The
                    // arguments are positional, so swapping two locals of the same type would
                    // still compile but would bind the wrong view to a field.
                    val imageView2 = ViewFinder.findView(R.id.btnMile, inflate) as ImageView?
                    if (imageView2 != null) {
                        id = R.id.btnOil
                        // The btnOil view must also be an ImageView. Its local, imageView3, is the
                        // last of the three consecutive ImageView arguments that come after the
                        // root pair.
                        val imageView3 = ViewFinder.findView(R.id.btnOil, inflate) as ImageView?
                        if (imageView3 != null) {
                            id = R.id.btnRefre
                            // btnRefre must be present and must be an ImageView. If it is missing,
                            // the error names btnRefre, and none of the IDs after it are looked
                            // up.
                            if (ViewFinder.findView(R.id.btnRefre, inflate) as ImageView? != null) {
                                id = R.id.c4
                                // The c4 view is expected to be an ImageView. It becomes
                                // imageView4, the seventh constructor argument, just before the
                                // three LinearLayout arguments.
                                val imageView4 = ViewFinder.findView(R.id.c4, inflate) as ImageView?
                                if (imageView4 != null) {
                                    id = R.id.c_be2
                                    // The three LinearLayout lookups, c_be2, c_cg and c_c_i, fill
                                    // consecutive constructor slots in the same order they are
                                    // found here.
                                    val linearLayout = ViewFinder.findView(R.id.c_be2, inflate) as LinearLayout?
                                    if (linearLayout != null) {
                                        id = R.id.c_cg
                                        val linearLayout2 = ViewFinder.findView(R.id.c_cg, inflate) as LinearLayout?
                                        if (linearLayout2 != null) {
                                            id = R.id.c_c_i
                                            // The nullable cast accepts LinearLayout or any
                                            // subclass. If the XML changes this element to another
                                            // ViewGroup type, the cast fails with
                                            // ClassCastException even though the ID still exists.
                                            val linearLayout3 = ViewFinder.findView(R.id.c_c_i, inflate) as LinearLayout?
                                            if (linearLayout3 != null) {
                                                id = R.id.c_fcs
                                                // c_fcs and the six item_ IDs after it must all be
                                                // MineItemView, the custom view type imported above.
                                                // A plain View or another widget under any of these
                                                // IDs fails its cast before the null check runs.
                                                val mineItemView = ViewFinder.findView(R.id.c_fcs, inflate) as MineItemView?
                                                if (mineItemView != null) {
                                                    id = R.id.item_msg
                                                    // mineItemView through mineItemView7 are numbered in
                                                    // lookup order, and that is also the order in which
                                                    // they appear in the constructor call.
                                                    val mineItemView2 = ViewFinder.findView(R.id.item_msg, inflate) as MineItemView?
                                                    if (mineItemView2 != null) {
                                                        id = R.id.item_sys
                                                        val mineItemView3 = ViewFinder.findView(R.id.item_sys, inflate) as MineItemView?
                                                        if (mineItemView3 != null) {
                                                            id = R.id.item_sys2
                                                            // item_sys2 is looked up as a separate ID from
                                                            // item_sys. Both must exist in the layout, and each
                                                            // fills its own constructor slot.
                                                            val mineItemView4 = ViewFinder.findView(R.id.item_sys2, inflate) as MineItemView?
                                                            if (mineItemView4 != null) {
                                                                id = R.id.item_wtq
                                                                val mineItemView5 = ViewFinder.findView(R.id.item_wtq, inflate) as MineItemView?
                                                                if (mineItemView5 != null) {
                                                                    id = R.id.item_xu
                                                                    val mineItemView6 = ViewFinder.findView(R.id.item_xu, inflate) as MineItemView?
                                                                    if (mineItemView6 != null) {
                                                                        id = R.id.item_yszl
                                                                        // item_yszl is the last MineItemView in the chain.
                                                                        // Its local, mineItemView7, is the final argument of
                                                                        // that group, just before the ProgressBar pair.
                                                                        val mineItemView7 = ViewFinder.findView(R.id.item_yszl, inflate) as MineItemView?
                                                                        if (mineItemView7 != null) {
                                                                            id = R.id.oil_porg
                                                                            // Both ProgressBar lookups, oil_porg and oil_porgQ,
                                                                            // accept android.widget.ProgressBar or any subclass
                                                                            // of it, because the cast checks class membership
                                                                            // and not the exact class.
                                                                            val progressBar = ViewFinder.findView(R.id.oil_porg, inflate) as ProgressBar?
                                                                            if (progressBar != null) {
                                                                                id = R.id.oil_porgQ
                                                                                val progressBar2 = ViewFinder.findView(R.id.oil_porgQ, inflate) as ProgressBar?
                                                                                if (progressBar2 != null) {
                                                                                    id = R.id.rvMsgList
                                                                                    // The RecyclerView is only located here. No adapter
                                                                                    // or layout manager is set on it in this code.
                                                                                    val recyclerView = ViewFinder.findView(R.id.rvMsgList, inflate) as RecyclerView?
                                                                                    if (recyclerView != null) {
                                                                                        id = R.id.rl_left
                                                                                        // rl_left and rl_top must both be RelativeLayout.
                                                                                        // Changing either container's type in the XML means
                                                                                        // changing this cast and the matching binding
                                                                                        // parameter type together.
                                                                                        val relativeLayout = ViewFinder.findView(R.id.rl_left, inflate) as RelativeLayout?
                                                                                        if (relativeLayout != null) {
                                                                                            id = R.id.rl_top
                                                                                            val relativeLayout2 = ViewFinder.findView(R.id.rl_top, inflate) as RelativeLayout?
                                                                                            if (relativeLayout2 != null) {
                                                                                                id = R.id.tv_abz
                                                                                                // The TextView run starts here. textView through
                                                                                                // textView17 are numbered in lookup order, which is
                                                                                                // also their order in the constructor call, so a new
                                                                                                // TextView added in the middle shifts every later
                                                                                                // position.
                                                                                                val textView = ViewFinder.findView(R.id.tv_abz, inflate) as TextView?
                                                                                                if (textView != null) {
                                                                                                    id = R.id.tv_cg_pc
                                                                                                    val textView2 = ViewFinder.findView(R.id.tv_cg_pc, inflate) as TextView?
                                                                                                    if (textView2 != null) {
                                                                                                        id = R.id.tv_cl_zt
                                                                                                        val textView3 = ViewFinder.findView(R.id.tv_cl_zt, inflate) as TextView?
                                                                                                        if (textView3 != null) {
                                                                                                            id = R.id.tv_cl_ztgxsj
                                                                                                            // Each TextView lookup follows the same rule: null
                                                                                                            // leaves the chain with id naming this view, and a
                                                                                                            // non-TextView under the ID throws
                                                                                                            // ClassCastException.
                                                                                                            val textView4 = ViewFinder.findView(R.id.tv_cl_ztgxsj, inflate) as TextView?
                                                                                                            if (textView4 != null) {
                                                                                                                id = R.id.tv_cl_ztic
                                                                                                                val textView5 = ViewFinder.findView(R.id.tv_cl_ztic, inflate) as TextView?
                                                                                                                if (textView5 != null) {
                                                                                                                    id = R.id.tv_cl_zttz
                                                                                                                    val textView6 = ViewFinder.findView(R.id.tv_cl_zttz, inflate) as TextView?
                                                                                                                    if (textView6 != null) {
                                                                                                                        id = R.id.tv_cp_name
                                                                                                                        // tv_cp_name becomes textView7, the last TextView
                                                                                                                        // argument before the presence-only check on
                                                                                                                        // tv_cqryl.
                                                                                                                        val textView7 = ViewFinder.findView(R.id.tv_cp_name, inflate) as TextView?
                                                                                                                        if (textView7 != null) {
                                                                                                                            id = R.id.tv_cqryl
                                                                                                                            // tv_cqryl must be present and must be a TextView.
                                                                                                                            // If it is missing, the error names tv_cqryl. The
                                                                                                                            // numbering continues with textView8 on the next
                                                                                                                            // lookup.
                                                                                                                            if (ViewFinder.findView(R.id.tv_cqryl, inflate) as TextView? != null) {
                                                                                                                                id = R.id.tv_dr_lc
                                                                                                                                val textView8 = ViewFinder.findView(R.id.tv_dr_lc, inflate) as TextView?
                                                                                                                                if (textView8 != null) {
                                                                                                                                    id = R.id.tv_fcgk
                                                                                                                                    val textView9 = ViewFinder.findView(R.id.tv_fcgk, inflate) as TextView?
                                                                                                                                    if (textView9 != null) {
                                                                                                                                        id = R.id.tv_fcs
                                                                                                                                        val textView10 = ViewFinder.findView(R.id.tv_fcs, inflate) as TextView?
                                                                                                                                        if (textView10 != null) {
                                                                                                                                            id = R.id.tv_fcs_pc
                                                                                                                                            val textView11 = ViewFinder.findView(R.id.tv_fcs_pc, inflate) as TextView?
                                                                                                                                            if (textView11 != null) {
                                                                                                                                                id = R.id.tv_fcs_xz
                                                                                                                                                val textView12 = ViewFinder.findView(R.id.tv_fcs_xz, inflate) as TextView?
                                                                                                                                                if (textView12 != null) {
                                                                                                                                                    id = R.id.tv_gk
                                                                                                                                                    val textView13 = ViewFinder.findView(R.id.tv_gk, inflate) as TextView?
                                                                                                                                                    if (textView13 != null) {
                                                                                                                                                        id = R.id.tvStopTime
                                                                                                                                                        // tvStopTime uses a different naming style from its
                                                                                                                                                        // neighbours, but it is handled exactly like them:
                                                                                                                                                        // it must be a TextView, and its local is the
                                                                                                                                                        // fourteenth TextView argument.
                                                                                                                                                        val textView14 = ViewFinder.findView(R.id.tvStopTime, inflate) as TextView?
                                                                                                                                                        if (textView14 != null) {
                                                                                                                                                            id = R.id.tvNote
                                                                                                                                                            val textView15 = ViewFinder.findView(R.id.tvNote, inflate) as TextView?
                                                                                                                                                            if (textView15 != null) {
                                                                                                                                                                id = R.id.activity_care_info_text_view
                                                                                                                                                                // activity_care_info_text_view is required like
                                                                                                                                                                // every other ID. Its local, textView16, sits
                                                                                                                                                                // between tvNote's and tvVin's in the constructor
                                                                                                                                                                // call.
                                                                                                                                                                val textView16 = ViewFinder.findView(R.id.activity_care_info_text_view, inflate) as TextView?
                                                                                                                                                                if (textView16 != null) {
                                                                                                                                                                    id = R.id.tvVin
                                                                                                                                                                    val textView17 = ViewFinder.findView(R.id.tvVin, inflate) as TextView?
                                                                                                                                                                    if (textView17 != null) {
                                                                                                                                                                        id = R.id.viewStatusBar
                                                                                                                                                                        // The last lookup keeps the plain View type with no
                                                                                                                                                                        // cast, so any view class is accepted under
                                                                                                                                                                        // viewStatusBar. Only a missing view fails here.
                                                                                                                                                                        val viewStatusBar: View? = ViewFinder.findView(R.id.viewStatusBar, inflate)
                                                                                                                                                                        if (viewStatusBar != null) {
                                                                                                                                                                            // This line is reached only when every lookup above
                                                                                                                                                                            // returned a view, so every argument is non-null.
                                                                                                                                                                            // The arguments are positional and must match
                                                                                                                                                                            // ActivityCareModeBinding's parameter order exactly.
                                                                                                                                                                            // The root DrawerLayout is passed in both the first
                                                                                                                                                                            // and third positions.
                                                                                                                                                                            return ActivityCareModeBinding(
                                                                                                                                                                                drawerLayout,
                                                                                                                                                                                adViewFlipper,
                                                                                                                                                                                drawerLayout,
                                                                                                                                                                                imageView,
                                                                                                                                                                                imageView2,
                                                                                                                                                                                imageView3,
                                                                                                                                                                                imageView4,
                                                                                                                                                                                linearLayout,
                                                                                                                                                                                linearLayout2,
                                                                                                                                                                                linearLayout3,
                                                                                                                                                                                mineItemView,
                                                                                                                                                                                mineItemView2,
                                                                                                                                                                                mineItemView3,
                                                                                                                                                                                mineItemView4,
                                                                                                                                                                                mineItemView5,
                                                                                                                                                                                mineItemView6,
                                                                                                                                                                                mineItemView7,
                                                                                                                                                                                progressBar,
                                                                                                                                                                                progressBar2,
                                                                                                                                                                                recyclerView,
                                                                                                                                                                                relativeLayout,
                                                                                                                                                                                relativeLayout2,
                                                                                                                                                                                textView,
                                                                                                                                                                                textView2,
                                                                                                                                                                                textView3,
                                                                                                                                                                                textView4,
                                                                                                                                                                                textView5,
                                                                                                                                                                                textView6,
                                                                                                                                                                                textView7,
                                                                                                                                                                                textView8,
                                                                                                                                                                                textView9,
                                                                                                                                                                                textView10,
                                                                                                                                                                                textView11,
                                                                                                                                                                                textView12,
                                                                                                                                                                                textView13,
                                                                                                                                                                                textView14,
                                                                                                                                                                                textView15,
                                                                                                                                                                                textView16,
                                                                                                                                                                                textView17,
                                                                                                                                                                                viewStatusBar
                                                                                                                                                                            )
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
        // Control reaches this line by falling out of any level of the nesting. Because id is
        // reassigned before each lookup, it names the first missing view in chain order. For
        // example, if both btnCrash and btnMile were absent, the chain stops at btnCrash, btnMile
        // is never looked up, and the message ends with btnCrash's full resource name.
        throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))
    }
}
