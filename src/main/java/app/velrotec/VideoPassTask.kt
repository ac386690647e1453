package app.velrotec

import app.core.VideoHostPool
import app.listener2.AppContextHolder
import app.realvideo.RealPlayViewModel
import app.util2.AppUtils

/**
 * Checks whether the car's video host answers, records that on the host, then parses the car's
 * video pass, or shows the host as unavailable with an empty list (MultiActionTask kind 3).
 */
class VideoPassTask(val target: Any?, val payload: Any?) : () -> Any? {
    override fun invoke(): Any? {
        (target as RealPlayViewModel).let { vm ->
            val reachable = AppUtils.isHostReachable(vm.videoHost.port, vm.videoHost.ip)
            VideoHostPool.hosts[vm.videoHost.index].client = reachable
            if (reachable) {
                vm.parsePass(payload as String)
            } else {
                val url = VideoHostPool.buildHostUrl(vm.videoHost)
                val context = AppContextHolder.appContext
                    ?: throw Exception("appContext  not initialized")
                val unavailable = context.getString(2131888005)
                vm.showToast("$url\n$unavailable")
                // Runs on the worker thread that loadVideoPass starts, so the list is posted.
                vm.videoListLiveData.postValue(ArrayList())
            }
        }
        return Unit
    }
}
