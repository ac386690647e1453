/*
 * Applies a loaded value to OnlyCarInfoActivityOld's views, with the `kind` fixed at construction
 * choosing the target. Kind 0 fills the info adapter and shows the scroll container, kinds 1 and 2
 * fill the two photo lists, and any other kind opens TeamsCarsActivity through the activity's
 * launcher. The value arrives untyped and is cast to the shape its kind expects.
 */
package app.carinfo.ui

import android.content.Intent
import android.view.View
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.entity.OnlyCarInfo
import com.qc31.gd_gps.ui.main.other.carinfo.OnlyCarInfoActivityOld

internal class CarInfoCallback(
    private val activity: OnlyCarInfoActivityOld,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The non-null cast throws if the value is null or not a list.
                val items = value as List<OnlyCarInfo>
                activity.carInfoAdapter.setList(items)
                activity.binding.scrollBar.visibility = View.VISIBLE
            }
            1 -> {
                val photos = value as List<String>?
                val isEmpty0 = activity.binding.startTxt // startTxt
                val isEmpty1 = activity.binding.recyclerView1 // recyclerView1
                // The title and its list hide or show together: a null or empty list hides both,
                // and the adapter still receives the value.
                isEmpty0.visibility = if (photos.isNullOrEmpty()) View.GONE else View.VISIBLE
                isEmpty1.visibility = if (photos.isNullOrEmpty()) View.GONE else View.VISIBLE
                activity.photosAdapter.setList(photos)
            }
            2 -> {
                val photos = value as List<String>?
                val isEmpty0 = activity.binding.startTxt1 // startTxt1
                val isEmpty1 = activity.binding.recyclerView2 // recyclerView2
                isEmpty0.visibility = if (photos.isNullOrEmpty()) View.GONE else View.VISIBLE
                isEmpty1.visibility = if (photos.isNullOrEmpty()) View.GONE else View.VISIBLE
                activity.extraPhotosAdapter.setList(photos)
            }
            else -> {
                // The incoming value is ignored in this branch.
                activity.permissionLauncher.launch(Intent(activity, TeamsCarsActivity::class.java))
            }
        }
    }
}
