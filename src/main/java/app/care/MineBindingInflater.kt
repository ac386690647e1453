/*
 * Inflates the mine layout and wraps it in an ActivityHomeBinding by looking up each child view by
 * id in a fixed order. The variable i holds the id being checked, so when a lookup returns null
 * the throw at the end can name that id. The first two ImageView ids are only checked for
 * presence; their views are not passed to the binding. The root view is cast to RelativeLayout, so
 * the layout's root must be one.
 */
package app.care

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.MineItemView
import app.binding3.ActivityHomeBinding
import com.youth.banner.Banner

/**
 * Builds ActivityHomeBinding by hand. Every required child must be present in the inflated
 * layout, or the binding is not created and a NullPointerException is thrown instead.
 */
object MineBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ActivityHomeBinding {
    /**
     * Fits the standard inflate signature; the parent may be null only when attachToParent is
     * false, because attaching uses viewGroup!!.
     */
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): ActivityHomeBinding {
        // Inflating with attachToRoot false makes the returned view the layout root itself rather
        // than the parent, while the parent, if any, still supplies layout params.
        val inflate: View = layoutInflater.inflate(R.layout.mine, viewGroup, false)
        if (attachToParent) {
            // Attaching by hand after inflating gives the same tree as attaching during inflation,
            // while inflate keeps referring to the layout root.
            viewGroup!!.addView(inflate)
        }
        // Checking starts with mine_image_view3 and then mine_image_view; both must exist, but
        // neither view is kept.
        var i = R.id.mine_image_view3
        if (ViewBindings.findChildViewById<ImageView>(inflate, i) != null) {
            i = R.id.mine_image_view
            if (ViewBindings.findChildViewById<ImageView>(inflate, i) != null) {
                i = R.id.mine_image_view2
                // From here each found view is kept in a local, in the same order as the binding
                // constructor's arguments after the root.
                val imageView = ViewBindings.findChildViewById<ImageView>(inflate, i)
                if (imageView != null) {
                    i = R.id.mine_mine_item_view
                    val mineItemView = ViewBindings.findChildViewById<MineItemView>(inflate, i)
                    if (mineItemView != null) {
                        i = R.id.itemView2
                        val mineItemView2 = ViewBindings.findChildViewById<MineItemView>(inflate, i)
                        if (mineItemView2 != null) {
                            i = R.id.itemView3
                            val mineItemView3 = ViewBindings.findChildViewById<MineItemView>(inflate, i)
                            if (mineItemView3 != null) {
                                i = R.id.mine_text_view
                                val textView = ViewBindings.findChildViewById<TextView>(inflate, i)
                                if (textView != null) {
                                    i = R.id.itemView4
                                    val mineItemView4 = ViewBindings.findChildViewById<MineItemView>(inflate, i)
                                    if (mineItemView4 != null) {
                                        i = R.id.mine_text_view2
                                        val textView2 = ViewBindings.findChildViewById<TextView>(inflate, i)
                                        if (textView2 != null) {
                                            i = R.id.mine_mine_item_view2
                                            val mineItemView5 = ViewBindings.findChildViewById<MineItemView>(inflate, i)
                                            if (mineItemView5 != null) {
                                                i = R.id.itemView5
                                                // itemView5 and itemView6 are looked up as TextView,
                                                // unlike itemView2 to itemView4 and itemView7, which
                                                // are looked up as MineItemView.
                                                val textView3 = ViewBindings.findChildViewById<TextView>(inflate, i)
                                                if (textView3 != null) {
                                                    i = R.id.itemView6
                                                    val textView4 = ViewBindings.findChildViewById<TextView>(inflate, i)
                                                    if (textView4 != null) {
                                                        i = R.id.itemView7
                                                        val mineItemView6 = ViewBindings.findChildViewById<MineItemView>(inflate, i)
                                                        if (mineItemView6 != null) {
                                                            i = R.id.mine_banner
                                                            // Banner takes two type arguments; star projections
                                                            // accept any, since only the view itself is needed
                                                            // here.
                                                            val banner = ViewBindings.findChildViewById<Banner<*, *>>(inflate, i)
                                                            if (banner != null) {
                                                                i = R.id.reMenu1
                                                                val relativeLayout = ViewBindings.findChildViewById<RelativeLayout>(inflate, i)
                                                                if (relativeLayout != null) {
                                                                    i = R.id.mine_relative_layout
                                                                    val relativeLayout2 = ViewBindings.findChildViewById<RelativeLayout>(inflate, i)
                                                                    if (relativeLayout2 != null) {
                                                                        i = R.id.mine_text_view3
                                                                        val textView5 = ViewBindings.findChildViewById<TextView>(inflate, i)
                                                                        if (textView5 != null) {
                                                                            i = R.id.tvVin
                                                                            val textView6 = ViewBindings.findChildViewById<TextView>(inflate, i)
                                                                            if (textView6 != null) {
                                                                                i = R.id.mine_text_view4
                                                                                val textView7 = ViewBindings.findChildViewById<TextView>(inflate, i)
                                                                                if (textView7 != null) {
                                                                                    i = R.id.mine_text_view5
                                                                                    val textView8 = ViewBindings.findChildViewById<TextView>(inflate, i)
                                                                                    if (textView8 != null) {
                                                                                        // The last required child is taken as a plain View,
                                                                                        // so any view type with this id passes the check.
                                                                                        i = R.id.findChildViewById
                                                                                        val findChildViewById = ViewBindings.findChildViewById<View>(inflate, i)
                                                                                        if (findChildViewById != null) {
                                                                                            // Reached only when all 21 lookups succeed; the root
                                                                                            // plus 19 kept views form the 20 constructor
                                                                                            // arguments, and a root that is not a RelativeLayout
                                                                                            // throws ClassCastException here.
                                                                                            return ActivityHomeBinding(inflate as RelativeLayout, imageView, mineItemView, mineItemView2, mineItemView3, textView, mineItemView4, textView2, mineItemView5, textView3, textView4, mineItemView6, banner, relativeLayout, relativeLayout2, textView5, textView6, textView7, textView8, findChildViewById)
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
        // i still holds the id whose lookup failed: if tvVin is absent, every earlier check passed
        // and the message names tvVin's resource name. If attachToParent was true, the view has
        // already been added to the parent before this throw.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(i))
    }
}
