/*
 * Runs a screen for guarding a chosen vehicle: the user picks a car and a radius, and the screen
 * then draws a guard circle around the car's first reported position and tracks the car inside it.
 * Starting the guard binds FortifyService, or restarts its requests if it is already bound.
 * Positions come back through the "fortify_location" LiveDataBus channel into setMapMarker. The
 * field centerLatLng links the steps: stopping the guard or picking a new car sets it to null, so
 * the next position sets up a new center and circle. The seek bar is locked while guarding, so the
 * radius the service got matches the circle on the map.
 */
package com.qc31.amap.fortify

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.net.Uri
import android.os.IBinder
import android.os.PowerManager
import android.provider.Settings
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import autodispose2.AutoDispose
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.gyf.immersionbar.ImmersionBar
import com.qc31.amap.R
import com.qc31.amap.databinding.ActivityFortifyBinding
import com.qc31.baselibrary.databinding.IncludeToolbarBinding
import app.bus.LiveDataBus
import com.qc31.baselibrary.rx.clickThrottle
import com.qc31.baselibrary.utils.ToolbarHelper
import com.qc31.baselibrary.utils.toast
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.databinding.IncludeChooseCarBinding
import com.qc31.gd_gps.databinding.IncludeSelectSureBinding
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.maplibrary.MapUtil
import com.qc31.maplibrary.base.BaseMapActivity

class FortifyActivity : BaseMapActivity<ActivityFortifyBinding>(ActivityFortifyBinding::inflate) {
    companion object {
        const val DEFAULT_STATE = 0
    }

    private lateinit var mSureVB: IncludeSelectSureBinding
    private lateinit var mChooseVB: IncludeChooseCarBinding

    /** 车辆Marker */
    private var carMarker: Marker? = null

    private var centerLatLng: LatLng? = null

    private var isFortify: Boolean = false

    /**
     * Set only between onServiceConnected and onServiceDisconnected; while it is null,
     * startFortify binds instead of calling the service directly.
     */
    var mService: FortifyService? = null

    /**
     * True only after bindService returned true, so onDestroy unbinds just a connection that was
     * really made.
     */
    private var isBound = false

    /**
     * An empty id means no car is chosen, and startFortify refuses to run.
     */
    var carId = ""

    /**
     * Starts at 10 to match the seek bar's lowest value, since the listener adds 10 to the
     * progress (progress 0 gives 10, progress 90 gives 100).
     */
    var radius = 10

    val unitRice: String by lazy { getString(R.string.unit_rice) }

