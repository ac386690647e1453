/*
 * Shows a full-screen popup that pages through six guide images in an auto-looping banner, over a
 * dimmed background. A page-change listener shows the button only on the final page and hides it
 * on earlier ones. Tapping any banner page or the button dismisses the popup. All of this is wired
 * once in the constructor through the shared binding.
 */
package com.qc31.gd_gps.ui.login

import app.login.BannerPagerAdapter
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.view.isVisible
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ViewPopupGuideBinding
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils

class GuidePopup(context: Context) : PopupWindow() {

    /**
     * Declared above the init block, so it is inflated before init reads binding.root, banner and
     * button.
     */
    val binding = ViewPopupGuideBinding.inflate(LayoutInflater.from(context))

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The order here is the page order. The hard-coded index 5 in onPageSelected assumes exactly
     * six entries.
     */
    private val guideList: ArrayList<Int> by lazy {
        arrayListOf(
            R.drawable.banner_guide_01,
            R.drawable.banner_guide_02,
            R.drawable.banner_guide_03,
            R.drawable.banner_guide_04,
            R.drawable.banner_guide_05,
            R.drawable.banner_guide_06,
        )
    }

    init {
        setContentView(binding.root)
        // Not focusable and not outside-touchable, so the popup closes only through the dismiss
        // calls below.
        isFocusable = false
        setBackgroundDrawable(ColorDrawable(-0x56000000))
        isOutsideTouchable = false
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.MATCH_PARENT

        binding.banner.apply {
            setAdapter(BannerPagerAdapter(guideList))
            setIndicator(RectangleIndicator(this.context))
            setIndicatorSelectedWidth(BannerUtils.dp2px(16F).toInt())
            setIndicatorSpace(BannerUtils.dp2px(6F).toInt())
            setIndicatorRadius(10)
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                // Swiping from page 5 back to page 4 hides the button. The isVisible check skips
                // redundant GONE writes.
                override fun onPageSelected(position: Int) {
                    // The button is only offered on the last guide page
                    if (position == 5) {
                        binding.button.visibility = View.VISIBLE
                    } else if (position < 5 && binding.button.isVisible) {
                        binding.button.visibility = View.GONE
                    }
                }
                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            // Any page dismisses the popup on tap, not just the last one.
            adapter.setOnBannerListener { data, position ->
                this@GuidePopup.dismiss()
            }
            isAutoLoop(true)
        }
        binding.button.setOnClickListener {
            this@GuidePopup.dismiss()
        }
    }

}
