/*
 * Inflates the cars-mode activity layout and builds a CarsBinding by looking up each required
 * child by ID and casting it to its widget type. The lookups run inside a do/while(false) block,
 * so any failed lookup can break out to the single throw at the end. Meanwhile the id variable
 * holds the ID of the view being searched for at that moment. Only when every lookup succeeds is
 * the binding returned, with the root and the found children passed in constructor order.
 */
package app.vehicle

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.MineItemView
import app.binding4.CarsBinding

/**
 * Written as a function object so it can be passed wherever a LayoutInflater-to-CarsBinding
 * function is expected; it holds no state, so one shared instance serves every call.
 */
object ActivityCarsModeInflater : Function1<LayoutInflater, CarsBinding> {
    override fun invoke(inflater: LayoutInflater): CarsBinding {
        // Inflated with no parent and without attaching, so the returned view is the layout's own
        // root; it is cast to LinearLayout only when the binding is built.
        val view = inflater.inflate(R.layout.activity_cars_mode, null, false)
        // Starts at the first ID checked, so the message is right even if the very first lookup
        // fails.
        var id = R.id.activity_cars_mode_drawer_layout
        // Each required child is looked up in turn; the first one missing is reported by its ID
        do {
            // Each lookup uses a nullable cast with an elvis break: a missing view gives null and
            // leaves the loop, but a view that exists with a different class throws
            // ClassCastException here and never reaches the final message.
            val drawerLayout = AppUtils.findChildView(R.id.activity_cars_mode_drawer_layout, view) as DrawerLayout? ?: break
            // The id is reassigned before each lookup, never after, so at a break it names exactly
            // the view not found; any new lookup needs the same pair of lines in that order.
            id = R.id.ivTeamBack
            val imageView1 = AppUtils.findChildView(R.id.ivTeamBack, view) as ImageView? ?: break
            id = R.id.iVCallTips
            val imageView2 = AppUtils.findChildView(R.id.iVCallTips, view) as ImageView? ?: break
            id = R.id.ivLoading
            val imageView3 = AppUtils.findChildView(R.id.ivLoading, view) as ImageView? ?: break
            id = R.id.ivVehicle
            // The result is not kept: the view only has to exist, and its absence still aborts the
            // whole binding.
            AppUtils.findChildView(R.id.ivVehicle, view) as ImageView? ?: break
            id = R.id.linChe
            val imageView4 = AppUtils.findChildView(R.id.linChe, view) as ImageView? ?: break
            id = R.id.i01
            val imageView5 = AppUtils.findChildView(R.id.i01, view) as ImageView? ?: break
            id = R.id.mine_image_view3
            // Another existence-only check; like every unassigned lookup here, it is not among the
            // CarsBinding arguments.
            AppUtils.findChildView(R.id.mine_image_view3, view) as ImageView? ?: break
            id = R.id.ivUp
            val imageView6 = AppUtils.findChildView(R.id.ivUp, view) as ImageView? ?: break
            id = R.id.ivSmooth
            val imageView7 = AppUtils.findChildView(R.id.ivSmooth, view) as ImageView? ?: break
            id = R.id.llRefresh
            val linearLayout1 = AppUtils.findChildView(R.id.llRefresh, view) as LinearLayout? ?: break
            id = R.id.activity_cars_mode_linear_layout
            // The container lookups from here through linear_layout3 are likewise checked for
            // presence but not passed on.
            AppUtils.findChildView(R.id.activity_cars_mode_linear_layout, view) as LinearLayout? ?: break
            id = R.id.activity_cars_mode_linear_layout2
            AppUtils.findChildView(R.id.activity_cars_mode_linear_layout2, view) as LinearLayout? ?: break
            id = R.id.activity_cars_mode_relative_layout
            AppUtils.findChildView(R.id.activity_cars_mode_relative_layout, view) as RelativeLayout? ?: break
            id = R.id.activity_cars_mode_linear_layout3
            AppUtils.findChildView(R.id.activity_cars_mode_linear_layout3, view) as LinearLayout? ?: break
            id = R.id.rlContent
            val linearLayout2 = AppUtils.findChildView(R.id.rlContent, view) as LinearLayout? ?: break
            id = R.id.itemView1
            val itemView1 = AppUtils.findChildView(R.id.itemView1, view) as MineItemView? ?: break
            id = R.id.itemView2
            val itemView2 = AppUtils.findChildView(R.id.itemView2, view) as MineItemView? ?: break
            id = R.id.itemView3
            val itemView3 = AppUtils.findChildView(R.id.itemView3, view) as MineItemView? ?: break
            id = R.id.itemView4
            val itemView4 = AppUtils.findChildView(R.id.itemView4, view) as MineItemView? ?: break
            id = R.id.itemView5
            val itemView5 = AppUtils.findChildView(R.id.itemView5, view) as MineItemView? ?: break
            id = R.id.itemView6
            val itemView6 = AppUtils.findChildView(R.id.itemView6, view) as MineItemView? ?: break
            id = R.id.itemView7
            val itemView7 = AppUtils.findChildView(R.id.itemView7, view) as MineItemView? ?: break
            id = R.id.operationRecyclerView
            val recyclerView = AppUtils.findChildView(R.id.operationRecyclerView, view) as RecyclerView? ?: break
            id = R.id.reMenu0
            val relativeLayout1 = AppUtils.findChildView(R.id.reMenu0, view) as RelativeLayout? ?: break
            id = R.id.reMenu1
            val relativeLayout2 = AppUtils.findChildView(R.id.reMenu1, view) as RelativeLayout? ?: break
            id = R.id.mainView
            val relativeLayout3 = AppUtils.findChildView(R.id.mainView, view) as RelativeLayout? ?: break
            id = R.id.ivTeamEntry
            val imageView8 = AppUtils.findChildView(R.id.ivTeamEntry, view) as ImageView? ?: break
            id = R.id.tvCarStatus
            val textView1 = AppUtils.findChildView(R.id.tvCarStatus, view) as TextView? ?: break
            id = R.id.tvCurrentPage
            val textView2 = AppUtils.findChildView(R.id.tvCurrentPage, view) as TextView? ?: break
            id = R.id.tvDetailCall
            val textView3 = AppUtils.findChildView(R.id.tvDetailCall, view) as TextView? ?: break
            id = R.id.tvDetailLine
            val textView4 = AppUtils.findChildView(R.id.tvDetailLine, view) as TextView? ?: break
            id = R.id.tvTeamName
            val textView5 = AppUtils.findChildView(R.id.tvTeamName, view) as TextView? ?: break
            id = R.id.activity_cars_mode_text_view
            AppUtils.findChildView(R.id.activity_cars_mode_text_view, view) as TextView? ?: break
            id = R.id.tvOil
            val textView6 = AppUtils.findChildView(R.id.tvOil, view) as TextView? ?: break
            id = R.id.ivTeamClose
            val imageView9 = AppUtils.findChildView(R.id.ivTeamClose, view) as ImageView? ?: break
            id = R.id.tvCarName
            val textView7 = AppUtils.findChildView(R.id.tvCarName, view) as TextView? ?: break
            id = R.id.fifthText
            val textView8 = AppUtils.findChildView(R.id.fifthText, view) as TextView? ?: break
            id = R.id.tvVin
            val textView9 = AppUtils.findChildView(R.id.tvVin, view) as TextView? ?: break
            id = R.id.findChildViewById
            // Kept as a plain View rather than a specific widget, so a view of any class with this
            // ID is accepted.
            val lineView: View = AppUtils.findChildView(R.id.findChildViewById, view) ?: break
            // Arguments must follow the CarsBinding constructor order; many share a type, so
            // swapping two of the same class would compile but bind the wrong views.
            return CarsBinding(
                view as LinearLayout, drawerLayout,
                imageView1, imageView2, imageView3, imageView4, imageView5,
                imageView6, imageView7, linearLayout1, linearLayout2, itemView1,
                itemView2, itemView3, itemView4, itemView5, itemView6,
                itemView7, recyclerView, relativeLayout1, relativeLayout2,
                relativeLayout3, imageView8, textView1, textView2, textView3,
                textView4, textView5, textView6, imageView9, textView7,
                textView8, textView9, lineView
            )
        } while (false)
        // Reached only through a break, because the success path returns inside the loop;
        // getResourceName turns the numeric ID into its package-qualified resource name for the
        // message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
