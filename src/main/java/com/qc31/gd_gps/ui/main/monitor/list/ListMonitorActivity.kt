/*
 * Shows monitored vehicles split across eight MonitorListFragment pages in a tabbed ViewPager,
 * with an end-side drawer holding sort and filter toggles. On start, a car count above 300 sends
 * the user to a team picker, and the list is requested when the picker returns; smaller fleets
 * request the list at once. CarListViewModel.result delivers a list of lists, which is handed out
 * by index to the pages in the fragments order, and then every page is refreshed. Drawer controls
 * write sort type and show flags through the view model, then push plate mode or a refresh to all
 * pages. initData binds the handlers and reruns whenever mapFunction emits.
 */
package com.qc31.gd_gps.ui.main.monitor.list

import android.content.Intent
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import app.base.BaseActivity
import app.binding.MultiViewBinding
import app.binding3.DrawerBinding
import app.binding3.FormPanelBinding
import app.binding3.MonitorBarLayoutBinding
import ext.onClick
import app.monitor.list.CarListViewModel
import app.monitor.list.DrawerStateListener
import app.monitor.list.MonitorBarClickListener
import app.monitor.list.MonitorListFragment
import app.monitor.list.ShowFlag
import app.storage.MmkvHolder
import app.util2.AppFlags
import autodispose2.autoDispose
import androidx.fragment.app.Fragment
import app.monitor.list.MonitorListBindingFactory
import com.qc31.gd_gps.entity.GpsDetail
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity

class ListMonitorActivity : BaseActivity<DrawerBinding>(MonitorListBindingFactory) {
    /**
     * Holds the page order for both the pager and incoming result lists: tab fragments 1, 2, 3, 8,
     * 4, 5, 6, 7, so index 3 is tabFragment8.
     */
    val fragments: ArrayList<MonitorListFragment> = ArrayList()

    /**
     * Lazy delegates give each tab one fragment instance, shared by fragments, reloadTabs and
     * setPlateMode.
     */
    val tabFragment1 by lazy { MonitorListFragment.newInstance(tab = "1") }
    val tabFragment2 by lazy { MonitorListFragment.newInstance(tab = "2") }
    val tabFragment3 by lazy { MonitorListFragment.newInstance(tab = "3") }
    val tabFragment4 by lazy { MonitorListFragment.newInstance(tab = "4") }
    val tabFragment5 by lazy { MonitorListFragment.newInstance(tab = "5") }
    val tabFragment6 by lazy { MonitorListFragment.newInstance(tab = "6") }
    val tabFragment7 by lazy { MonitorListFragment.newInstance(tab = "7") }
    val tabFragment8 by lazy { MonitorListFragment.newInstance(tab = "8") }
    /**
     * Filled from R.array.tab_titles and matched to pages by index.
     */
    val tabTitles: ArrayList<String> = ArrayList()

