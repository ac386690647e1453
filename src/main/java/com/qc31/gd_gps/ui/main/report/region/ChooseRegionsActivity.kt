/*
 * Region picker screen with four panels: selected-path titles, a custom list, all chosen regions,
 * and an admin area tree made of left, right and top-child lists. initViews sets up each list,
 * seeds the chosen regions from DictionaryCache, starts two loads and attaches a
 * RegionStateObserver, tagged 0 to 8, to each LiveData of the view model. initData then connects
 * every click source to a tagged listener. Results flow from the view model's LiveData into the
 * observers. Clicks reach the listeners, which receive this activity.
 */
package com.qc31.gd_gps.ui.main.report.region

import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import app.api.ApiSchedulers
import app.util3.parseResultList
import com.qc31.gd_gps.entity.AdminRegion
import com.qc31.gd_gps.entity.ChooseRegion
import com.qc31.gd_gps.entity.HBaseBean
import autodispose2.autoDispose
import app.base.ToolbarActivity
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.FlowLayoutManager2
import app.binding3.ChooseRegionBinding
import app.dispatch.RegionPanelCheckListener
import app.region2.AdminChooseHandler
import app.region2.RegionItemClickListener
import app.region2.RegionLoadConsumer
import app.region2.RegionSelectViewModel
import app.region2.RegionStateObserver
import app.region2.RegionViewClickListener
import app.di.ViewUtils
import app.util2.DictionaryCache
class ChooseRegionsActivity : ToolbarActivity<ChooseRegionBinding>(ChooseRegionBinding::inflate) {
    //管理区域
    val adminLeftAdapter = lazy { AdminLeftAdapter() }
    /**
     * AdminChooseHandler receives this activity. The adapter is first built in initViews, when it
     * is attached to mRightRecyclerView.
     */
    val adminRightAdapter by lazy { AdminRightAdapter(AdminChooseHandler(this)) }
    val adminTopChildAdapter by lazy { AdminTopChildAdapter() }

    //所有选区
    val allChooseAdapter by lazy { AllChooseAdapter() }

    //自定义
    val definedAdapter by lazy { DefinedAdapter() }

    //已选中标题
    val titleAdapter by lazy { TitleAdapter() }

    /**
     * viewModels gives a view model scoped to this activity that survives configuration changes.
     * The observers attached in initViews therefore see the data it already holds again after
     * recreation.
     */
    val viewModel by viewModels<RegionSelectViewModel>()

    /**
     * loadService is assigned in initViews. Reading it, or loadDService, before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadService: LoadService<Any?>
    /** The load state under the name the list callbacks use. */
    val loadDService: LoadService<Any?> get() = loadService
    /** The last page state (2 no regions, 4 no admin areas), set by RegionStateObserver. */
    var pageNumber = 0
    val dataState: Int get() = pageNumber

    /**
     * When true, updateExpandState shrinks mSecondContainer to weight 0 and marks mExpanded
     * selected. When false, the container gets weight 4.
     */
    var collapsed = false

    var level = 1

