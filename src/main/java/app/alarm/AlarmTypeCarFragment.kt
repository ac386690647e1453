/*
 * Lists alarm types with their counts and lets the user search them by name. The ViewModel's
 * results are observed through AlarmStateObserver type 1, typed text goes to AlarmStateObserver
 * type 0, and item clicks go to EventRouter type 0. Each resume requests the alarm source again
 * and passes the result to AlarmCountsResultConsumer, with errors shown as a toast. The fragment
 * uses the same binding inflater as AlarmCarFragment.
 */
package app.alarm

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiConfig
import app.di.ViewUtils
import autodispose2.Scopes
import app.base.BaseBindingFragment
import app.base.FunctionObserver
import app.binding3.InputRecyclerBinding
import app.rx.ScopedObservable as ScheduledObservable
import app.sensor.water.AlarmCountsResultConsumer
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qc31.gd_gps.ui.main.other.alarm.AlarmTypeCarAdapter

class AlarmTypeCarFragment : BaseBindingFragment<InputRecyclerBinding>(FragmentAlarmTypeCarBindingInflater) {

    var loadService: LoadService<*>? = null
    val adapter: AlarmTypeCarAdapter by lazy {  // 警报类型设备适配器
        AlarmTypeCarAdapter()
    }
    val viewModel: AlarmTypeCarViewModel by viewModels()  // ViewModel委托

    override fun initView() {
        viewModel.results.observe(this, FunctionObserver(AlarmStateObserver(this, 1), 6))
    }

    override fun loadData() {
        ViewUtils.onTextChanged(binding.input, AlarmStateObserver(this, 0))
        adapter.setOnItemClickListener(EventRouter(this, 0))
    }

    override fun bindViews(view: View) {
        // The list is registered with LoadSir here, so the loading and empty states cover the
        // list.
        loadService = LoadSir.getDefault().register(binding.list)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared when the fragment is destroyed, so the fragment no longer holds the LoadSir
        // wrapper.
        loadService = null
    }

    override fun onResume() {
        super.onResume()
        val alarmTypes = ApiConfig.service.alarmSource()
        val onResult = AlarmCountsResultConsumer(viewModel)
        val onError = viewModel.toToast()
        // Runs on every resume, so returning to the page reloads the counts. The subscription ends
        // with the ViewModel's scope.
        ScheduledObservable(alarmTypes, Scopes.completableOf(viewModel), 5).subscribe(onResult, onError)
    }
}
