package app.realvideo

import app.ui.loadsir.EmptyStateCallback
import com.qc31.gd_gps.entity.RealVideoInfo

/**
 * RealPlayFragment's observers and its full-screen click. kind 0: the chosen car id; 1: the car's
 * video channels (pass JSON); 2: the parsed channel list; 3: a light/wiper change; 4: the
 * "RealPass" bus; 5: the full-screen button.
 */
class RealPlayAction(private val fragment: RealPlayFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val viewModel = fragment.playViewModel
        when (kind) {
            0 -> {
                val carId = value as String? ?: ""
                viewModel.deviceId = carId
                fragment.adapter?.carId = carId
                // SimpleModeActivity and CarUserActivity only post the car, so its host is set here.
                if (carId.isNotEmpty()) fragment.setSource(carId)
            }

            1 -> {
                val pass = value as String? ?: ""
                // Without a car the host is unknown, so the pass is parsed as it is.
                if (viewModel.deviceId.isEmpty()) viewModel.parsePass(pass) else viewModel.loadVideoPass(pass)
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<RealVideoInfo>
                // A copy, because releaseAll clears the adapter's list.
                fragment.adapter?.setList(ArrayList(list))
                if (list.isEmpty()) {
                    fragment.loadService.showCallback(EmptyStateCallback::class.java)
                } else {
                    fragment.loadService.showSuccess()
                }
            }

            3 -> {
                val action = viewModel.currentAction()
                val b = RealPlayFragment.requireBinding(fragment)
                b.tvPtz.isSelected = action.light == 1
                b.tvKeep.isSelected = action.wiper == 1
            }

            4 -> fragment.adapter?.notifyDataSetChanged()

            else -> {
                // The playing stream goes full screen, else the first one.
                val players = fragment.adapter?.playerMap?.values ?: return
                val player = players.firstOrNull { it.isInPlayingState } ?: players.firstOrNull() ?: return
                player.startWindowFullscreen(fragment.requireContext(), false, false)
            }
        }
    }
}
