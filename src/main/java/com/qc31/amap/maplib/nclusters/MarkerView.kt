/*
 * Builds a map marker view from a MapMarker style and fills it with one vehicle's data. The
 * constructor inflates the layout, wraps its four required children in a ChooseRegionsBinding and
 * applies icon size, text size, colours, speed visibility and orientation once; later calls reuse
 * that binding. update takes raw strings, bindClusterItem reads a ClusterItem, and
 * bindSelectedItem runs bindClusterItem and then overrides the plate colours, so that order must
 * be kept.
 */
package com.qc31.amap.maplib.nclusters

import com.qc31.amap.maplib.R

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.map.cluster.ClusterItem
import com.bumptech.glide.AppHelpers
import com.qc31.baselibrary.entity.MapMarker
import app.util2.AppUtils
import compat.ColorCompat
import markerbinding.ChooseRegionsBinding
import app.util2.UnitStrings
import app.util.ViewLookup

class MarkerView(
    context: Context,
    markerSet: MapMarker
) : LinearLayout(context) {

    val binding: ChooseRegionsBinding

    init {
        // Inflated with attachToRoot false and then added by addView, so the inflated root is
        // itself the LinearLayout handed to the binding as its root.
        val view = LayoutInflater.from(context).inflate(
            R.layout.custom_mylocation_layout,
            this,
            false
        )
        addView(view)
        // Every child view is required; a missing one fails with its resource name
        val iconView = ViewLookup.findChildView(R.id.iconView, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iconView))
        val markerLayout = ViewLookup.findChildView(R.id.markerLayout, view) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.markerLayout))
        val speedView = ViewLookup.findChildView(R.id.speedView, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.speedView))
        val plateView = ViewLookup.findChildView(R.id.plateView, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.plateView))
        binding = ChooseRegionsBinding(view as LinearLayout, iconView, markerLayout, speedView, plateView)
        // GONE rather than INVISIBLE, so a hidden speed label takes no room in markerLayout.
        if (markerSet.showSpeed) {
            binding.speedText.visibility = View.VISIBLE
            binding.speedText.textSize = markerSet.textSize.toFloat()
        } else {
            binding.speedText.visibility = View.GONE
        }
        // Reassigning layoutParams after changing them applies the square size; an iconSize of 48
        // gives a 48 by 48 pixel icon.
        val layoutParams = binding.carIcon.layoutParams
        layoutParams.width = markerSet.iconSize
        layoutParams.height = markerSet.iconSize
        binding.carIcon.layoutParams = layoutParams

        binding.plateText.textSize = markerSet.textSize.toFloat()
        // Color.parseColor throws IllegalArgumentException on a string it cannot read, so
        // textColor, backCarColor and backSpeedColor must each hold a valid colour such as
        // "#FFFFFF".
        binding.plateText.setTextColor(Color.parseColor(markerSet.textColor))
        binding.speedText.setTextColor(Color.parseColor(markerSet.textColor))

        binding.plateText.setBackgroundColor(Color.parseColor(markerSet.backCarColor))
        binding.speedText.setBackgroundColor(Color.parseColor(markerSet.backSpeedColor))
        // A markerType of 0 puts the children side by side; any other value, such as 1, stacks
        // them.
        markerLayout.orientation = if (markerSet.markerType == 0) {
            HORIZONTAL
        } else {
            VERTICAL
        }
    }

    fun update(
        plate: String, iconLink: String, state: String,
        drct: String, speed: String
    ) {
        with(binding) {
            //显示车牌号
            plateText.text = AppHelpers.ellipsize(8, plate)
            //显示车辆图标
            carIcon.setImageBitmap(AppUtils.loadBitmap(context, iconLink))
            //显示车辆速度
            speedText.text = "$speed${UnitStrings.unitString}"
            // state must parse as an integer or toInt throws NumberFormatException; state "3"
            // turns the icon by drct, so "90" gives 90 degrees, while "9" or more resets it to 0.
            if (state.toInt() < 9) {
                //旋转车辆图标
                carIcon.rotation = drct.toFloat()
            } else {
                //旋转车辆图标
                carIcon.rotation = 0f
            }
        }

    }
    /**
     * With isShowPlate false the label shows the item's name instead of its plate; speed text and
     * rotation follow the same rules as update.
     */
    fun bindClusterItem(clusterItem: ClusterItem, isShowPlate: Boolean) {
        with(binding) {

            //显示车牌号
            plateText.text = if (isShowPlate) {
                AppHelpers.ellipsize(8, clusterItem.plate)
            } else {
                AppHelpers.ellipsize(8, clusterItem.name)
            }
            //显示车辆图标
            carIcon.setImageBitmap(
                AppUtils.loadBitmap(
                    context,
                    clusterItem.iconLink
                )
            )
            //显示车辆速度
            speedText.text = "${clusterItem.speed}${UnitStrings.unitString}"
            if (clusterItem.state.toInt() < 9) {
                //旋转车辆图标
                carIcon.rotation = clusterItem.drct.toFloat()
            } else {
                //旋转车辆图标
                carIcon.rotation = 0f
            }
        }
    }
    /**
     * bindClusterItem and update set no colours, so the white text and marker_select background
     * applied here stay on this view after later binds.
     */
    fun bindSelectedItem(clusterItem: ClusterItem, isShowPlate: Boolean) {
        bindClusterItem(clusterItem, isShowPlate)
        with(binding) {
            plateText.setTextColor(
                ColorCompat.getColor(
                    context,
                    R.color.white
                )
            )
            plateText.setBackgroundResource(R.color.marker_select)
        }
    }
}
