/*
 * Hosts three car-picking pages in a ViewPager: the team car list, the search page and the history
 * page. The radio toolbar and the pager are kept in step both ways, since a toolbar tap sets the
 * current page and a page change checks the toolbar item. initViews must run before initData,
 * because it assigns the lateinit bindings that initData casts and uses. Intent extras choose
 * video mode, which is passed on to the pages.
 */
package com.qc31.gd_gps.choose.car

import app.pager.FragmentListAdapter
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.qc31.baselibrary.custom.MRadioToolbar
import com.qc31.gd_gps.R
import app.binding3.EmptyRootBinding
import app.binding.MultiViewBinding
import app.car.picker.HistoryCarFragment

class ChooseCarActivity : BaseActivity<EmptyRootBinding>(EmptyRootBinding::inflate), ViewPager.OnPageChangeListener {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    protected lateinit var mToolBarVB: MultiViewBinding
    lateinit var mViewPagerVB: MultiViewBinding
    private var isVideo: Boolean = false
    /**
     * The page order here must match the title order in initData, since both are indexed by
     * position.
     */
    private val fragmentList by lazy {
        mutableListOf<Fragment>()
    }

    override fun initViews() {
        mToolBarVB = MultiViewBinding.bindRadioToolbar(binding.root)
        mViewPagerVB = MultiViewBinding.bindPager(binding.root)
        ImmersionBar.with(this, false).titleBar(mToolBarVB.contentView).init()
        // A missing extra reads as false, so it defaults to a plain pick. Only the list and
        // history pages also get the VideoCar flag.
        isVideo = intent.getBooleanExtra("isVideo", false)
        val videoCar = intent.getBooleanExtra("VideoCar", false)
        fragmentList.add(ChooseCarFragment(isVideo, videoCar))
        fragmentList.add(SearchFragment(isVideo))
        fragmentList.add(HistoryCarFragment(isVideo, videoCar))
        // Setting offscreenPageLimit to 3 keeps all three pages alive while switching between
        // them.
        val mAdapter = FragmentListAdapter(supportFragmentManager, fragmentList)
        (mViewPagerVB.contentView as ViewPager).adapter = mAdapter
        (mViewPagerVB.contentView as ViewPager).offscreenPageLimit = 3
        (mViewPagerVB.contentView as ViewPager).addOnPageChangeListener(this)
    }

    override fun initData() {
        (mToolBarVB.contentView as MRadioToolbar).setAllTitles(
            R.string.m_str_gps_temp,
            R.string.m_str_search_temp,
            R.string.m_str_history_temp
        )
        // 切换工具栏选项时同步翻页
        (mToolBarVB.contentView as MRadioToolbar).setCallBack { (mViewPagerVB.contentView as ViewPager).currentItem = it }
    }


    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    /**
     * This checks the toolbar at the position of the shown page.
     */
    override fun onPageSelected(position: Int) {
        (mToolBarVB.contentView as MRadioToolbar).setCheck(position)
    }
}