    override fun initViews() {
        val title = getString(R.string.region_choose)
        findViewById<MToolbar>(R.id.mToolbar).setTitle(title)

        // LoadSir wraps mScrollView so state pages can replace it. This runs before either request
        // below starts, so anything reading loadService while they run finds it set.
        loadService = LoadSir.getDefault().register(binding.mScrollView)

        //已选中标题
        binding.mRecyclerView.layoutManager = FlowLayoutManager2()
        // FlowLayoutManager2 wraps the selected titles into flowing rows instead of a single list.
        binding.mRecyclerView.adapter = titleAdapter

        //自定义
        binding.mDefinedRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.mDefinedRecyclerView.adapter = definedAdapter

        //所有选区
        binding.mAllChooseRecyclerView.layoutManager = FlowLayoutManager2()
        binding.mAllChooseRecyclerView.adapter = allChooseAdapter

        //管理区域
        binding.mLeftRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.mLeftRecyclerView.adapter = adminLeftAdapter.value
        binding.mRightRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.mRightRecyclerView.adapter = adminRightAdapter
        binding.mTopChildRecyclerView.layoutManager = FlowLayoutManager2()
        binding.mTopChildRecyclerView.adapter = adminTopChildAdapter

        // 所有选区
        DictionaryCache.itemCache?.filterIsInstance<ChooseRegion>()?.let {
            viewModel.chooseList.addAll(it)
            allChooseAdapter.setList(it)
        }

        //监听数据
        viewModel.apply {
            //管理区域
            setLoading(true)
            // Two requests start here. Loading is set before each one, and each has its own
            // RegionLoadConsumer tag: 0 for the admin tree, 1 for the custom tree.
            val areas = ViewUtils.apiClient().api.getAllAreaCodes()
            // Inside viewModel.apply, `this` is the view model. The subscription is therefore
            // scoped to the view model, and RegionLoadConsumer receives it. The parsed AdminRegion
            // list is widened to Any so that one consumer type handles both requests.
            ApiSchedulers.ioToMain(areas, areas)
                .map { it.parseResultList(AdminRegion::class.java) as Any }
                .autoDispose(this)
                .subscribe(RegionLoadConsumer(this, 0), getErrorHandler())

            //自定义
            setLoading(true)
            // The suppression covers an unchecked cast to Observable<Any>. That cast lets the
            // custom-list load share RegionLoadConsumer, tagged 1, with the admin load.
            @Suppress("UNCHECKED_CAST")
            (ApiClient.loadDefaultList(ViewUtils.apiClient()) as io.reactivex.rxjava3.core.Observable<Any>)
                .autoDispose(this)
                .subscribe(RegionLoadConsumer(this, 1), getErrorHandler())

            // Toasts are scoped to the activity's own scopeProvider, unlike the two loads above,
            // which are scoped through the view model.
            observeToast().autoDispose(this@ChooseRegionsActivity.scopeProvider)
                .subscribe { this@ChooseRegionsActivity.showToast(it) }

            //自定义
            childrenData.observe(this@ChooseRegionsActivity,
                RegionStateObserver(this@ChooseRegionsActivity, 0))
            //已选中标题
            stackData.observe(this@ChooseRegionsActivity,
                RegionStateObserver(this@ChooseRegionsActivity, 1))
            //所有选区
            chosenItemsData.observe(this@ChooseRegionsActivity,
                RegionStateObserver(this@ChooseRegionsActivity, 2))
            // As with every observer here, the activity is the lifecycle owner. Updates reach the
            // observer only while the activity is at least started, and the observer is removed
            // when it is destroyed. The tag tells RegionStateObserver which LiveData it is
            // handling.
            chooseStatusData.observe(this@ChooseRegionsActivity,
                RegionStateObserver(this@ChooseRegionsActivity, 3))
            //管理区域
            adminData.observe(this@ChooseRegionsActivity,
                RegionStateObserver(this@ChooseRegionsActivity, 4))
            //所有选区
            allChooseData.observe(this@ChooseRegionsActivity,
                RegionStateObserver(this@ChooseRegionsActivity, 5))
            //提交结果
            submitData.observe(this@ChooseRegionsActivity,
                RegionStateObserver(this@ChooseRegionsActivity, 6))

            //是否已选中
            hasChooseData.observe(this@ChooseRegionsActivity,
                RegionStateObserver(this@ChooseRegionsActivity, 7))
            //loading
            loadingData.observe(this@ChooseRegionsActivity,
                RegionStateObserver(this@ChooseRegionsActivity, 8))
        }
    }

    /**
     * Tags are numbered separately for each listener class: RegionItemClickListener uses 0 to 5
     * and RegionViewClickListener uses 0 to 4. Each listener receives this activity.
     */
    override fun initData() {
        //管理区域
        binding.mRadioGroup.setOnCheckedChangeListener(RegionPanelCheckListener(this))

        //自定义
        definedAdapter.setOnItemClickListener(RegionItemClickListener(this, 0))
        // The child listener fires only for mImageHeader, the one view that DefinedAdapter
        // registers.
        definedAdapter.setOnItemChildClickListener(RegionItemClickListener(this, 1))

        //已选中标题
        titleAdapter.setOnItemClickListener(RegionItemClickListener(this, 2))

        //所有选区
        allChooseAdapter.setOnItemChildClickListener(RegionItemClickListener(this, 3))

        //管理区域
        adminLeftAdapter.value.setOnItemClickListener(RegionItemClickListener(this, 4))
        // No listener is set on adminRightAdapter here, because its rows attach their own click
        // handlers in convert.
        adminTopChildAdapter.setOnItemClickListener(RegionItemClickListener(this, 5))

        // mExpanded, tag 0, is the view whose selected state updateExpandState sets from
        // collapsed.
        binding.mExpanded.setOnClickListener(RegionViewClickListener(this, 0))
        binding.mImageReset.setOnClickListener(RegionViewClickListener(this, 1))

        binding.mTextReset.setOnClickListener(RegionViewClickListener(this, 2))
        binding.mTextClear.setOnClickListener(RegionViewClickListener(this, 3))
        binding.mTextCommit.setOnClickListener(RegionViewClickListener(this, 4))
    }

    /**
     * Applies collapsed to the layout. Weight 0 gives mSecondContainer none of its LinearLayout
     * parent's spare space, while weight 4 gives it four parts of that space relative to its
     * siblings.
     */
    internal fun updateExpandState() {
        binding.mExpanded.isSelected = collapsed
        val params = binding.mSecondContainer.layoutParams as LinearLayout.LayoutParams
        if (collapsed) {
            params.weight = 0f
        } else {
            params.weight = 4f
        }
        // The params are assigned back to the view so that it requests a new layout with the
        // changed weight.
        binding.mSecondContainer.layoutParams = params
    }
}
