/*
 * Inflates the multi-vehicle layout and builds a FragmentVehicleMultiBinding from it, taking the
 * same inflater, parent and attach arguments as a generated view-binding inflate method. The root
 * is always inflated detached and is added to the container afterwards only when attachToParent is
 * true. Each required child is then looked up by id under the root, and a missing one stops the
 * whole inflation with a NullPointerException that names the resource. Some views are only checked
 * for presence. The rest, together with the root, are passed in a fixed order to the binding's
 * constructor.
 */
package app.vehicle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewBindings
import com.qc31.amap.databinding.FragmentVehicleMultiBinding
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.MineItemView

/**
 * As a singleton implementing the three-argument function type, it can be passed wherever an
 * inflate lambda of that shape is expected.
 */
object MultiVehicleBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentVehicleMultiBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentVehicleMultiBinding {
        // Passing the container while attachToParent is false still lets the inflater build layout
        // params for the root from the container, without adding the view yet.
        val root = inflater.inflate(R.layout.multi_vehicle, container, false)
        // If attachToParent is true, container must be non-null, otherwise the !! throws before
        // any view is checked.
        if (attachToParent) container!!.addView(root)
        // The layout's top-level view must be a DrawerLayout, otherwise this cast throws a
        // ClassCastException.
        val drawerLayout = root as DrawerLayout
        // Every view is checked in layout order; the first missing one is reported
        val ivTeamBack = ViewBindings.findChildViewById(R.id.ivTeamBack, root) as ImageView? ?: run {
            // The resource name is looked up only on the failure path, so a normal inflation never
            // pays for it.
            val resourceName = root.resources.getResourceName(R.id.ivTeamBack)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val iVCallTips = ViewBindings.findChildViewById(R.id.iVCallTips, root) as ImageView? ?: run {
            val resourceName = root.resources.getResourceName(R.id.iVCallTips)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val ivLoading = ViewBindings.findChildViewById(R.id.ivLoading, root) as ImageView? ?: run {
            val resourceName = root.resources.getResourceName(R.id.ivLoading)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The result is discarded: ivVehicle must exist in the layout, but nothing from it reaches
        // the binding.
        ViewBindings.findChildViewById(R.id.ivVehicle, root) as ImageView? ?: run {
            val resourceName = root.resources.getResourceName(R.id.ivVehicle)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The local ivMenu is filled from id linChe. The binding receives it by its position in
        // the constructor call, not by the id's name.
        val ivMenu = ViewBindings.findChildViewById(R.id.linChe, root) as ImageView? ?: run {
            val resourceName = root.resources.getResourceName(R.id.linChe)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // ivObd is filled from id i01.
        val ivObd = ViewBindings.findChildViewById(R.id.i01, root) as ImageView? ?: run {
            val resourceName = root.resources.getResourceName(R.id.i01)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // mine_image_view3 is only checked for presence and is not passed on.
        ViewBindings.findChildViewById(R.id.mine_image_view3, root) as ImageView? ?: run {
            val resourceName = root.resources.getResourceName(R.id.mine_image_view3)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // ivTeamSelector comes from id ivUp. VehicleFragmentHandler plays a rotate animation on
        // this view after a team is chosen.
        val ivTeamSelector = ViewBindings.findChildViewById(R.id.ivUp, root) as ImageView? ?: run {
            val resourceName = root.resources.getResourceName(R.id.ivUp)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val ivSmooth = ViewBindings.findChildViewById(R.id.ivSmooth, root) as ImageView? ?: run {
            val resourceName = root.resources.getResourceName(R.id.ivSmooth)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // A view that exists but has a different class fails the as-cast with a
        // ClassCastException, not with the missing-view message.
        val llRefresh = ViewBindings.findChildViewById(R.id.llRefresh, root) as LinearLayout? ?: run {
            val resourceName = root.resources.getResourceName(R.id.llRefresh)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // This view and the three after it are only checked for presence, and none of them is
        // kept.
        ViewBindings.findChildViewById(R.id.activity_cars_mode_linear_layout, root) as LinearLayout? ?: run {
            val resourceName = root.resources.getResourceName(R.id.activity_cars_mode_linear_layout)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        ViewBindings.findChildViewById(R.id.activity_cars_mode_linear_layout2, root) as LinearLayout? ?: run {
            val resourceName = root.resources.getResourceName(R.id.activity_cars_mode_linear_layout2)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        ViewBindings.findChildViewById(R.id.activity_cars_mode_relative_layout, root) as RelativeLayout? ?: run {
            val resourceName = root.resources.getResourceName(R.id.activity_cars_mode_relative_layout)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        ViewBindings.findChildViewById(R.id.activity_cars_mode_linear_layout3, root) as LinearLayout? ?: run {
            val resourceName = root.resources.getResourceName(R.id.activity_cars_mode_linear_layout3)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // llTeamSelector comes from id rlContent, and that view must be a LinearLayout for the
        // cast to pass.
        val llTeamSelector = ViewBindings.findChildViewById(R.id.rlContent, root) as LinearLayout? ?: run {
            val resourceName = root.resources.getResourceName(R.id.rlContent)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // itemView1 to itemView7 become mBtnInfo, mBtnOper, mBtnOrg, mBtnStatus, mBtnVideo,
        // mBtnAlarm and mBtnDriver in that order. Swapping two ids swaps which button each name
        // refers to.
        val mBtnInfo = ViewBindings.findChildViewById(R.id.itemView1, root) as MineItemView? ?: run {
            val resourceName = root.resources.getResourceName(R.id.itemView1)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val mBtnOper = ViewBindings.findChildViewById(R.id.itemView2, root) as MineItemView? ?: run {
            val resourceName = root.resources.getResourceName(R.id.itemView2)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val mBtnOrg = ViewBindings.findChildViewById(R.id.itemView3, root) as MineItemView? ?: run {
            val resourceName = root.resources.getResourceName(R.id.itemView3)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val mBtnStatus = ViewBindings.findChildViewById(R.id.itemView4, root) as MineItemView? ?: run {
            val resourceName = root.resources.getResourceName(R.id.itemView4)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val mBtnVideo = ViewBindings.findChildViewById(R.id.itemView5, root) as MineItemView? ?: run {
            val resourceName = root.resources.getResourceName(R.id.itemView5)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val mBtnAlarm = ViewBindings.findChildViewById(R.id.itemView6, root) as MineItemView? ?: run {
            val resourceName = root.resources.getResourceName(R.id.itemView6)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val mBtnDriver = ViewBindings.findChildViewById(R.id.itemView7, root) as MineItemView? ?: run {
            val resourceName = root.resources.getResourceName(R.id.itemView7)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // Any RecyclerView subclass passes this cast.
        val operationRecyclerView = ViewBindings.findChildViewById(R.id.operationRecyclerView, root) as RecyclerView? ?: run {
            val resourceName = root.resources.getResourceName(R.id.operationRecyclerView)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // reMenu0 and reMenu1 are both RelativeLayouts and are passed next to each other, so their
        // order in the constructor call decides which field each one fills.
        val reMenu0 = ViewBindings.findChildViewById(R.id.reMenu0, root) as RelativeLayout? ?: run {
            val resourceName = root.resources.getResourceName(R.id.reMenu0)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val reMenu1 = ViewBindings.findChildViewById(R.id.reMenu1, root) as RelativeLayout? ?: run {
            val resourceName = root.resources.getResourceName(R.id.reMenu1)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // reTeamBar comes from id mainView. VehicleFragmentHandler makes it visible once a team is
        // chosen.
        val reTeamBar = ViewBindings.findChildViewById(R.id.mainView, root) as RelativeLayout? ?: run {
            val resourceName = root.resources.getResourceName(R.id.mainView)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // ivTeamEntry is hidden by VehicleFragmentHandler after a team is chosen, and ivTeamClose
        // and ivTeamBack are shown.
        val ivTeamEntry = ViewBindings.findChildViewById(R.id.ivTeamEntry, root) as ImageView? ?: run {
            val resourceName = root.resources.getResourceName(R.id.ivTeamEntry)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val tvCarStatus = ViewBindings.findChildViewById(R.id.tvCarStatus, root) as TextView? ?: run {
            val resourceName = root.resources.getResourceName(R.id.tvCarStatus)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val tvCurrentPage = ViewBindings.findChildViewById(R.id.tvCurrentPage, root) as TextView? ?: run {
            val resourceName = root.resources.getResourceName(R.id.tvCurrentPage)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val tvDetailCall = ViewBindings.findChildViewById(R.id.tvDetailCall, root) as TextView? ?: run {
            val resourceName = root.resources.getResourceName(R.id.tvDetailCall)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val tvDetailLine = ViewBindings.findChildViewById(R.id.tvDetailLine, root) as TextView? ?: run {
            val resourceName = root.resources.getResourceName(R.id.tvDetailLine)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val tvTeamName = ViewBindings.findChildViewById(R.id.tvTeamName, root) as TextView? ?: run {
            val resourceName = root.resources.getResourceName(R.id.tvTeamName)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // activity_cars_mode_text_view is only checked for presence and is not passed on.
        ViewBindings.findChildViewById(R.id.activity_cars_mode_text_view, root) as TextView? ?: run {
            val resourceName = root.resources.getResourceName(R.id.activity_cars_mode_text_view)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val tvOil = ViewBindings.findChildViewById(R.id.tvOil, root) as TextView? ?: run {
            val resourceName = root.resources.getResourceName(R.id.tvOil)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val ivTeamClose = ViewBindings.findChildViewById(R.id.ivTeamClose, root) as ImageView? ?: run {
            val resourceName = root.resources.getResourceName(R.id.ivTeamClose)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // tvCarTip comes from id tvCarName. VehicleFragmentHandler hides it when a car is
        // selected.
        val tvCarTip = ViewBindings.findChildViewById(R.id.tvCarName, root) as TextView? ?: run {
            val resourceName = root.resources.getResourceName(R.id.tvCarName)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // tvFace comes from id fifthText.
        val tvFace = ViewBindings.findChildViewById(R.id.fifthText, root) as TextView? ?: run {
            val resourceName = root.resources.getResourceName(R.id.fifthText)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val tvVin = ViewBindings.findChildViewById(R.id.tvVin, root) as TextView? ?: run {
            val resourceName = root.resources.getResourceName(R.id.tvVin)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // lineView is typed only as View, so a view of any class with this id passes.
        val lineView = ViewBindings.findChildViewById(R.id.findChildViewById, root) as View? ?: run {
            val resourceName = root.resources.getResourceName(R.id.findChildViewById)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The arguments are positional. The root DrawerLayout fills the first two parameters, and
        // many neighbours share a type, so a reordering would still compile but would bind the
        // wrong views.
        return FragmentVehicleMultiBinding(
            drawerLayout, drawerLayout, ivTeamBack, iVCallTips,
            ivLoading, ivMenu, ivObd, ivTeamSelector,
            ivSmooth, llRefresh, llTeamSelector, mBtnInfo,
            mBtnOper, mBtnOrg, mBtnStatus, mBtnVideo,
            mBtnAlarm, mBtnDriver, operationRecyclerView, reMenu0,
            reMenu1, reTeamBar, ivTeamEntry, tvCarStatus,
            tvCurrentPage, tvDetailCall, tvDetailLine, tvTeamName,
            tvOil, ivTeamClose, tvCarTip, tvFace,
            tvVin, lineView
        )
    }
}
