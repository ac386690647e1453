/*
 * Shows the navigation menu as two titled sections, each a NavigationEntity holding ListBean
 * text-and-icon pairs. The text comes from the R.array.recyclerView string array and the icons
 * from iconArray. Both are read by the same index, so the two must list their entries in the same
 * order. Indices 0–7 form the first section and 8–14 the second. The resulting list goes to a
 * NavigationAdapter whose item clicks are handled by an ItemListener.
 */
package com.qc31.amap.maplib.navigation

import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ToolbarActivity
import app.listener.ItemListener
import app.navigation.ListBean
import app.navigation.NavigationBindingInflater
import app.navigation.NavigationEntity
import com.qc31.amap.maplib.R
import com.qc31.baselibrary.custom.MToolbar
import app.binding4.RecyclerPanelBinding

/** @noinspection ALL*/
class NavigationActivity : ToolbarActivity<RecyclerPanelBinding>(NavigationBindingInflater) {

    override fun initViews() {
        //顶栏
        val title =  getString(R.string.adapter_pyp_navigation)
        (findViewById<MToolbar>(R.id.toolbar)).apply {
            setTitle(title)
        }

        // Fifteen icons, one for each string-array entry; reordering either array pairs text with
        // the wrong icon.
        val iconArray = intArrayOf(
            R.drawable.icon_navigation_startup,
            R.drawable.icon_navigation_function,
            R.drawable.icon_navigation_query,
            R.drawable.icon_navigation_traffic,
            R.drawable.icon_navigation_offline,
            R.drawable.icon_navigation_trip,
            R.drawable.icon_navigation_podium,
            R.drawable.icon_navigation_positive,
            R.drawable.icon_navigation_environment,
            R.drawable.icon_navigation_order,
            R.drawable.icon_navigation_crossing,
            R.drawable.icon_navigation_facilities,
            R.drawable.icon_control_equipment,
            R.drawable.icon_navigation_marking,
            R.drawable.icon_navigation_parking
        )

        //拿到字符串数组
        val textArray = this.resources.getStringArray(R.array.recyclerView)
        val list = ArrayList<NavigationEntity>()
        val firstListBeans = ArrayList<ListBean>()
        // 0 until 8 reads indices 0 to 7; the string array needs at least 15 entries, or the
        // second loop throws ArrayIndexOutOfBoundsException.
        for (firstStartIndex in 0 until 8) {
            val text = textArray.get(firstStartIndex)
            val icon = iconArray.get(firstStartIndex)
            val bean= ListBean(text, icon)
            firstListBeans.add(bean)
        }
        val entity = NavigationEntity( this.resources.getString(R.string.adapter_zdh_zdh),firstListBeans)
         list.add(entity)

        val secondListBeans = ArrayList<ListBean>()
        val secondNextAmount = 7;
        val secondStartIndex = 8;
        // 8 until 15 covers indices 8 to 14, ending at the last entry of iconArray.
        for (i in secondStartIndex until secondStartIndex + secondNextAmount) {
            val text = textArray.get(i)
            val icon = iconArray.get(i)
            secondListBeans.add(ListBean(text, icon))
        }
        val secondEntity = NavigationEntity( this.resources.getString(R.string.adapter_zdh_jsl),secondListBeans)
        list.add(secondEntity)

        val manager =  LinearLayoutManager(this)
        binding.recyclerView.layoutManager= manager
        val adapter = NavigationAdapter()
        adapter.setNewInstance(list)

        val listener =ItemListener(this, adapter, 14)
        adapter.itemListener = listener
        binding.recyclerView.adapter = adapter


    }
    override fun initData() {
    }

}
