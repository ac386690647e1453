/*
 * Lets ViewPager listeners implement only page selection, since the scroll callbacks default to
 * no-ops.
 */
package com.qc31.gd_gps.interfaces

import androidx.viewpager.widget.ViewPager

interface SimplePageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Left abstract, so every implementer must supply it.
     */
    override fun onPageSelected(position: Int)

    override fun onPageScrollStateChanged(state: Int) {}
}
