/*
 * Handles the repair screen's list taps and activity results, choosing the result path by a type
 * code. Type 2 takes a picked car from the returned intent, and other types place picked image
 * URIs into free photo slots. A row tap on an empty slot opens the photo chooser, and a child tap
 * deletes that slot. Both work on the view model's six-slot photo list, where photoIndex counts
 * the filled slots at the front.
 */
package app.repair.submit

import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.databinding.ActivityUpRepairBinding
import com.qc31.gd_gps.entity.NewPhoto
import com.qc31.gd_gps.ui.main.other.repair.SubmitRepairActivity

/** OnItemClickListener / OnItemChildClickListener / ActivityResultCallback */
internal class RepairCallbacks(private val activity: SubmitRepairActivity, private val type: Int) : OnItemClickListener, OnItemChildClickListener, ActivityResultCallback<Any> {
    override fun onActivityResult(p1: Any) {
        val b = activity
        val vm = b.viewModel
        when (type) {
            2 -> {
                p1 as ActivityResult
                val data = p1.data
                if (data != null) {
                    // A result without data leaves the shown car and carId unchanged. Missing
                    // extras become empty strings, and an empty carId later fails the submit
                    // check.
                    var carId  = data.getStringExtra("carId")
                    if (carId == null) {
                        carId = ""
                    }
                    var carName  = data.getStringExtra("carName")
                    if (carName == null) {
                        carName = ""
                    }
                    (b.binding as ActivityUpRepairBinding).tvChooseCar.setRightText(carName)
                    vm.carId = carId
                }
            }

            else -> {
                p1 as List<Uri>
                if (p1.isNotEmpty()) {
                    // Only free slots are filled: with 2 slots left and 5 URIs, 2 are taken,
                    // photoIndex goes from 4 to 6 and remainingPhotos becomes 0.
                    val min = Math.min(vm.remainingPhotos, p1.size)
                    val g2 = vm
                    val newPhotos = p1.take(min)
                    val liveData = g2.photosLiveData
                    val photos = g2.photos
                    if (newPhotos.isEmpty()) {
                        liveData.setValue(photos)
                    } else {
                        val enumerator = newPhotos.iterator()
                        while (true) {
                            if (!enumerator.hasNext()) {
                                g2.remainingPhotos = g2.maxPhotos - g2.photoIndex
                                g2.photosChanged = true
                                liveData.setValue(photos)
                                break
                            }
                            photos[g2.photoIndex].uri = enumerator.next()
                            g2.photoIndex++
                        }
                    }
                }
            }
        }
    }

    override fun onItemChildClick(p1: BaseQuickAdapter<*, *>, p2: View, p3: Int) {
        val vm = activity.viewModel
        val arrayList = vm.photos
        // Removing the slot and adding an empty one at the end keeps six slots with the filled
        // ones in front.
        arrayList.removeAt(p3)
        val danginIndex = vm.photoIndex
        vm.photoIndex = (danginIndex - 1)
        arrayList.add(vm.emptyPhoto.copy())
        vm.remainingPhotos = (vm.maxPhotos - vm.photoIndex)
        vm.photosLiveData.setValue(arrayList)
        vm.photosChanged = true
    }

    override fun onItemClick(p1: BaseQuickAdapter<*, *>, p2: View, p3: Int) {
        val newPhoto = activity.photoAdapter.getData().get(p3) as NewPhoto
        // A slot with neither a path nor a URI is empty; a tap on a filled slot does nothing.
        if (newPhoto.path.isEmpty() && newPhoto.uri == null) {
            activity.launcherLazy2.value.show(activity.viewModel.remainingPhotos)
        }
    }
}
