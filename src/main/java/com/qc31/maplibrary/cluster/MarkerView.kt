/*
 * Builds the view drawn for a single vehicle marker: a title, a speed line and a vehicle logo,
 * inflated from marker_view. The four-argument constructor applies custom text and background
 * colors; the others keep the layout's colors. ClusterOverlay fills the view through setMarkerInfo
 * and renders it to a bitmap on its marker thread. The image load in setMarkerInfo waits for the
 * result, so the view must not be filled on the main thread.
 */
package com.qc31.maplibrary.cluster

import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.koushikdutta.ion.Ion
import com.koushikdutta.ion.builder.Builders
import com.qc31.baselibrary.utils.sub
import com.qc31.maplibrary.R

class MarkerView : LinearLayout {

    private var textColor = 0
    private var plateColor = 0
    private var speedColor = 0


    constructor(context: Context, textColor: Int, plateColor: Int, speedColor: Int) : super(context) {
        this.textColor = textColor
        this.plateColor = plateColor
        this.speedColor = speedColor
        initView(context)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.marker_view, this)
        titleText = findViewById(R.id.tvMarkerTitle) as TextView
        speedText = findViewById(R.id.tvMarkerSpeed) as TextView

        logoImg = findViewById(R.id.ivMarkerLogo) as ImageView

        // A text color of 0, set by the other constructors or passed as transparent, leaves the
        // layout's own colors in place.
        if (textColor == 0) return
        titleText!!.setTextColor(textColor)
        speedText!!.setTextColor(textColor)
        titleText!!.setBackgroundColor(plateColor)
        speedText!!.setBackgroundColor(speedColor)
    }

    private var titleText: TextView? = null
    private var speedText: TextView? = null
    private var logoImg: ImageView? = null

    fun setMarkerInfo(title: String, imgUrl: String, state: String, drct: String, speed: String, isShowSpeed: Boolean, textSize: Int) {
        titleText?.textSize=textSize.toFloat()
        titleText?.setText(sub(title, 8))
        // Only a state below 9 turns the logo by drct degrees, with an empty drct counting as 0;
        // any other state shows the logo upright.
        if (!TextUtils.isEmpty(state) && state.toInt() < 9) {
            logoImg?.rotation = if (TextUtils.isEmpty(drct)) 0f else drct.toFloat()
        } else {
            logoImg?.rotation = 0f
        }

        if (isShowSpeed) {
            speedText?.visibility = View.VISIBLE
            // Example: a speed of "60" is shown as "60 km/h" in the title's text size.
            speedText?.text = "$speed km/h"
            speedText?.textSize=textSize.toFloat()
        } else {
            speedText?.visibility = View.GONE
        }

        try {

            // Ion's get() waits until the image has loaded, which is why ClusterOverlay fills this
            // view off the main thread.
            logoImg?.setImageBitmap((Ion.with(context)
                    .load(imgUrl)
                    as Builders.Any.B)
                    .asBitmap()
                    .get())
        } catch (e: Exception) {
            // Any load failure, such as a bad address or no network, shows the built-in
            // no-location car icon instead.
            logoImg?.setImageBitmap(BitmapFactory.decodeResource(resources, R.mipmap.ic_car_location_no))
            e.printStackTrace()
        }

    }

    /**
     * Sets only the title and a resource image, leaving rotation, speed and text size as they
     * were.
     */
    fun setMarkerInfo(imgId: Int, title: String?) {
        titleText?.setText(title)
        logoImg?.setImageResource(imgId)
    }
}
