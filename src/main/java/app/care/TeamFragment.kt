/*
 * Shows a team's data in a fragment: a three-column grid of items and a list of alarms, both fed
 * from a shared HomeViewModel, plus a team label and a countdown. A team picked in another
 * activity, or restored from the MMKV cache under "data_team", sets viewModel.teamId and starts
 * the countdown. Views are set up in bindViews and click handlers in loadData. The countdown timer
 * is disposed while the fragment is hidden and restarted when it is shown again with a team set.
 */
package app.care

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.binding3.FragmentDataBinding
import com.qc31.gd_gps.R
import ext.onClick
import app.locale.JsonUtils
import app.locale.ResultCallbackAdapter
import app.storage.MmkvHolder
import app.util2.AppFlags
import app.util2.UnitStrings
import com.gyf.immersionbar.ImmersionBar
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.ui.main.home.home.ItemDataAdapter
import com.qc31.gd_gps.ui.main.home.home.ListDataAdapter

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
class TeamFragment : BaseBindingFragment<FragmentDataBinding>(DataBindingInflater) {
    val itemAdapter: ItemDataAdapter by lazy { ItemDataAdapter() }
    /**
     * The ViewModel is scoped to the grandparent fragment when there is one, else to the hosting
     * activity, so every fragment under it shares one HomeViewModel. The lazy is unsynchronized
     * and is resolved on first access, after attach.
     */
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { parentFragment?.parentFragment ?: requireActivity() }
    /**
     * The store and creation extras come from the owner resolved by ownerLazy; the factory is that
     * owner's default one, falling back to this fragment's own default factory when the owner has
     * none.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: HomeViewModel by createViewModelLazy(
        HomeViewModel::class,
        OwnerViewModelSupplier(ownerLazy, 0) as () -> ViewModelStore,
        OwnerViewModelSupplier(ownerLazy, 1) as () -> CreationExtras
    ){
        (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: defaultViewModelProviderFactory
    }
    val listAdapter: ListDataAdapter by lazy { ListDataAdapter() }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, which
     * registerForActivityResult requires.
     */
    val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultCallbackAdapter(ActivityResultCallback<ActivityResult> {
            // The picker returns the chosen team as the extras teamId and teamName. Its id becomes
            // teamId, its name is shown and kept for the next start, and the countdown restarts.
            if (it.resultCode == Activity.RESULT_OK) {
                // A result without teamId is ignored; a missing teamName becomes an empty label.
                it.data?.getStringExtra("teamId")?.let { id -> KeyValue(id, it.data?.getStringExtra("teamName") ?: "") }?.apply {
                    viewModel.teamId = key
                    binding.teamText.text = value
                    // Written with JsonUtils under the key that bindViews decodes with gson back
                    // into a KeyValue.
                    MmkvHolder.save(JsonUtils.toJsonString(this), "data_team")
                    viewModel.startCountdown()
                }
            }
        }, 0)
    )

    override fun initView() {}

    override fun bindViews(view : View) {
        ImmersionBar.with(this, false).apply {
            titleBar(binding.titleLayout)
            init()
        }
        binding.itemList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.itemList.adapter = itemAdapter
        binding.dataList.layoutManager = LinearLayoutManager(requireContext())
        binding.dataList.adapter = listAdapter
        // Placeholder text shown until countdownData delivers a value.
        binding.countdownText.text = "30" + UnitStrings.timeUnit

        viewModel.fillZeroItems()

        // The last chosen team is cached as JSON under "data_team"
        val cachedTeam = MmkvHolder.defaultMMKV.decodeString("data_team", "") ?: ""
        // An empty string, whether stored or the default, means no team was chosen, so teamId is
        // left as it is and no countdown starts.
        val team = if (cachedTeam.isNotEmpty()) JsonUtils.gson.fromJson(cachedTeam, KeyValue::class.java) else null
        team?.let {
            viewModel.teamId = it.key
            binding.teamText.text = it.value
            viewModel.startCountdown()
        }
        // Observers are registered with the fragment itself as lifecycle owner, and each one
        // pushes every emitted value straight into a view or adapter.
        viewModel.countdownData.observe(this){ countdownTxt ->
            binding.countdownText.text = countdownTxt.toString() + UnitStrings.timeUnit
        }
        viewModel.itemsView.observe(this) {
            itemAdapter.setList(it)
        }

        viewModel.alarmView.observe(this) {
            listAdapter.setList(it)
        }
        binding.titleText.text = getString(R.string.team_alarms_title)
    }

    /**
     * modeText and thirdRadio call switchMode with false and true; secondRadio and firstRadio get
     * TeamFragmentCallbacks built with codes 4 and 5.
     */
    override fun loadData() {
        binding.teamText.onClick { navigateToTeam() }
        binding.modeText.onClick { viewModel.switchMode(false) }
        binding.thirdRadio.onClick { viewModel.switchMode(true) }
        binding.secondRadio.onClick(TeamFragmentCallbacks(this, 4))
        binding.firstRadio.onClick(TeamFragmentCallbacks(this, 5))
    }

    fun  navigateToTeam() {
        // AppFlags.useTeamCars chooses which picker opens; both receive isMap true and report back
        // through launcher.
        if (AppFlags.useTeamCars) launcher.launch( Intent(requireContext(), TeamsActivity::class.java).apply {
            putExtra("isMap", true)
        })
        else launcher.launch( Intent(requireContext(), ChooseTeamActivity::class.java).apply {
            putExtra("isMap", true)
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Disposing and nulling the timer stops countdown updates while hidden; when shown again,
        // the countdown restarts only if a team id is set.
        if (hidden) {
            viewModel.timer?.dispose()
            viewModel.timer = null
        } else if (viewModel.teamId.isNotEmpty()) {
            viewModel.startCountdown()
        }
    }
}
