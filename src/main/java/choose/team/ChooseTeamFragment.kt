/*
 * Shows a team list in a RecyclerView and lets the user open teams or pick one. initView
 * subscribes three streams from the shared TeamViewModel to TeamObserver, with types 0, 1 and 2
 * for toasts, header text and list data. It then requests the team list and hands the result to
 * TeamListResultConsumer. onAttach reads the isMap, isChoose and isStatis extras into fields, and
 * TeamItemClickListener checks those fields on every child tap.
 */
package choose.team

import android.app.Activity
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiSchedulers
import app.api.ResponseMapper2
import app.base.BaseBindingFragment
import app.base.FunctionObserver
import app.addcar.TeamListResultConsumer
import app.di.ViewUtils
import autodispose2.AutoDispose
import com.qc31.gd_gps.databinding.FragmentChooseCarBinding
import com.qc31.gd_gps.databinding.IncludeChooseTeamCarBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.ui.adapter.ChooseTeamAdapter

class ChooseTeamFragment : BaseBindingFragment<FragmentChooseCarBinding>(ChooseCarBindingInflater.INFLATER) {
    /**
     * Each flag stays false unless the host is ChooseTeamActivity, which onAttach reads from.
     */
    var isMap = false
    var isChoose = false
    var isStatis = false
    override fun initView() {
        // Loading is shown through both the LiveData and setLoading. The LiveData flag goes false
        // again only when loadTeams opens a non-root team without the cache.
        viewModel.loadingState.postValue(true)
        viewModel.setLoading(true)
        // The observers are subscribed before the request, so the first team list reaches them.
        val toasts = viewModel.observeToast().observeOn(AndroidSchedulers.mainThread())
        toasts.to(AutoDispose.autoDisposable(scopeProvider)).subscribe(TeamObserver(this, 0))

        val messages = viewModel.messageState.hide().observeOn(AndroidSchedulers.mainThread())
        messages.to(AutoDispose.autoDisposable(scopeProvider)).subscribe(TeamObserver(this, 1))

        val teams = viewModel.teamListState.hide().observeOn(AndroidSchedulers.mainThread())
        teams.to(AutoDispose.autoDisposable(scopeProvider)).subscribe(TeamObserver(this, 2))

        // Any value other than true, including null, hides the loading indicator.
        viewModel.loadingState.observe(this, FunctionObserver({ isLoading: Any? ->
            showLoading(isLoading == true)
        }, 17))

        // 请求车队数据，随视图模型的生命周期释放
        ViewUtils.apiRepository().api.getTeamList("")
            .compose(ApiSchedulers.ioToMain())
            .map(ResponseMapper2.TEAM_INFO)
            .to(AutoDispose.autoDisposable(viewModel))
            .subscribe(TeamListResultConsumer(viewModel), viewModel.getErrorHandler())
    }

    override fun loadData() {
        // One ClickHandler class serves both header buttons, told apart by the second argument.
        mTeamVB.tvTeamBack.setOnClickListener(ClickHandler(this,0))
        mTeamVB.tvTeamHome.setOnClickListener(ClickHandler(this,1))
    }

    /**
     * Created on first use. onAttach already touches it to set allSelected, before bindViews
     * attaches it to the list.
     */
    val adapter: ChooseTeamAdapter by lazy {
        ChooseTeamAdapter()
    }

    /**
     * The store, creation extras and factory all come from the activity, so fragments in the same
     * activity share this TeamViewModel.
     */
    val viewModel: TeamViewModel by createViewModelLazy(
        TeamViewModel::class,
        TeamViewModelOwnerProvider(this, 0),
        TeamViewModelOwnerProvider(this, 1),
        TeamViewModelOwnerProvider(this, 2)
    )

    /**
     * Bound in bindViews from the root of the main binding; reading it earlier throws because it
     * is lateinit.
     */
    lateinit var mTeamVB: IncludeChooseTeamCarBinding

    /**
     * Built once from what TeamPickerParts returns, cast to View, and reused for every empty list.
     */
    val emptyView: View by lazy { TeamPickerParts(this, 0)() as View }

    override fun bindViews(view: View) {
        mTeamVB = IncludeChooseTeamCarBinding.bind(binding.root)
        binding.includeRecycler.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter.setEmptyView(emptyView)
        binding.includeRecycler.recyclerView.adapter = adapter.apply {
            // Both listeners get the fragment and this adapter; the second call uses the
            // constructor that takes them in reverse order.
            setOnItemClickListener(TeamItemClickListener(this@ChooseTeamFragment,this))
            setOnItemChildClickListener(TeamItemClickListener(this,this@ChooseTeamFragment))
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Only ChooseTeamActivity supplies the flags. With another host all three stay false, and
        // allSelected keeps the adapter's default.
        if (activity is ChooseTeamActivity){
            isMap = activity.intent.getBooleanExtra("isMap",false)
            isChoose = activity.intent.getBooleanExtra("isChoose",false)
            isStatis = activity.intent.getBooleanExtra("isStatis",false)
            // With isChoose true, teams with no cars can still be picked.
            adapter.allSelected = isChoose
        }
    }

}
