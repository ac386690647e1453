/*
 * Shows and edits app-wide settings stored in AppSettings. initViews copies each stored flag into
 * a public field and onto its switch, re-initialises push, and restores the frequency, quick
 * title, stream choice and floating-window choice. initData then attaches listener objects, each
 * built from this activity and an integer, to the switches, rows and option views. enablePush
 * starts push, but only once notification permission is granted. saveSettingsAndStop stores the
 * switch state as JSON, then either shuts push and the service down or requests the
 * foreground-service permission. The quick-title text is posted on the bus when the screen is
 * destroyed.
 */
package com.qc31.gd_gps.ui.main.menu.set

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.ImageView
import app.api.ApiConfig
import app.base.ToolbarActivity
import app.binding.inflate.ActionRunnable
import app.binding.inflate.SettingsValueCallback
import app.binding.inflate.SystemSetBindingInflater
import app.binding.inflate.SystemSetClickListener
import app.binding.inflate.SystemSetListener
import app.binding.inflate.SystemSetNavHandler
import app.binding.inflate.SystemSetProvider
import app.error.mapper.MapInfoToggleListener
import app.binding3.SystemSetBinding
import app.bus.LiveDataBus
import app.binding.inflate.PushResultConsumer
import app.config.AppSettings
import app.di.ViewUtils
import app.dispatch.ServicePermissionHandler
import app.holder.AppHolder
import app.locale.JsonUtils
import app.locale.LanguageManager
import app.locale.Logger
import app.rx.autoDisposable
import app.scope.ScopeSource
import app.dispose.DisposeHelper
import app.rx.ScopedObservable
import app.util.ViewBindings
import app.util2.AppUtils
import app.util2.CarConfigSaver
import app.util2.UnitStrings
import com.bumptech.glide.AppSession
import com.igexin.sdk.PushManager
import com.qc31.amap.AmapApp
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.InfoSwitch

/**
 * 系统设置Activity
 */
