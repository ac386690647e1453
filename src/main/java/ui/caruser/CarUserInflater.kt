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
import com.qc31.gd_gps.custom.MineItemView
import databinding.ActivityCarUserBinding

/**
 * Builds ActivityCarUserBinding by looking up each child view in a fixed order. Any missing view
 * stops inflation with a NullPointerException that names it.
 */
object CarUserInflater : Function1<LayoutInflater, ActivityCarUserBinding> {
    override fun invoke(inflater: LayoutInflater): ActivityCarUserBinding {
        val view = inflater.inflate(2131558445, null, false)
        // Set to the id about to be looked up, so the exception always reports the first view that
        // was not found.
        var missingId = 2131362103
        run {
            val drawerLayout = ViewUtils.findChildViewById(2131362103, view) as DrawerLayout? ?: return@run
            missingId = 2131362264
            // This view must exist for inflation to succeed, but it is not passed to the binding.
            // The same holds for the other lookups whose result is not kept.
            ViewUtils.findChildViewById(2131362264, view) as FrameLayout? ?: return@run
            missingId = 2131362409
            val ivMessage = ViewUtils.findChildViewById(2131362409, view) as ImageView? ?: return@run
            missingId = 2131362410
            val ivMove = ViewUtils.findChildViewById(2131362410, view) as ImageView? ?: return@run
            missingId = 2131362439
            val ivRight = ViewUtils.findChildViewById(2131362439, view) as ImageView? ?: return@run
            missingId = 2131362553
            ViewUtils.findChildViewById(2131362553, view) as ImageView? ?: return@run
            missingId = 2131363101
            val ll = ViewUtils.findChildViewById(2131363101, view) as FrameLayout? ?: return@run
            missingId = 2131363106
            val llAbout = ViewUtils.findChildViewById(2131363106, view) as MineItemView? ?: return@run
            missingId = 2131363107
            val llCall = ViewUtils.findChildViewById(2131363107, view) as MineItemView? ?: return@run
            missingId = 2131363109
            val llSydeMex = ViewUtils.findChildViewById(2131363109, view) as MineItemView? ?: return@run
            missingId = 2131363112
            val llOil = ViewUtils.findChildViewById(2131363112, view) as MineItemView? ?: return@run
            missingId = 2131363113
            val llStudy = ViewUtils.findChildViewById(2131363113, view) as MineItemView? ?: return@run
            missingId = 2131363114
            val llUnChangePwd = ViewUtils.findChildViewById(2131363114, view) as MineItemView? ?: return@run
            missingId = 2131363500
            val rvCar = ViewUtils.findChildViewById(2131363500, view) as RecyclerView? ?: return@run
            missingId = 2131363531
            val rlHead = ViewUtils.findChildViewById(2131363531, view) as RelativeLayout? ?: return@run
            missingId = 2131363821
            ViewUtils.findChildViewById(2131363821, view) as TextView? ?: return@run
            missingId = 2131363939
            val tvCallTitle = ViewUtils.findChildViewById(2131363939, view) as TextView? ?: return@run
            missingId = 2131363947
            val tvExpireDate = ViewUtils.findChildViewById(2131363947, view) as TextView? ?: return@run
            missingId = 2131364211
            val tvShowlPlate = ViewUtils.findChildViewById(2131364211, view) as TextView? ?: return@run
            missingId = 2131364379
            // Typed as a plain View, so any view class under this id is accepted.
            val viewEmpty1: View = ViewUtils.findChildViewById(2131364379, view) ?: return@run
            // Arguments follow the lookup order. The root is cast to LinearLayout, so a different
            // root type fails here with ClassCastException.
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
