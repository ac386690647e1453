package choose.team

import android.app.Activity
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ResponseMapper2
import app.base.BaseBindingFragment
import app.base.FunctionObserver
import app.binding.MultiLayoutBinding
import app.binding3.FragmentChooseCarBinding
import app.core.ServiceLocator
import app.handler.TeamsResponseHandler
import app.rx.ScopedObservable
import app.schedulers.UiSchedulers
import app.scope.ScopeBinder
import app.source.ScopedSource
import app.util3.prepareRequest
import app.util3.prepareSubject
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.ui.adapter.ChooseTeamAdapter

/**
 * isMap, isChoose and isStatis are read from the launching activity in onAttach. They decide which
 * car-count limits apply when a team is picked.
 */
class ChooseTeamFragment : BaseBindingFragment<FragmentChooseCarBinding>(ChooseCarBindingInflater.INFLATER) {
    var isMap = false
    var isChoose = false
    var isStatis = false
    override fun initView() {
        val teamViewModel = viewModel
        // Loading is switched on before the request is subscribed.
        teamViewModel.loadingState.postValue(true)
        teamViewModel.setLoading(true)
        // 请求车队数据，随视图模型的生命周期释放
        val teamsRequest = ServiceLocator.apiService().api.getTeams("")
        val mappedTeams = prepareRequest(teamsRequest, teamsRequest).map(ResponseMapper2)
        // The request follows the view model's scope, while the three observers below follow
        // scopeProvider(), so the two are released separately.
        val teamScope = ScopeBinder.bind(teamViewModel)
        val responseHandler = TeamsResponseHandler(teamViewModel, 2)
        val errorConsumer = teamViewModel.errorConsumer()
        ScopedSource(mappedTeams, teamScope.scope, 5).subscribe(responseHandler, errorConsumer)

        val toasts = viewModel.observeToast().observeOn(UiSchedulers.mainThread())
        val toastScope = ScopeBinder.bind(scopeProvider())
        ScopedObservable(toasts, toastScope.scope, 1).subscribe(TeamObserver(this, 0))

        val messages = viewModel.messageState.observeOn(UiSchedulers.mainThread())
        val messageScope = ScopeBinder.bind(scopeProvider())
        ScopedObservable(messages, messageScope.scope, 1).subscribe(TeamObserver(this, 1))

        val teamList = viewModel.teamListState
        // Observer types 0, 1 and 2 route toasts, message text and the team list. Each stream
        // moves to the main thread first because the observers touch views.
        val teams = prepareSubject(teamList, teamList).observeOn(UiSchedulers.mainThread())
        val teamListScope = ScopeBinder.bind(scopeProvider())
        ScopedObservable(teams, teamListScope.scope, 1).subscribe(TeamObserver(this, 2))

        viewModel.loadingState.observe(this, FunctionObserver({ isLoading: Boolean ->
            if (isLoading) {
                updateLoading(true)
            } else {
                updateLoading(false)
            }
        }, 17))
    }

    override fun loadData() {
        mTeamVB.firstView.setOnClickListener(ClickHandler(this,0))
        mTeamVB.secondView.setOnClickListener(ClickHandler(this,1))
    }

    val adapter: ChooseTeamAdapter by lazy {
        ChooseTeamAdapter()
    }

    /**
     * The three providers read from the activity, so other fragments of the same activity get this
     * same view model.
     */
    val viewModel: TeamViewModel by createViewModelLazy(
        TeamViewModel::class,
        TeamViewModelOwnerProvider(this, 0),
        TeamViewModelOwnerProvider(this, 1),
        TeamViewModelOwnerProvider(this, 2)
    )

    lateinit var mTeamVB: MultiLayoutBinding

    /**
     * Built once and reused both at bind time and whenever an empty team list arrives.
     */
    val emptyView: View by lazy(ChooseRegionViewModel(this,0))

    override fun bindViews(view: View) {
        mTeamVB = MultiLayoutBinding.bind(binding.root)
        binding.content.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter.setEmptyView(emptyView)
        binding.content.recyclerView.adapter = adapter.apply {
            // One listener serves row clicks and the other serves child clicks. The two
            // constructor orders build equal listeners.
            setOnItemClickListener(TeamItemClickListener(this@ChooseTeamFragment,this))
            setOnItemChildClickListener(TeamItemClickListener(this,this@ChooseTeamFragment))
        }
    }

    /**
     * The flags stay false when the host is any other activity. allSelected is set here so that
     * child-click checks see isChoose.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is ChooseTeamActivity){
            isMap = activity.intent.getBooleanExtra("isMap",false)
            isChoose = activity.intent.getBooleanExtra("isChoose",false)
            isStatis = activity.intent.getBooleanExtra("isStatis",false)
            adapter.allSelected = isChoose
        }
    }

}
