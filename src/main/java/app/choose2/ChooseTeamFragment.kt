package app.choose2

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.binding3.SearchListBinding
import autodispose2.AutoDispose
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.qc31.gd_gps.entity.TeamsAndCars
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.qc31.gd_gps.choose.teamcars.TeamsAdapter

class ChooseTeamFragment : BaseBindingFragment<SearchListBinding>(SearchRecyclerInflater) {
    /**
     * Scoped to the activity, so other fragments of the same activity share this view model.
     */
    val viewModel by activityViewModels<ChooseTeamViewModel>()
    val teamsAdapter by lazy {
        TeamsAdapter()
    }
    var limitTo500 = false
    var restricted = false
    var limitTo100 = false

    override fun loadData() {
        ((binding).emptyText).setOnClickListener { view ->
            showPicker(view)
        }
        // "Choose" on a found team returns it as the Teams page's own "Choose" does, with its checks.
        (teamsAdapter).setOnItemChildClickListener(OnItemChildClickListener({ adapter, view, position ->
            val teamsPage = parentFragmentManager.fragments.filterIsInstance<ChooseTeamFragment2>().first()
            ChooseCarItemClickListener(teamsPage).onItemChildClick(adapter, view, position)
        }))
    }

    override fun bindViews(view: View) {
        ((binding).resultList).layoutManager = LinearLayoutManager(requireContext())
        ((binding).resultList).adapter = teamsAdapter
        (teamsAdapter).showAuth = restricted
    }

    override fun initView() {
        // Starts with an empty query once the teams are there (until then their arrival fills the
        // list); the subscription below then opens the team whose id teams() emits.
        if (ChooseCarRepository.teamsById.isNotEmpty()) viewModel.searchTeams("")
        (viewModel.teams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).to(AutoDispose.autoDisposable(scopeProvider)).subscribe { originalTeams ->
            viewModel.selectTeam(originalTeams.id, originalTeams.name)
        }
        viewModel.searchResults.observe(this, Observer {
            it as MutableList<TeamsAndCars>?
            if (!(it.isNullOrEmpty())) {
                teamsAdapter.setNewInstance(it)
            } else {
                val emptyView = ((binding).emptyText)
                (teamsAdapter).setEmptyView(emptyView)
            }
        })
    }

    /** Searches the teams again for the text typed in the search box. */
    fun showPicker(view: View) {
        viewModel.searchTeams(binding.searchInput.text.toString())
    }
}
