/*
 * Shows the fee report tab: a day-range selector, a block of fee figures, and a frame whose empty
 * or content state is managed by loadService. The lateinit fields are assigned only in bindViews,
 * so initView and loadData depend on it having run first. viewModel2 takes its store, extras and
 * factory from the host activity and supplies the report. viewModel resolves its store through
 * this fragment and handles the per-category queries, toasts, detail results and empty-state
 * flags.
 */
package app.history2

import android.view.View
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qc31.gd_gps.R
import app.historyline.map.ObserverDispatcher
import com.qc31.gd_gps.entity.FeeInfo
import app.alarm.ui.AlarmInfoResultConsumer
import app.base.BaseBindingFragment
import app.binding.ScreenBinding
import app.binding3.FrameContentBinding
import app.binding3.MultiTextLeftRightBinding
import app.di.ViewUtils
import app.lazy.LazyMode
import app.util2.AppUtils
import app.rx.ScopedObservable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.listeners.FeeReportViewModel
import app.ui.loadsir.EmptyStateCallback
import fee.ViewModelOwnerLambda

class FeeFragment :
    BaseBindingFragment<FrameContentBinding>(FeeBindingInflater.FACTORY) {

    lateinit var loadService: LoadService<*>
    lateinit var mDayChooseVB: ScreenBinding
    lateinit var mFeeInfoVB: MultiTextLeftRightBinding

    /**
     * FeeClickHandler ignores every tap while this is null.
     */
    var feeInfo: FeeInfo? = null

    /**
     * OwnerStoreProvider kinds 0 to 2 supply the activity's store, creation extras and factory, so
     * this view model belongs to the activity's store rather than to this fragment.
     */
    private val viewModel2: FeeReportViewModel by app.util.ViewBindings.createViewModelLazy(
        this,
        FeeReportViewModel::class,
        OwnerStoreProvider(this, 0) as () -> ViewModelStore,
        OwnerStoreProvider(this, 1) as () -> CreationExtras,
        OwnerStoreProvider(this, 2) as () -> ViewModelProvider.Factory
    )

    private val ownerProvider = OwnerStoreProvider(this, 3)

    /**
     * Kind 3 of OwnerStoreProvider returns this fragment, so lazyOwner resolves to the fragment
     * itself.
     */
    private val lazyOwner = ViewUtils.createLazy(
        LazyMode.NONE,
        ownerProvider
    )

    /**
     * The store and extras come through lazyOwner, and the factory is the fragment's own default
     * factory.
     */
    val viewModel: MileQueryViewModel by app.util.ViewBindings.createViewModelLazy(
        this,
        MileQueryViewModel::class,
        ViewModelOwnerLambda(lazyOwner, 18) as () -> ViewModelStore,
        ViewModelOwnerLambda(lazyOwner, 19) as () -> CreationExtras,
        { defaultViewModelProviderFactory }
    )

    override fun initView() {
        viewModel2.reportLiveData.observe(this, ObserverDispatcher(this, 4))

        // Without a selected device only a warning is shown; the subscriptions below are still
        // made.
        if (viewModel.deviceNo.isEmpty()) {
            showToast(R.string.warning_select_car)
        }

        // The content area starts on the empty state until a status or result says otherwise.
        loadService.showCallback(EmptyStateCallback::class.java)

        // 监听请求返回
        val mapFunction = viewModel.stateData.hide()
        // Each stream is tied to the fragment's scope provider, so its subscription ends with that
        // scope.
        ScopedObservable(
            mapFunction,
            AppUtils.wrapProvider(scopeProvider).target,
            1
        ).subscribe(AlarmInfoResultConsumer(this, 5,
            getString(R.string.key_FeeOther),
            getString(R.string.key_FeeAddOil)))

        ScopedObservable(
            viewModel.observeToast(),
            AppUtils.wrapProvider(scopeProvider).target,
            1
        ).subscribe(FeeReportObserver(this, 0))

        // 打开费用详情
        val mappedObservable = viewModel.resultData.hide()
        ScopedObservable(
            mappedObservable,
            AppUtils.wrapProvider(scopeProvider).target,
            1
        ).subscribe(FeeReportObserver(this, 1))

        // 根据状态切换页面
        val mappedObservable2 = viewModel.statusData.hide()
        ScopedObservable(
            mappedObservable2,
            AppUtils.wrapProvider(scopeProvider).target,
            1
        ).subscribe(FeeReportObserver(this, 2))
    }

    override fun loadData() {
        // The four range buttons share one listener type and are told apart by kind. The kinds
        // don't follow view order: tertiaryView gets 1 and secondaryView gets 2.
        mDayChooseVB.primaryView.setOnClickListener(DayChooseClickListener(this, 0))
        mDayChooseVB.tertiaryView.setOnClickListener(DayChooseClickListener(this, 1))
        mDayChooseVB.secondaryView.setOnClickListener(DayChooseClickListener(this, 2))
        mDayChooseVB.quaternaryView.setOnClickListener(DayChooseClickListener(this, 3))

        // 设置 点击事件
        ViewUtils.onClick(mFeeInfoVB.secondText, FeeClickHandler(this, 1))

        ViewUtils.onClick(mFeeInfoVB.thirdText, FeeClickHandler(this, 2))

        ViewUtils.onClick(mFeeInfoVB.seventhText, FeeClickHandler(this, 3))

        ViewUtils.onClick(mFeeInfoVB.fifthText, FeeClickHandler(this, 4))

        // With kind 5 the footer falls into FeeClickHandler's else branch, which checks the year
        // inspection fee.
        ViewUtils.onClick(mFeeInfoVB.footer, FeeClickHandler(this, 5))

        // fourthText carries kind 0, the other-fee row.
        ViewUtils.onClick(mFeeInfoVB.fourthText, FeeClickHandler(this, 0))
    }

    override fun bindViews(view: View) {
        mDayChooseVB = ScreenBinding.bindRadioButtons(binding.root)
        mFeeInfoVB = MultiTextLeftRightBinding.bind(binding.root)
        viewModel.queryType = 4
        // Registering frameContent makes it the area that loadService swaps between the empty
        // state and the content.
        loadService = LoadSir.getDefault().register(binding.frameContent)
    }

    /**
     * The hidden flag is kept on the view model, so code holding that model can tell whether this
     * tab is on screen. When the tab is shown again it refreshes only if a device number is set,
     * because an empty one gives nothing to query.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden){
            viewModel.hidden = true
        } else {
            viewModel.hidden = false
            if (viewModel.deviceNo.isNotEmpty())
                viewModel.refreshData()
        }
    }

}
