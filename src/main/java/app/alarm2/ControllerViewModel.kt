/*
 * Holds controller state for one device and channel and requests command URLs built from the host
 * address. Results go to ControlResultCallback or CloudCtrlResultConsumer. Light and wiper state
 * is kept per channel in actionMap, and updateAction signals observers through resultLiveData.
 */
package app.alarm2

import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.core.VideoHostPool
import autodispose2.AutoDispose
import app.history.ToastViewModel
import app.sensor.water.CloudCtrlResultConsumer
import app.realvideo.ControlResultCallback
import app.locale.Logger
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ActionData
import com.qc31.gd_gps.entity.VideoHost

class ControllerViewModel : ToastViewModel() {
  lateinit var videoHost: VideoHost
  var isLocked = false
  var deviceId = ""
  /**
   * progress is the last URL segment of every direction request, so a change here applies to the
   * next changeDirection call.
   */
  var progress = 127
  var channel = ""
  //按通道保存灯光和雨刷状态
  val actionMap = HashMap<String, ActionData>()
  val resultLiveData = MutableLiveData<Boolean>()

  //云台控制请求：命令号和参数
  fun changeAction(cmd: Int, value: Int) {
    Logger.log("changeAction ***************$cmd $value")
    if (isMissingParams()) {
      return
    }
    showLoading(true)
    val api = ApiClient.service
    // Example: cmd 7, deviceId "A1", channel "2" and value 1 give buildHostUrl's result followed
    // by "/phone.cloud_ctr.7.A1.2.1".
    val url = VideoHostPool.buildHostUrl(videoHost) + "/phone.cloud_ctr." + cmd + "." + deviceId + "." + channel + "." + value
    api.fetchUrl(url)
      .to(AutoDispose.autoDisposable(this))
      .subscribe(ControlResultCallback(cmd, this, value, 1), errorConsumer)
  }

  //云台控制请求：命令0，附带当前速度
  fun changeDirection(direction: Int) {
    if (isMissingParams()) {
      return
    }
    showLoading(true)
    val api = ApiClient.service
    val url = VideoHostPool.buildHostUrl(videoHost) + "/phone.cloud_ctr.0." + deviceId + "." + channel + "." + direction + "." + progress
    api.fetchUrl(url)
      .to(AutoDispose.autoDisposable(this))
      .subscribe(CloudCtrlResultConsumer(::showLoading), errorConsumer)
  }

  fun showLoading(show: Boolean) = setLoading(show)

  /**
   * An unknown channel yields a fresh ActionData each time without storing it, so writes to that
   * object are lost; updateAction is the way to record state.
   */
  val actionData: ActionData
    get() = actionMap[channel] ?: ActionData()

  fun isMissingParams(): Boolean {
    if (deviceId.isEmpty()) {
      showToastRes(R.string.enter_car_id)
      return true
    }
    if (channel.isEmpty()) {
      showToastRes(R.string.choose_channel)
      return true
    }
    return false
  }

  fun updateAction(light: Int, wiper: Int) {
    val data = actionMap[channel]
    if (data == null) {
      actionMap[channel] = ActionData(light, wiper)
    } else {
      data.light = light
      data.wiper = wiper
    }
    resultLiveData.value = true
  }
}
