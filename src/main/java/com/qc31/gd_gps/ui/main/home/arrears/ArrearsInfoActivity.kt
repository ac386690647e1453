/*
 * Shows arrears information as two pages in a ViewPager, each an ArrearsFragment. The two pages
 * differ only in the result row's title, and both read the ViewModel this activity owns. A radio
 * toolbar above the pager and the pager itself are kept in step. Page swipes check the matching
 * toolbar option through onPageSelected, and selectPage moves the pager.
 */
package com.qc31.gd_gps.ui.main.home.arrears

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.base.BaseActivity
import app.binding.MultiViewBinding
import app.binding3.EmptyRootBinding
import app.core2.TaggedHolder
import util.unsafeLazy
import app.pager.FragmentListAdapter
import app.util2.DictionaryCache
import arrears.ArrearsViewModel
import com.gyf.immersionbar.ImmersionBar
import com.qc31.baselibrary.custom.MRadioToolbar
import com.qc31.gd_gps.R

/**
 * 欠费信息显示页面
 */
class ArrearsInfoActivity : BaseActivity<EmptyRootBinding>(EmptyRootBinding::inflate),
    ViewPager.OnPageChangeListener {
    /**
     * Set in initViews. onPageSelected and selectPage throw if they run before that.
     */
    lateinit var mToolBarVB: MultiViewBinding
    lateinit var mViewPagerVB: MultiViewBinding

    private val viewModel: ArrearsViewModel by viewModels()
    private val fragmentList by unsafeLazy { mutableListOf<Fragment>() }

    override fun initViews() {
        mToolBarVB =
            MultiViewBinding.bindRadioToolbar(binding.root)
        mViewPagerVB = MultiViewBinding.bindPager(binding.root)

        ImmersionBar.with(this, false).run {
            titleBar(mToolBarVB.contentView as MRadioToolbar)
            init()
        }
        // Set synchronously before any fragment exists, so each fragment receives this current
        // value when its observer becomes active.
        viewModel.expireLiveData.setValue(DictionaryCache.arrearsNotice)
        (mToolBarVB.contentView as MRadioToolbar).setTitlesAndHideCenter(
            R.string.arrears_title,
            R.string.expire_info_title
        )
        (mToolBarVB.contentView as MRadioToolbar).setCallBack(TaggedHolder(this, 23))

        // Adding order fixes the pages: index 0 has the default result title and index 1 has the
        // arrears result title.
        fragmentList.add(
            ArrearsFragment().also { it.showResultTitle = false })
        fragmentList.add(
            ArrearsFragment().also { it.showResultTitle = true })
        val pageAdapter =
            FragmentListAdapter(supportFragmentManager, fragmentList)
        (mViewPagerVB.contentView as ViewPager).setAdapter(pageAdapter)
        (mViewPagerVB.contentView as ViewPager).addOnPageChangeListener(this)
    }

    override fun initData() {
    }

    /**
     * Empty because the listener interface requires it; only page selection matters here.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Mirrors the pager position onto the toolbar, so swiping and tapping leave both on the same
     * page.
     */
    override fun onPageSelected(position: Int) {
        (mToolBarVB.contentView as MRadioToolbar).setCheckTwo(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /** Shows page 0 or 1, as the toolbar's options ask. */
    fun selectPage(page: Int) {
        (mViewPagerVB.contentView as ViewPager).currentItem = page
    }
}