    /**
     * Kept as one lazy instance because unbindService must get the same connection object that
     * bindService was given.
     */
    private val serviceConn by lazy {
        object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // Starts the request as soon as the binding is ready, using the carId and radius
                // current at that moment, because startFortify does not call startRequest on the
                // bind path.
                mService = (service as FortifyService.FortifyBinder).getService()
                mService?.startRequest(carId, radius)
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                mService = null
            }
        }
    }

    override fun initView() {
        // 封装主布局VBinding
        val tbBinding = IncludeToolbarBinding.bind(binding.root)
        mSureVB = IncludeSelectSureBinding.bind(binding.root)
        mChooseVB = IncludeChooseCarBinding.bind(binding.root)
        // 沉浸式状态栏
        ImmersionBar.with(this).apply {
            titleBar(tbBinding.mToolbar)// 设置状态栏
        }.init()
        // 标题设置
        ToolbarHelper.setToolbar(this, R.string.title_other_fortify)
        // 显示默认监控半径
        binding.fortifyRadius.text = "$radius $unitRice"
        mSureVB.tvSure.setText(R.string.desc_fortify_open)
        // 监听点位数据变化
        LiveDataBus.get().with("fortify_location", GpsDetail::class.java).observe(this) {
            setMapMarker(it)
        }
    }

    override fun initMap() {
        MapUtil.initMapSetting(mAMap)
    }

    override fun setListener() {
        mChooseVB.lrvChooseCar.clickThrottle()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                val context: Context = this
                // Refuses to open the picker unless this activity is a FragmentActivity, and
                // throws with a fixed message.
                if (context !is FragmentActivity) {
                    throw Exception("\u6b64Activity\u975eFragmentActivity\u6216\u5176\u5b50\u7c7b")
                }
                context.startActivityForResult(Intent(context, ChooseCarActivity::class.java), 1001)
                // Picking another car ends any running guard, so its circle and marker are cleared
                // and not left around the old car.
                stopFortify()
            }

        mSureVB.tvSure.clickThrottle()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // The same button toggles on and off, and its label is switched in startFortify
                // and stopFortify to show the next action.
                if (isFortify) {
                    stopFortify()
                    toast(R.string.toast_close_fortify)
                } else startFortify()
            }

        binding.seekbarRadius.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                radius = progress + 10
                binding.fortifyRadius.text = "$radius $unitRice"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    private fun startFortify() {
        // Shows a hint and leaves every state unchanged when no car is chosen, so isFortify stays
        // false.
        if (carId.isEmpty()) {
            toast(R.string.hint_toast_choose_car)
            return
        }
        isFortify = true
        mSureVB.tvSure.setText(R.string.desc_fortify_close)
        toast(R.string.toast_open_fortify)
        // service start
        if (mService == null) {
            val intent = Intent(this, FortifyService::class.java).apply {
                putExtra("carId", carId)
                putExtra("other", radius)
            }
            if (bindService(intent, serviceConn, BIND_AUTO_CREATE)) isBound = true
        } else {
            mService?.startRequest(carId, radius)
        }
        // Locks the radius while guarding, because the circle and the service both use the value
        // taken at start.
        binding.seekbarRadius.isEnabled = false
    }

    private fun stopFortify() {
        // Clearing the center makes the next incoming point the new center of the circle.
        centerLatLng = null
        isFortify = false
        mSureVB.tvSure.setText(R.string.desc_fortify_open)
        binding.seekbarRadius.isEnabled = true
        // service stop
        mService?.stopRequest()
        // 清空Marker点位和设防圈
        mAMap.clear()
        carMarker = null
    }

    /**
     * 设置地图标注显示
     */
    private fun setMapMarker(location: GpsDetail) {
        val latLng = LatLng(location.glat.toDouble(), location.glng.toDouble())

        // 第一次显示中心点，之后显示标注并移动
        if (centerLatLng == null) {
            centerLatLng = latLng
            // 清空点位标记和设防圈
            mAMap.clear()
            // 显示中心点和设防圈
            var zoom = 19
            // A larger radius zooms out so the whole circle fits: radius 250 gives zoom 16, 150
            // gives 17, 100 gives 18, and 60 or less stays at 19.
            when {
                radius > 200 -> {
                    zoom = 16
                }
                radius > 130 -> {
                    zoom = 17
                }
                radius > 60 -> {
                    zoom = 18
                }
            }
            mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(centerLatLng, zoom.toFloat()))
            // 中心点
            val centerMarker = MarkerOptions().anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_center))
                .position(latLng)
            mAMap.addMarker(centerMarker)
            mAMap.addCircle(CircleOptions().apply {
                center(latLng)
                // Uses the activity's radius, not CircleOptions.radius, hence the qualified this.
                radius(this@FortifyActivity.radius.toDouble())
                strokeColor(Color.BLUE)
                fillColor(Color.argb(50, 1, 1, 1))
                strokeWidth(2f)
            })
        } else {
            // 第一次显示标注，后续标注移动
            if (carMarker == null) {
                carMarker = MapUtil.addAndGetMarker(
                    mAMap, latLng, BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker_move)
                )
                carMarker!!.rotateAngle = location.drct.toFloat()
            } else {
                carMarker?.apply {
                    setPosition(latLng)
                    rotateAngle = location.drct.toFloat()
                }
            }
            // 显示车辆Marker和中心点
            val boundsBuilder = LatLngBounds.Builder()
            boundsBuilder.include(centerLatLng)
            boundsBuilder.include(latLng)
            // Fits the view to both the center and the car's latest position, so the car stays
            // visible as it moves away.
            MapUtil.showMapBounds(mAMap, boundsBuilder.build())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Takes only results from the car picker's request code 1001 that are OK and carry data; a
        // cancelled pick keeps the previous car.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            applyIntent(data, true)
        }
    }

    /** Takes the car picked in the car picker (its "carId" and "carName"). */
    fun applyIntent(data: Intent, picked: Boolean) {
        if (picked) {
            // A missing extra becomes an empty name and an empty carId, and the empty id blocks
            // the next start.
            val bundle = data.getStringExtra("carId")
            val name = data.getStringExtra("carName")
            mChooseVB.lrvChooseCar.setRightText(name ?: "")
            // Resets the center and markers so the next point for the new car draws a new circle,
            // not a line from the old car's center.
            centerLatLng = null
            carMarker?.remove()
            carMarker = null
            mAMap.clear()
            carId = bundle ?: ""
        }
    }

    private fun isIgnoringBatteryOptimizations(): Boolean {
        val pm = getSystemService(Context.POWER_SERVICE) as? PowerManager
        // Reports false when no PowerManager is available.
        return pm?.isIgnoringBatteryOptimizations(packageName) ?: false
    }

    fun requestIgnoreBatteryOptimizations() {
        try {
            val intent = Intent().apply {
                action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                data = Uri.parse("package:$packageName")
            }
            // Opens the system prompt asking to exempt this app from battery optimization; any
            // failure to start it is only printed.
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears markers and circles from the map while the activity is torn down.
        mAMap?.apply {
            clear()
        }
        // Unbinds whenever a bind succeeded, even if the service has since disconnected.
        if (isBound) {
            isBound = false
            unbindService(serviceConn)
        }
    }

}
