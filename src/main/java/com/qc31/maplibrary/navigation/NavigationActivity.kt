/*
 * Builds two titled groups of navigation entries from a string array and a parallel image-id
 * array, then shows them in a vertical list through NavigationAdapter. Entries 0 to 7 go to the
 * car group and entries 8 to 14 go to the life-service group, each paired with the image at the
 * same index.
 */
package com.qc31.maplibrary.navigation

import androidx.recyclerview.widget.LinearLayoutManager
import com.qc31.baselibrary.base.BaseBarActivity
import com.qc31.baselibrary.utils.ToolbarHelper
import com.qc31.maplibrary.R
import com.qc31.maplibrary.databinding.ActivityNavigationBinding

/**
 * 导航Activity
 */
class NavigationActivity : BaseBarActivity<ActivityNavigationBinding>(ActivityNavigationBinding::inflate) {

    override fun initView() {
        ToolbarHelper.setToolbar(this, R.string.title_navigation)

        // 图片Id数组
        val intArr = intArrayOf(
            R.mipmap.ic_navi_1, R.mipmap.ic_navi_2, R.mipmap.ic_navi_3, R.mipmap.ic_navi_4,
            R.mipmap.ic_navi_5, R.mipmap.ic_navi_6, R.mipmap.ic_navi_7, R.mipmap.ic_navi_8,
            R.mipmap.ic_navi_9, R.mipmap.ic_navi_11, R.mipmap.ic_navi_12, R.mipmap.ic_navi_13,
            R.mipmap.ic_navi_14, R.mipmap.ic_navi_10, R.mipmap.ic_navi_15
        )

        // 字符串数组
        val stringArr = resources.getStringArray(R.array.navi_string)

        // 最外层数据
        val outerList = mutableListOf<NavigationEntity>()

        // 装内部数据对象数组的集合
        val innerList = mutableListOf<NavigationEntity.ListBean>()

        // 添加车的相关数据
        for (i in 0..7) {
            // Strings and images are paired by index, so R.array.navi_string needs at least 15
            // items, and reordering either array shifts the pairing.
            innerList.add(NavigationEntity.ListBean(stringArr[i], intArr[i]))
        }

        // 最外层标题
        var outerTitle = resources.getString(R.string.navi_car)
        outerList.add(NavigationEntity(outerTitle, innerList))

        // 生活服务的内部数据集合
        val serverList = mutableListOf<NavigationEntity.ListBean>()

        // 添加生活服务的相关数据
        for (i in 8..14) {
            // Indices 8 to 14 give this group seven entries, ending at the last image.
            serverList.add(NavigationEntity.ListBean(stringArr[i], intArr[i]))
        }

        // 最外层标题
        outerTitle = resources.getString(R.string.navi_server)
        outerList.add(NavigationEntity(outerTitle, serverList))

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // setNewInstance hands outerList to the adapter, so each outer row shows one group.
        binding.recyclerView.adapter = NavigationAdapter().apply {
            setNewInstance(outerList)
        }
    }

    override fun setListener() {}

}
