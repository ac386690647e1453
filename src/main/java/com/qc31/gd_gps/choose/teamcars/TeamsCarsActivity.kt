/*
 * Hosts three car-choosing pages (list, search and recent) in a ViewPager under a radio toolbar
 * whose checked title follows the page. The intent extras isVideo, isChange and VideoCar are
 * passed to the fragments as constructor arguments, and only the recent page receives VideoCar.
 * initViews builds the pager with an offscreen limit of 3, so all three pages stay alive while the
 * user swipes. initData then sets the titles and the toolbar callback.
 */
package com.qc31.gd_gps.choose.teamcars

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.base.BaseActivity
import app.binding.MultiViewBinding
import app.binding3.EmptyRootBinding
import app.compat.CompatWrapper
import app.car.picker.HistoryCarFragment
import app.choose2.ChooseCarFragment2
import app.pager.FragmentListAdapter
import com.gyf.immersionbar.ktx.immersionBar
import com.qc31.baselibrary.custom.MRadioToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.SearchFragment

class TeamsCarsActivity : BaseActivity<EmptyRootBinding>(EmptyRootBinding::inflate),
    ViewPager.OnPageChangeListener {
    /**
     * Both bindings are assigned in initViews, so reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mToolBarVB: MultiViewBinding
    lateinit var mViewPagerVB: MultiViewBinding

    private val fragments by lazy { ArrayList<Fragment>() }

    private var isVideo = false
    private var isChange = false

    override fun initViews() {
        mToolBarVB = MultiViewBinding.bindRadioToolbar(binding.root)
        mViewPagerVB = MultiViewBinding.bindPager(binding.root)

        immersionBar {
            titleBar(mToolBarVB.contentView as MRadioToolbar)
        }

        isChange = intent.getBooleanExtra("isChange",false)
        isVideo = intent.getBooleanExtra("isVideo", false)
        val isOpenChoose = intent.getBooleanExtra("VideoCar", false)

        // Pager indexes 0, 1 and 2 must line up with the title order in initData and with the
        // index passed to setCheck.
        fragments.apply {
            add(ChooseCarFragment2(isVideo, isChange))
            add(SearchFragment(isVideo, isChange))
            add(HistoryCarFragment(isVideo, isOpenChoose, isChange))
        }
        (mViewPagerVB.contentView as ViewPager).adapter =
            FragmentListAdapter(supportFragmentManager, fragments)
        (mViewPagerVB.contentView as ViewPager).offscreenPageLimit = 3
        (mViewPagerVB.contentView as ViewPager).addOnPageChangeListener(this)
    }

    /**
     * The titles are given in the same order as the fragments list.
     */
    override fun initData() {
        (mToolBarVB.contentView as MRadioToolbar).setAllTitles(
            R.string.choose_car_list,
            R.string.choose_car_search,
            R.string.choose_car_recent,
        )
        (mToolBarVB.contentView as MRadioToolbar).setCallBack(CompatWrapper(this, 28))
    }

    override fun onPageScrollStateChanged(state: Int) = Unit

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) = Unit

    /**
     * The pager calls this on every page change, including swipes, so the toolbar check follows
     * the visible page.
     */
    override fun onPageSelected(position: Int) {
        (mToolBarVB.contentView as MRadioToolbar).setCheck(position)
    }
}
