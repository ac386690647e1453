/*
 * Inflates the car_user layout and wraps its root and its required children in an
 * ActivityCarUserBinding. Each child is found by id in a fixed order inside a run block. Before
 * every lookup, missingId is set to that id. When a lookup returns null and leaves the block, the
 * throw after it names exactly that view. Some lookups are kept only as presence checks and are
 * not passed on.
 */
package ui.caruser

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.MineItemView
import databinding.ActivityCarUserBinding

object CarUserInflater : Function1<LayoutInflater, ActivityCarUserBinding> {
    override fun invoke(inflater: LayoutInflater): ActivityCarUserBinding {
        // A null parent with attachToRoot false returns the layout root unattached, and the
        // binding then holds it.
        val view = inflater.inflate(R.layout.car_user, null, false)
        // Starts at the first id, so a missing drawer layout is reported under its own id.
        var missingId = R.id.activity_cars_mode_drawer_layout
        // return@run only exits this block, while the return below exits invoke, so the throw is
        // reached only when a view is missing.
        run {
            // A view found with a different type fails the cast with a ClassCastException instead
            // of reaching the throw.
            val drawerLayout = ViewUtils.findChildViewById(R.id.activity_cars_mode_drawer_layout, view) as DrawerLayout? ?: return@run
            missingId = R.id.contentContainer
            // The result is discarded: this view must exist, but the binding has no field for it.
            ViewUtils.findChildViewById(R.id.contentContainer, view) as FrameLayout? ?: return@run
            missingId = R.id.ivLoading
            val ivMessage = ViewUtils.findChildViewById(R.id.ivLoading, view) as ImageView? ?: return@run
            missingId = R.id.ivVehicle
            val ivMove = ViewUtils.findChildViewById(R.id.ivVehicle, view) as ImageView? ?: return@run
            missingId = R.id.ivMainMessage
            val ivRight = ViewUtils.findChildViewById(R.id.ivMainMessage, view) as ImageView? ?: return@run
            missingId = R.id.mine_image_view3
            // Presence check only, as for contentContainer.
            ViewUtils.findChildViewById(R.id.mine_image_view3, view) as ImageView? ?: return@run
            missingId = R.id.tyre_frame_layout
            val ll = ViewUtils.findChildViewById(R.id.tyre_frame_layout, view) as FrameLayout? ?: return@run
            missingId = R.id.itemView2
            val llAbout = ViewUtils.findChildViewById(R.id.itemView2, view) as MineItemView? ?: return@run
            missingId = R.id.itemView3
            val llCall = ViewUtils.findChildViewById(R.id.itemView3, view) as MineItemView? ?: return@run
            missingId = R.id.itemView4
            val llSydeMex = ViewUtils.findChildViewById(R.id.itemView4, view) as MineItemView? ?: return@run
            missingId = R.id.itemView5
            val llOil = ViewUtils.findChildViewById(R.id.itemView5, view) as MineItemView? ?: return@run
            missingId = R.id.itemView6
            val llStudy = ViewUtils.findChildViewById(R.id.itemView6, view) as MineItemView? ?: return@run
            missingId = R.id.itemView7
            val llUnChangePwd = ViewUtils.findChildViewById(R.id.itemView7, view) as MineItemView? ?: return@run
            missingId = R.id.listview
            val rvCar = ViewUtils.findChildViewById(R.id.listview, view) as RecyclerView? ?: return@run
            missingId = R.id.reMenu1
            val rlHead = ViewUtils.findChildViewById(R.id.reMenu1, view) as RelativeLayout? ?: return@run
            missingId = R.id.activity_cars_mode_text_view
            // Also a presence check only.
            ViewUtils.findChildViewById(R.id.activity_cars_mode_text_view, view) as TextView? ?: return@run
            missingId = R.id.tvMainTitle
            val tvCallTitle = ViewUtils.findChildViewById(R.id.tvMainTitle, view) as TextView? ?: return@run
            missingId = R.id.tvMessageNum
            val tvExpireDate = ViewUtils.findChildViewById(R.id.tvMessageNum, view) as TextView? ?: return@run
            missingId = R.id.tvVin
            val tvShowlPlate = ViewUtils.findChildViewById(R.id.tvVin, view) as TextView? ?: return@run
            missingId = R.id.findChildViewById
            // This view is accepted as any View, with no type cast.
            val viewEmpty1: View = ViewUtils.findChildViewById(R.id.findChildViewById, view) ?: return@run
            // The root must be a LinearLayout. The arguments are positional, so their order must
            // match the binding constructor.
            return ActivityCarUserBinding(
                view as LinearLayout,
                drawerLayout,
                ivMessage,
                ivMove,
                ivRight,
                ll,
                llAbout,
                llCall,
                llSydeMex,
                llOil,
                llStudy,
                llUnChangePwd,
                rvCar,
                rlHead,
                tvCallTitle,
                tvExpireDate,
                tvShowlPlate,
                viewEmpty1
            )
        }
        // missingId holds the first required view that was not found
        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(missingId)))
    }
}