    val viewModel: CarListViewModel by viewModels()
    var pagerAdapter: MViewPagerAdapter? = null
    private lateinit var mTabLayoutVB: MultiViewBinding
    lateinit var mListMonitorVB: FormPanelBinding
    private lateinit var mViewPagerVB: MultiViewBinding
    lateinit var mMonitorBarVB: MonitorBarLayoutBinding

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. The list is requested whatever the picker returns, including a
     * cancel.
     */
    val teamPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.requestList()
        }
    /**
     * Becomes true once the first result has been delivered to the pages.
     */
    var initialized = false
    /**
     * Kept so that a repeated initData can remove the previous drawer listener before adding a new
     * one.
     */
    private var drawerListener: DrawerStateListener? = null


    override fun initViews() {
        // All four bindings look up views inside the same root layout.
        mTabLayoutVB = MultiViewBinding.bindTabs(binding.root)
        mListMonitorVB = FormPanelBinding.bind(binding.root)
        mViewPagerVB = MultiViewBinding.bindPager(binding.root)
        mMonitorBarVB = MonitorBarLayoutBinding.bind(binding.root)
        ImmersionBar.with(this, false)
            .titleBar(mMonitorBarVB.fourthRow)
            .init()
        val tabsTitles = resources.getStringArray(R.array.tab_titles)
        tabTitles.addAll(tabsTitles)
        (mTabLayoutVB.contentView as TabLayout).tabMode = TabLayout.MODE_SCROLLABLE
        fragments.add(tabFragment1)
        fragments.add(tabFragment2)
        fragments.add(tabFragment3)
        fragments.add(tabFragment8)
        fragments.add(tabFragment4)
        fragments.add(tabFragment5)
        fragments.add(tabFragment6)
        fragments.add(tabFragment7)
        // The adapter gets its own list, holding the same fragment instances.
        pagerAdapter = MViewPagerAdapter(ArrayList<Fragment>(fragments), supportFragmentManager)
        pagerAdapter?.setPageTitle(tabTitles)
        (mViewPagerVB.contentView as ViewPager).adapter = pagerAdapter
        (mViewPagerVB.contentView as ViewPager).offscreenPageLimit = 8
        (mTabLayoutVB.contentView as TabLayout).setupWithViewPager(mViewPagerVB.contentView as ViewPager)
        // Above 300 cars, the list request waits for the team picker to return, and textTwelve,
        // which re-requests the list, is hidden. With 300 or fewer, the list is fetched right
        // away.
        if (com.bumptech.glide.AppSession.carCount > 300) {
            if (AppFlags.useTeamsActivity) {
                teamPickerLauncher.launch(Intent(this, TeamsActivity::class.java).apply {
                    putExtra("isMap", true)
                })
            } else {
                teamPickerLauncher.launch(Intent(this, ChooseTeamActivity::class.java).apply {
                    putExtra("isMap", true)
                })
            }
            mListMonitorVB.textTwelve.visibility = View.GONE
        } else {
            viewModel.requestList()
        }

        // Each emission rebinds all handlers through initData; the subscription is disposed with
        // scopeProvider.
        viewModel.mapFunction.autoDispose(scopeProvider)
            .subscribe { initData() }
        // Lists beyond the eighth are dropped by getOrNull, and a page with no matching entry
        // keeps its previous data. All pages are refreshed once the lists have been handed out.
        viewModel.result.observe(this) {
            initialized = true
            // The lists come one per page, in the order of the pages.
            (it as List<*>).forEachIndexed { i, list ->
                @Suppress("UNCHECKED_CAST")
                fragments.getOrNull(i)?.setData(list as List<GpsDetail>)
            }
            reloadTabs()
        }
        // Restores the saved sort choice. A sort type other than these two leaves both radios
        // unchecked and plate mode off.
        val isPlateMode = viewModel.getSortType() == "carPlate"
        setPlateMode(isPlateMode)
        mListMonitorVB.radioSecond.isChecked = isPlateMode
        mListMonitorVB.radioFirst.isChecked = viewModel.getSortType() == "carName"
        // Restores each flag toggle's selected look from the saved settings.
        mListMonitorVB.textSeven.isSelected = MmkvHolder.settings.flagSeven
        mListMonitorVB.textSix.isSelected = MmkvHolder.settings.flagSix
        mListMonitorVB.textFive.isSelected = MmkvHolder.settings.flagFive
        mListMonitorVB.textTwo.isSelected = MmkvHolder.settings.flagTwo
        mListMonitorVB.textThree.isSelected = MmkvHolder.settings.flagThree
        mListMonitorVB.textFour.isSelected = MmkvHolder.settings.flagFour
        mListMonitorVB.textNine.isSelected = MmkvHolder.settings.flagNine
        mListMonitorVB.textEleven.isSelected = MmkvHolder.settings.flagEleven
        mListMonitorVB.textTen.isSelected = MmkvHolder.settings.flagTen
        mListMonitorVB.textOne.isSelected = MmkvHolder.settings.flagOne
        mListMonitorVB.textEight.isSelected = MmkvHolder.settings.flagEight
        // Runs after the bindings and fragments above are set up, because the handlers use them.
        initData()
    }

    /**
     * Can run more than once, since mapFunction also triggers it. Click handlers are set again,
     * and the drawer listener is swapped.
     */
    override fun initData() {
        mMonitorBarVB.llSearch.setOnClickListener(MonitorBarClickListener(this, 0))

        mMonitorBarVB.ivMapMode.onClick {
            finish()
        }
        mMonitorBarVB.llCar.setOnClickListener(MonitorBarClickListener(this, 1))

        mListMonitorVB.apply {
            textThirteen.onClick { viewModel.goProtocolPage() }
            textFourteen.onClick { viewModel.goHurryAdvance() }
            textTwelve.onClick { viewModel.requestList() }
            // The sort choice is stored in the view model and pushed to every page.
            radioSecond.onClick {
                viewModel.setSortType("carPlate")
                setPlateMode(true)
            }
            radioFirst.onClick {
                viewModel.setSortType("carName")
                setPlateMode(false)
            }
            // Each flag toggle follows the same steps: flip the flag in the view model, read its
            // state back onto the view, then refresh all pages so the filter applies.
            textSeven.onClick {
                viewModel.toggleShowFlag(ShowFlag.FLAG_SEVEN)
                textSeven.isSelected =
                    viewModel.isShowFlagOpen(ShowFlag.FLAG_SEVEN)
                reloadTabs()
            }

            textSix.onClick {
                viewModel.toggleShowFlag(ShowFlag.FLAG_SIX)
                textSix.isSelected = viewModel.isShowFlagOpen(ShowFlag.FLAG_SIX)
                reloadTabs()
            }
            textFive.onClick {
                viewModel.toggleShowFlag(ShowFlag.FLAG_FIVE)
                textFive.isSelected = viewModel.isShowFlagOpen(ShowFlag.FLAG_FIVE)
                reloadTabs()
            }
            textTwo.onClick {
                viewModel.toggleShowFlag(ShowFlag.FLAG_TWO)
                textTwo.isSelected =
                    viewModel.isShowFlagOpen(ShowFlag.FLAG_TWO)
                reloadTabs()
            }
            textThree.onClick {
                viewModel.toggleShowFlag(ShowFlag.FLAG_THREE)
                textThree.isSelected = viewModel.isShowFlagOpen(ShowFlag.FLAG_THREE)
                reloadTabs()
            }
            textFour.onClick {
                viewModel.toggleShowFlag(ShowFlag.FLAG_FOUR)
                textFour.isSelected = viewModel.isShowFlagOpen(ShowFlag.FLAG_FOUR)
                reloadTabs()
            }
            textNine.onClick {
                viewModel.toggleShowFlag(ShowFlag.FLAG_NINE)
                textNine.isSelected =
                    viewModel.isShowFlagOpen(ShowFlag.FLAG_NINE)
                reloadTabs()
            }
            textEleven.onClick {
                viewModel.toggleShowFlag(ShowFlag.FLAG_ELEVEN)
                textEleven.isSelected =
                    viewModel.isShowFlagOpen(ShowFlag.FLAG_ELEVEN)
                reloadTabs()
            }
            textTen.onClick {
                viewModel.toggleShowFlag(ShowFlag.FLAG_TEN)
                textTen.isSelected = viewModel.isShowFlagOpen(ShowFlag.FLAG_TEN)
                reloadTabs()
            }
            textOne.onClick {
                viewModel.toggleShowFlag(ShowFlag.FLAG_ONE)
                textOne.isSelected = viewModel.isShowFlagOpen(ShowFlag.FLAG_ONE)
                reloadTabs()
            }
            textEight.onClick {
                viewModel.toggleShowFlag(ShowFlag.FLAG_EIGHT)
                textEight.isSelected = viewModel.isShowFlagOpen(ShowFlag.FLAG_EIGHT)
                reloadTabs()
            }
        }
        // Removing before adding leaves a single drawer listener after repeated calls.
        drawerListener?.let { binding.drawer.removeDrawerListener(it) }
        drawerListener = DrawerStateListener(this, 0).also { binding.drawer.addDrawerListener(it) }
    }

    /**
     * Refreshes all eight pages; their fragments already exist from initViews.
     */
    fun reloadTabs() {
        tabFragment1.refreshAdapter()
        tabFragment2.refreshAdapter()
        tabFragment3.refreshAdapter()
        tabFragment4.refreshAdapter()
        tabFragment5.refreshAdapter()
        tabFragment6.refreshAdapter()
        tabFragment7.refreshAdapter()
        tabFragment8.refreshAdapter()
    }

    /**
     * Pushes the plate search mode to all eight pages so that they search the same way.
     */
    fun setPlateMode(plateMode: Boolean) {
        tabFragment1.setSearchByPlate(plateMode)
        tabFragment2.setSearchByPlate(plateMode)
        tabFragment3.setSearchByPlate(plateMode)
        tabFragment4.setSearchByPlate(plateMode)
        tabFragment5.setSearchByPlate(plateMode)
        tabFragment6.setSearchByPlate(plateMode)
        tabFragment7.setSearchByPlate(plateMode)
        tabFragment8.setSearchByPlate(plateMode)
    }

    /**
     * While the end drawer is open, any key only closes it and returns false without calling
     * super, so Back does not finish the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (binding.drawer.isDrawerOpen(Gravity.END)) {
            binding.drawer.closeDrawer(Gravity.END)
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
