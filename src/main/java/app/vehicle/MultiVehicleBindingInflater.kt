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
import com.qc31.gd_gps.custom.MineItemView

/**
 * Builds FragmentVehicleMultiBinding by hand, taking the same (inflater, parent, attachToParent)
 * arguments as a view binding inflate call. Every view the binding holds is required; none is
 * optional.
 */
object MultiVehicleBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentVehicleMultiBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentVehicleMultiBinding {
        // Inflating with attachToRoot false makes inflate return the new layout root rather than
        // the container, so root is always the layout itself. Attaching is done by hand on the
        // next line.
        val root = inflater.inflate(2131558699, container, false)
        // When attachToParent is true the container must not be null, or the !! throws
        // NullPointerException before any view is looked up.
        if (attachToParent) container!!.addView(root)
        // The layout root must be a DrawerLayout, or this cast throws ClassCastException. It is
        // passed to the binding twice, as the root and as the drawer field.
        val drawerLayout = root as DrawerLayout
        // Every view is checked in layout order; the first missing one is reported
        val ivTeamBack = ViewBindings.findChildViewById(2131362377, root) as ImageView? ?: run {
            val resourceName = root.resources.getResourceName(2131362377)
            // getResourceName returns the full "package:id/entry" form, so the message names the
            // exact missing ID.
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val iVCallTips = ViewBindings.findChildViewById(2131362383, root) as ImageView? ?: run {
            val resourceName = root.resources.getResourceName(2131362383)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val ivLoading = ViewBindings.findChildViewById(2131362409, root) as ImageView? ?: run {
            val resourceName = root.resources.getResourceName(2131362409)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // This lookup, like the others whose result is not stored, only asserts that the view
        // exists. Such views are not passed to the binding, but removing one from the layout still
        // makes the inflate fail.
        ViewBindings.findChildViewById(2131362410, root) as ImageView? ?: run {
            val resourceName = root.resources.getResourceName(2131362410)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val ivMenu = ViewBindings.findChildViewById(2131362445, root) as ImageView? ?: run {
            val resourceName = root.resources.getResourceName(2131362445)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val ivObd = ViewBindings.findChildViewById(2131362446, root) as ImageView? ?: run {
            val resourceName = root.resources.getResourceName(2131362446)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        ViewBindings.findChildViewById(2131362553, root) as ImageView? ?: run {
            val resourceName = root.resources.getResourceName(2131362553)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val ivTeamSelector = ViewBindings.findChildViewById(2131362477, root) as ImageView? ?: run {
            val resourceName = root.resources.getResourceName(2131362477)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val ivSmooth = ViewBindings.findChildViewById(2131362504, root) as ImageView? ?: run {
            val resourceName = root.resources.getResourceName(2131362504)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val llRefresh = ViewBindings.findChildViewById(2131362605, root) as LinearLayout? ?: run {
            val resourceName = root.resources.getResourceName(2131362605)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        ViewBindings.findChildViewById(2131362619, root) as LinearLayout? ?: run {
            val resourceName = root.resources.getResourceName(2131362619)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        ViewBindings.findChildViewById(2131362655, root) as LinearLayout? ?: run {
            val resourceName = root.resources.getResourceName(2131362655)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        ViewBindings.findChildViewById(2131362656, root) as RelativeLayout? ?: run {
            val resourceName = root.resources.getResourceName(2131362656)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        ViewBindings.findChildViewById(2131362665, root) as LinearLayout? ?: run {
            val resourceName = root.resources.getResourceName(2131362665)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val llTeamSelector = ViewBindings.findChildViewById(2131362706, root) as LinearLayout? ?: run {
            val resourceName = root.resources.getResourceName(2131362706)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The seven button lookups are cast to MineItemView, so replacing one of them in the
        // layout with a plain view breaks the cast.
        val mBtnInfo = ViewBindings.findChildViewById(2131363105, root) as MineItemView? ?: run {
            val resourceName = root.resources.getResourceName(2131363105)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val mBtnOper = ViewBindings.findChildViewById(2131363106, root) as MineItemView? ?: run {
            val resourceName = root.resources.getResourceName(2131363106)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val mBtnOrg = ViewBindings.findChildViewById(2131363107, root) as MineItemView? ?: run {
            val resourceName = root.resources.getResourceName(2131363107)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val mBtnStatus = ViewBindings.findChildViewById(2131363109, root) as MineItemView? ?: run {
            val resourceName = root.resources.getResourceName(2131363109)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val mBtnVideo = ViewBindings.findChildViewById(2131363112, root) as MineItemView? ?: run {
            val resourceName = root.resources.getResourceName(2131363112)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val mBtnAlarm = ViewBindings.findChildViewById(2131363113, root) as MineItemView? ?: run {
            val resourceName = root.resources.getResourceName(2131363113)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val mBtnDriver = ViewBindings.findChildViewById(2131363114, root) as MineItemView? ?: run {
            val resourceName = root.resources.getResourceName(2131363114)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val operationRecyclerView = ViewBindings.findChildViewById(2131363488, root) as RecyclerView? ?: run {
            val resourceName = root.resources.getResourceName(2131363488)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val reMenu0 = ViewBindings.findChildViewById(2131363528, root) as RelativeLayout? ?: run {
            val resourceName = root.resources.getResourceName(2131363528)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val reMenu1 = ViewBindings.findChildViewById(2131363531, root) as RelativeLayout? ?: run {
            val resourceName = root.resources.getResourceName(2131363531)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val reTeamBar = ViewBindings.findChildViewById(2131363533, root) as RelativeLayout? ?: run {
            val resourceName = root.resources.getResourceName(2131363533)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val ivTeamEntry = ViewBindings.findChildViewById(2131363781, root) as ImageView? ?: run {
            val resourceName = root.resources.getResourceName(2131363781)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val tvCarStatus = ViewBindings.findChildViewById(2131363816, root) as TextView? ?: run {
            val resourceName = root.resources.getResourceName(2131363816)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val tvCurrentPage = ViewBindings.findChildViewById(2131363817, root) as TextView? ?: run {
            val resourceName = root.resources.getResourceName(2131363817)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val tvDetailCall = ViewBindings.findChildViewById(2131363818, root) as TextView? ?: run {
            val resourceName = root.resources.getResourceName(2131363818)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val tvDetailLine = ViewBindings.findChildViewById(2131363819, root) as TextView? ?: run {
            val resourceName = root.resources.getResourceName(2131363819)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val tvTeamName = ViewBindings.findChildViewById(2131363820, root) as TextView? ?: run {
            val resourceName = root.resources.getResourceName(2131363820)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        ViewBindings.findChildViewById(2131363821, root) as TextView? ?: run {
            val resourceName = root.resources.getResourceName(2131363821)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val tvOil = ViewBindings.findChildViewById(2131363862, root) as TextView? ?: run {
            val resourceName = root.resources.getResourceName(2131363862)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val ivTeamClose = ViewBindings.findChildViewById(2131363926, root) as ImageView? ?: run {
            val resourceName = root.resources.getResourceName(2131363926)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val tvCarTip = ViewBindings.findChildViewById(2131364016, root) as TextView? ?: run {
            val resourceName = root.resources.getResourceName(2131364016)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val tvFace = ViewBindings.findChildViewById(2131364044, root) as TextView? ?: run {
            val resourceName = root.resources.getResourceName(2131364044)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val tvVin = ViewBindings.findChildViewById(2131364211, root) as TextView? ?: run {
            val resourceName = root.resources.getResourceName(2131364211)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // lineView is typed as plain View, so a view of any class with this ID passes; only its
        // absence fails.
        val lineView = ViewBindings.findChildViewById(2131364379, root) as View? ?: run {
            val resourceName = root.resources.getResourceName(2131364379)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // Arguments are positional and must follow the binding constructor: 34 values, with
        // drawerLayout given first and twice. Swapping two views of the same type still compiles
        // but binds each to the other's field.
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
