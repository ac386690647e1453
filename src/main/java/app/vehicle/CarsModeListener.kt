/*
 * Handles permission results, activity results and list item clicks for the cars-mode screen in
 * one class, with the constructor's type choosing the branch in onResult and onItemClick. Each
 * branch reads and writes state held on the activity and its carsViewModel, such as the selected
 * car id, search text, follow flags and panel visibility. The talk item asks for audio permission
 * with a new listener of type 5, and that listener's onResult then starts the talk, so the click
 * and permission paths chain through this class. onActivityResult ignores type and applies a
 * returned team choice to the screen.
 */
package app.vehicle

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.callbacks.FunInfoRegistry
import app.dispatch.StringUtils
import app.map.cluster.ClusterItem
import app.permission.PermissionCallback
import app.realvideo.TalkManager
import app.storage.MmkvHolder
import app.util.ViewBindings
import app.util2.AppUtils
import app.util2.MenuManager
import app.util3.logMessage
import app.util3.playAnimation
import com.bumptech.glide.AppSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.amap.NaviActivity
import com.qc31.amap.ui.mode.CarsModeActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Driver
import com.qc31.gd_gps.entity.FunInfo
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.ui.main.monitor.carinfo.CarInfoActivity
import com.qc31.gd_gps.ui.main.other.carinfo.DriversPopup
import app.binding4.CarsBinding