class SystemSetActivity : ToolbarActivity<SystemSetBinding>(
  SystemSetBindingInflater  //元素的获取
) {
  companion object {
    const val REQUEST_CODE = 0
  }
  @JvmField var pushEnabled = false
  @JvmField var alarmEnabled = false
  @JvmField var sensorEnabled = false
  @JvmField var recordEnabled = false
  @JvmField var speedAlarmEnabled = false
  @JvmField var fatigueAlarmEnabled = false

  @JvmField var locationEnabled = false    // 位置上报

  //隐私协议
  @JvmField val privacyUrl: String = if ((AppUtils.host  == "203.0.113.10")) {
    "https://help.provider.example/privacy/notify_intl.html"
  } else {
    "https://help.provider.example/privacy/notify_enterprise.html"
  }

  /**
   * timePopup is a Lazy holder rather than a delegate, so callers must read .value to build it,
   * while serviceIntent below is a delegated property built on its first read.
   */
  val timePopup = lazy(SystemSetProvider(this, 0))
  //服务
  val serviceIntent by lazy(SystemSetProvider(this, 1))

  override fun initViews() {
    // 初始化推送并先关闭
    AppHolder.holder?.let {
      // The holder's value is cast to AmapApp and would throw ClassCastException for another type;
      // push is initialised and switched off on every open, so at this point it stays off unless
      // the tracking branch below turns it back on.
      val app = it.value as AmapApp
      PushManager.getInstance().initialize(app)
      PushManager.getInstance().turnOffPush(app)
    }
    // 推送开关已打开时重新开启推送
    if (AppSettings.isTrackingOn) {
      AppHolder.holder?.let {
        val app = it.value as AmapApp
        // This is the same enable sequence as enablePush, but without its notification-permission
        // check or delayed callback.
        app.timerEnabled = true
        app.initPush()

        PushManager.getInstance().turnOnPush(app)
        Logger.info("=====================开启")
      }
    }

    //标题栏
    val title = getString(R.string.system_set)
    findViewById<MToolbar>(com.qc31.gd_gps.R.id.toolbar).setTitle(title)

    pushEnabled = AppSettings.isTrackingOn
    binding.pushSwitch.setOpen(pushEnabled)
    alarmEnabled = AppSettings.isNightMode
    // The alarm switch shows the inverse of the stored night-mode flag, while every other switch
    // here shows its flag unchanged.
    binding.alarmSwitch.setOpen(!alarmEnabled)
    sensorEnabled = AppSettings.isFirstRun
    binding.sensorSwitch.setOpen(sensorEnabled)
    recordEnabled = AppSettings.isCenterMode
    binding.recordSwitch.setOpen(recordEnabled)
    speedAlarmEnabled = AppSettings.isVoice
    binding.speedAlarmSwitch.setOpen(speedAlarmEnabled)
    fatigueAlarmEnabled = AppSettings.lineInfoOpen
    binding.fatigueAlarmSwitch.setOpen(fatigueAlarmEnabled)
    // 位置上报开关
    locationEnabled = AppSettings.isOnOffLine
    binding.locationSwitch.setOpen(locationEnabled)
    // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the location switch takes layout space
    // only when the server flag is set; the rows below use the same pattern.
    binding.locationSwitch.visibility = if (AppSession.serverFrom20250422) 0 else 8

    binding.mapCarSwitch.setOpen(AppSettings.mapCarOpen)
    binding.adSettingRow.visibility = if (AppSettings.isUploading) 0 else 8

    // 频率
    val speed = AppSettings.pageSize
    // Values above 60 are shown in hours using integer division, so 90 gives 1 and 150 gives 2
    // followed by the hour string; 60 or less stays in minutes, so 60 gives 60.
    if (speed > 60) {
      binding.speedText.text = "" + (speed / 60) + " " + getString(R.string.hour)
    } else {
      binding.speedText.text = "" + speed + " " + UnitStrings.minute
    }
    // 快速标题
    val isMapLoadedSnap = AppSettings.fastTitle
    binding.addressEdit.setText(isMapLoadedSnap)
    // 设置光标
    binding.addressEdit.setSelection(binding.addressEdit.text.length)

    binding.sensorSwitch.visibility = if (AppSettings.isMapLoaded) 0 else 8

    // 视频流A/B
    when (AppSettings.streamType == "0") {
      true -> {
        binding.streamOptionA.isSelected = true
        binding.streamOptionB.isSelected = false
      }
      else -> {
        binding.streamOptionA.isSelected = false
        binding.streamOptionB.isSelected = true
      }
    }
    binding.streamDefaultView.visibility = if (AppSettings.defaultStreamType == "0") 0 else 8
    // The alarm switch depends on defaultStreamType, so it is hidden whenever that value is not
    // "0", whatever its own setting.
    binding.alarmSwitch.visibility = if (AppSettings.defaultStreamType == "0") 0 else 8

    // 开启窗口
    if (AppSettings.isMenuFloat) {
      binding.floatOnOption.isSelected = true
      binding.floatOffOption.isSelected = false
    } else {
      binding.floatOnOption.isSelected = false
      binding.floatOffOption.isSelected = true
    }
    (binding.pushSwitch.binding.primaryView as ImageView).visibility = View.VISIBLE
    (binding.locationSwitch.binding.primaryView as ImageView).visibility = View.VISIBLE

  }

  override fun initData() {
    // Each listener receives this activity and an integer, and the integer values are distinct
    // within each listener class.
    binding.backButton.setOnClickListener(SystemSetClickListener(this, 2))
    binding.alarmSwitch.setCallback(SystemSetListener(this, 3))
    binding.pushSwitch.setCallback(SystemSetListener(this, 4))
    binding.pushSwitch.setDescCallback(SystemSetListener(this, 5))
    binding.locationSwitch.setDescCallback(SystemSetListener(this, 6))
    binding.sensorSwitch.setCallback(SystemSetListener(this, 7))
    binding.recordSwitch.setCallback(SystemSetListener(this, 8))
    // The map-car switch and the quick-title text watcher are the only listeners here that are not
    // given this activity.
    binding.mapCarSwitch.setCallback(MapInfoToggleListener())
    binding.locationSwitch.setCallback(SystemSetListener(this, 9))

    ViewUtils.setOnClick(binding.adSettingRow, SystemSetNavHandler(this, 0))
    ViewUtils.setOnClick(binding.privacyItem, SystemSetNavHandler(this, 1))
    ViewUtils.setOnClick(binding.permissionItem, SystemSetNavHandler(this, 2))
    // 快速标题
    ViewUtils.onTextChanged(binding.addressEdit, SettingsValueCallback(1))

    // 视频流A
    binding.streamOptionA.setOnClickListener(SystemSetClickListener(this, 3))
    // 视频流B
    binding.streamOptionB.setOnClickListener(SystemSetClickListener(this, 4))

    binding.speedAlarmSwitch.setCallback(SystemSetListener(this, 1))
    //文字语言
    binding.languageItem.setOnClickListener(SystemSetClickListener(this, 5))

    binding.fatigueAlarmSwitch.setCallback(SystemSetListener(this, 2))

    // 开启窗口
    binding.floatOnOption.setOnClickListener(SystemSetClickListener(this, 0))
    binding.floatOffOption.setOnClickListener(SystemSetClickListener(this, 1))
  }

  //开启推送
  fun enablePush(callback: () -> Unit) {
    // areNotificationsEnabled on the system NotificationManager reports whether this app may
    // currently post notifications.
    val noti_m = getSystemService(NotificationManager::class.java)
    //未开启通知权限
    if (!noti_m.areNotificationsEnabled()) {
      // Without notification permission, push is not started here: the same callback is handed to
      // the permission result handler, and the early return skips the delayed callback below.
      ViewBindings.permissionRequest(this)
          .permission(Manifest.permission.POST_NOTIFICATIONS)
          .request(app.click.SystemSetPushPermissionCallback(this, callback))
      return
    }
    AppHolder.holder?.let {
      val app = it.value as AmapApp
      app.timerEnabled = true
      app.initPush()

      // Once push is on, callback is wrapped in ActionRunnable and posted on the root view 300 ms
      // later, so it runs after this method returns.
      PushManager.getInstance().turnOnPush(app)
      Logger.info("=====================开启")
    }
    //延迟回调
    binding.root.postDelayed(ActionRunnable(callback, 2), 300L)
  }

  //存储设置
  fun saveSettingsAndStop() {
    // Seven current settings are packed into InfoSwitch, with pageSize turned into a string, and
    // serialised; the argument order must follow InfoSwitch's constructor.
    val json = JsonUtils.toJsonString(
        InfoSwitch(
            AppSettings.isFirstRun,
            AppSettings.isTrackingOn,
            AppSettings.isNightMode,
            AppSettings.pageSize.toString(),
            AppSettings.isCenterMode,
            AppSettings.isOnOffLine,
            AppSettings.isTreeOpen)
    )

    // The JSON is saved before the branch below, so it is stored whether push is kept or stopped.
    CarConfigSaver.saveConfigItem(0, json, true)
    // Push is shut down only when both tracking and on/offline reporting are off; if either is on,
    // the else branch requests the foreground-service permission instead.
    if (! AppSettings.isTrackingOn && !AppSettings.isOnOffLine) {
      // 关闭推送
      AppHolder.holder?.let {
        val app = it.value as AmapApp
        app.timerEnabled = false
        // The timer flag is cleared and any existing timer subscription is disposed before push is
        // turned off.
        app.timerSubscription?.let { timer -> DisposeHelper.dispose(timer) }

        PushManager.getInstance().turnOffPush(app)
      }
      // queryStatus is called with the push client id and false; the observable is tied to this
      // activity's scope through autoDisposable, and results go to PushResultConsumer's success
      // and failure handlers.
      val request = ApiConfig.getApi().queryStatus(AppSession.pushClientId, false)
      val converter = autoDisposable(scopeProvider)
      ScopedObservable(request, converter.scope, 5)
          .subscribe(PushResultConsumer.onSuccess, PushResultConsumer.onFailure)
      // If serviceIntent was not read before, this is its first read and builds it; the cast
      // throws if the provider yields something other than an Intent.
      stopService(serviceIntent as Intent)  //关闭服务

    } else {
      Logger.info("=================${AppUtils.host == "203.0.113.10"}   false")
      //后台服务权限
      ViewBindings.permissionRequest(this)
          .permission(Manifest.permission.FOREGROUND_SERVICE)
          .request(ServicePermissionHandler(this, 10))

    }

  }

  override fun onDestroy() {
    // After super.onDestroy, the quick-title text is still read from the binding and posted once
    // on the "SystemSet" channel as the screen closes.
    super.onDestroy()

    //发送快速标题
    LiveDataBus.get().with("SystemSet", Any::class.java).post(binding.addressEdit.text.toString())
  }

  // 更新语言显示
  override fun onResume() {
    super.onResume()
    // The language is read on every resume, so the hint is refreshed after returning from any
    // other screen; savedIndex must be a valid index into languages or this throws.
    val languageDesc = LanguageManager.languages[LanguageManager.savedIndex].desc
    binding.languageItem.setRightHint(languageDesc)
  }
}
