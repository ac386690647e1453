/*
 * Offers a full-screen choice to take a photo with the camera, pick images from the album or
 * cancel. The first two launch the EasyPhotos library, and every button closes the popup. Callers
 * pass the maximum album selection count through showAtLocation.
 */
package com.qc31.gd_gps.ui.popup

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.huantansheng.easyphotos.EasyPhotos
import com.qc31.gd_gps.R
import com.qc31.gd_gps.utils.GlideEngine

/**
 * num is read only when the album button is clicked, so the latest value given to showAtLocation
 * is the one used.
 */
class PhotoImagePopup(private val context: Activity, private var num:Int = 1) : PopupWindow() {

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_pohoto_image, null)
        initView()
        super.setFocusable(true)
        setBackgroundDrawable(ColorDrawable(0xAA000000.toInt()))
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    fun initView() {
        contentView.findViewById<TextView>(R.id.tv_popup_photo_camera).setOnClickListener {
            // Camera and album both start with request code 1002, so the caller's result handling
            // sees the same code for either source.
            EasyPhotos.createCamera(context) //参数说明：上下文
                    .setFileProviderAuthority(context.packageName + ".fileProvider") //参数说明：需要设置为在AndroidManifest.xml中配置的Provider的Authorities
                    .start(1002)
            dismiss()
        }
        contentView.findViewById<TextView>(R.id.tv_popup_photo_album).setOnClickListener {
            EasyPhotos.createAlbum(context, false, GlideEngine.instance)//参数说明：上下文，是否显示相机按钮，图片加载引擎
                    .setCount(num)//参数说明：最大可选张数，设置最大可选张数为1即为单选模式。
                    .start(1002)
            dismiss()
        }
        contentView.findViewById<TextView>(R.id.tv_popup_photo_cancel).setOnClickListener { dismiss() }
    }

    fun showAtLocation(num: Int){
        this.num = num
        // Anchoring to the activity's decor view with NO_GRAVITY and zero offsets places the
        // full-screen popup at the window's top-left.
        showAtLocation(context.window.decorView, Gravity.NO_GRAVITY, 0, 0)
    }
}