public class CarsModeListener(val activity: CarsModeActivity, val type: Int) :
   OnItemClickListener, ActivityResultCallback<ActivityResult>, PermissionCallback {

   /**
    * Type 4 runs the number stream once all permissions are granted; every other type, including
    * the 5 created at the talk item, starts a talk for the selected car and its video code.
    */
   public override fun onResult(allGranted: Boolean, grantedList: ArrayList<*>, deniedList: ArrayList<*>) {
      when (this.type) {
         4 -> {
            if (allGranted) {
               MenuManager.runNumberStream()
            } else {
               AppSession.showToast(R.string.bind_car_text_5, activity)
            }
         }
         else -> {
            if (allGranted) {
               TalkManager.startTalk(activity, activity.carsViewModel.selectedCarId, activity.carsViewModel.videoCode, false)
            } else {
               // The record text is inserted into the permission message's format argument, so the
               // toast names what was refused.
               val message = activity.getString(R.string.request_permission_talk, activity.getString(R.string.text_record))
               AppSession.showToast(message, activity)
            }
         }
      }
   }

   /**
    * Runs on every result, but only a result carrying data changes the selection; the countdown
    * view is hidden (8 is View.GONE) in both cases.
    */
   public override fun onActivityResult(result: ActivityResult) {
      activity.binding.countdownView.setVisibility(8)
      val data = result.data
      if (data != null) {
         // A missing extra becomes an empty string, so the title and search text never receive
         // null.
         val teamId = data.getStringExtra("teamId") ?: ""
         val teamName = data.getStringExtra("teamName") ?: ""
         val carNum = data.getStringExtra("carNum") ?: ""

         // Clears the selected car and overlay vehicle before the team id becomes the search text,
         // so the timer started next works from the team rather than a single car.
         activity.carsViewModel.selectedCarId = ""
         activity.overlayController.currentVehiId = ""
         activity.carsViewModel.pendingReset = false
         activity.carsViewModel.searchText = teamId
         activity.carsViewModel.startTimer()
         activity.binding.hintView.setVisibility(8)
         // The cast throws ClassCastException if the activity's binding is not a CarsBinding.
         val carsBinding = activity.binding as CarsBinding
         // For team "North" with car count "12", the title reads "North  (12)" with two spaces
         // before the parenthesis.
         val title = StringUtils.join(teamName, "  (", carNum, ")")
         carsBinding.titleText.setText(title)
         // 0 is View.VISIBLE: the info bar, team bar and car list are shown while the operation
         // and info panels are hidden.
         activity.binding.infoBar.setVisibility(0)
         activity.binding.teamBar.setVisibility(0)
         activity.mOperaVB.operaPanel.setVisibility(8)
         activity.mInfoVB.panel.setVisibility(8)
         activity.binding.carListPanel.setVisibility(0)
         val avatarImage = activity.binding.avatarImage
         logMessage("***************   ", "    ************", AppUtils.busy)
         // The shared busy flag keeps the rotation from restarting when another result arrives
         // while it is already set.
         if (!AppUtils.busy) {
            playAnimation(avatarImage, R.anim.rotate_clockwise, false)
            AppUtils.busy = true
         }

         activity.mapVisible = true
      }
   }

   /**
    * Type 0 handles the function grid, type 2 the car list and any other type the full list, and
    * each reads its adapter's data at position.
    */
   public override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
      when (this.type) {
         0 -> {
            val info = activity.operInfoAdapter.data[position] as FunInfo
            // A function that is not checkable only shows a toast and does nothing else.
            if (!info.isCheckable) {
               AppSession.showToast(R.string.user_identity_unenabled, activity)
            } else {
               // The four keys below are handled here and return; any other key falls through to
               // the registry call after this block.
               when (info.key) {
                  "916" -> {
                     val intent = Intent(activity, CarInfoActivity::class.java)
                     intent.putExtra("carId", activity.carsViewModel.selectedCarId)
                     activity.startActivity(intent)
                     return
                  }
                  "FunCall" -> {
                     // No drivers gives a toast; one driver dials their phone or toasts if it is
                     // null or empty; two or more open the drivers popup so the user can pick one.
                     if (!activity.carsViewModel.drivers.isEmpty()) {
                        if (activity.carsViewModel.drivers.size == 1) {
                           val driverPhone = (activity.carsViewModel.drivers[0] as Driver).driverPhone
                           if (driverPhone != null && driverPhone.length != 0) {
                              // ACTION_DIAL opens the dialer with the number filled in and leaves
                              // the call to the user.
                              activity.startActivity(Intent("android.intent.action.DIAL", Uri.parse("tel:" + driverPhone)))
                              return
                           }
                           AppSession.showToast(R.string.no_owner_phone, activity)
                           return
                        }
                        val popup = activity.vehicleListLazy.value as DriversPopup
                        val decorView = activity.getWindow().getDecorView()
                        popup.showDriversPopup(decorView, activity.carsViewModel.drivers)
                        return
                     }
                     AppSession.showToast(R.string.no_owner_phone, activity)
                     return
                  }
                  "FunNavi" -> {
                     val item: GpsDetail? = activity.carsViewModel.currentDetail
                     // With no current detail the click does nothing.
                     if (item != null) {
                        val intent = Intent(activity, NaviActivity::class.java)
                        intent.putExtra("plate", item.carPlate)
                        intent.putExtra("eLat", item.glat)
                        intent.putExtra("eLng", item.glng)
                        intent.putExtra("bLat", item.blat)
                        intent.putExtra("bLng", item.blng)
                        activity.startActivity(intent)
                     }
                     return
                  }
                  "FunTalk" -> {
                     // The talk item only proceeds when the adapter marks talk as enabled;
                     // otherwise it shows the car offline toast.
                     if (!activity.operInfoAdapter.talkEnabled) {
                        AppSession.showToast(R.string.car_offline, activity)
                        return
                     }

                     ViewBindings.permissions(activity).permission("android.permission.RECORD_AUDIO").request(CarsModeListener(activity, 5))
                     return
                  }
                  else -> {
                  }
               }

               // The function key is parsed through MmkvHolder and started together with the
               // current detail, which may be null.
               FunInfoRegistry.startWithDetail(activity, MmkvHolder.parseKey(info.key), activity.carsViewModel.currentDetail)
            }
         }
         2 -> {
            val item = activity.carAdapter.data[position] as ClusterItem
            // Selecting from this list goes through selectCar with the item's id, and the follow
            // and first-load flags are set so the next update treats it as a new selection.
            activity.carsViewModel.selectCar(item.carId)
            activity.following = true
            activity.firstLoad = true
            activity.binding.countdownView.setVisibility(8)
         }
         else -> {
            val detail = activity.allAdapter.data[position] as GpsDetail
            val state = detail.state
            // States "", "1" and "5" are never selectable; for example state "2" with glat "30.1"
            // selects the car, while state "1", or state "2" with an empty glat, shows the
            // no-status toast.
            val selectable = when (state) {
               "", "1", "5" -> false
               else -> true
            }
            if (selectable) {
               val glat = detail.glat
               if (glat != null && glat.length != 0) {
                  activity.carsViewModel.selectedCarId = detail.carId
                  // The id is set directly before reselectCar, unlike the car list branch, which
                  // passes the id to selectCar.
                  activity.carsViewModel.reselectCar()
                  activity.following = true
                  activity.firstLoad = true
                  activity.binding.countdownView.setVisibility(8)
                  // showAll is turned off before refreshVisibility so the refresh shows the
                  // single-car view.
                  activity.carsViewModel.showAll = false
                  activity.refreshVisibility()
                  return
               }
            }
            AppSession.showToast(R.string.no_status_data, activity)
         }
      }
   }
}
