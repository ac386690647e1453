/*
 * Shows the cars that have alarm counts in a list the user can search by plate. The ViewModel's
 * carList is observed through AlarmCarListHandler type 0, which fills the adapter and switches the
 * list between loaded and empty states. Text typed into the input goes to the same handler with
 * type 1 for filtering, and item clicks go to EventRouter. Each resume starts a fresh request
 * whose mapped result is handed to AlarmCarsResultConsumer, with errors shown as a toast.
 */
package app.alarm

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiConfig
import app.di.ViewUtils
import autodispose2.Scopes
import app.api.EntityMapper
import app.base.BaseBindingFragment
import app.base.FunctionObserver
import app.binding3.InputRecyclerBinding
import app.rx.ScopedObservable as ScheduledObservable
import app.sensor.water.AlarmCarsResultConsumer
import app.util3.combineSources
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.alarm.AlarmCarAdapter

class AlarmCarFragment :
    BaseBindingFragment<InputRecyclerBinding>(FragmentAlarmTypeCarBindingInflater) {

    var loadService: LoadService<*>? = null  // 加载服务
    val adapter: AlarmCarAdapter by lazy {
        AlarmCarAdapter()
    }
    val viewModel: AlarmCarSearchViewModel by viewModels()  // ViewModel委托

    override fun initView() {
        viewModel.carList.observe(this, FunctionObserver(AlarmCarListHandler(this, 0), 7))
    }

    override fun loadData() {
        ViewUtils.onTextChanged(binding.input, AlarmCarListHandler(this, 1))
        adapter.setOnItemClickListener(EventRouter(this, 1))
    }

    override fun bindViews(view: View) {
        // The handler reaches loadService through ?., so while it is still null a list update
        // changes no loading state.
        loadService = LoadSir.getDefault().register(binding.list)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        binding.input.setHint(R.string.text_search_car)
    }

    override fun onResume() {
        super.onResume()
        // Emptied before each new request, so the cars fetched on this resume start from an empty
        // list.
        viewModel.allCars.clear()
        val cars = ApiConfig.service.timedApi.getCarAlarmCount()
        val carCounts = combineSources(cars, cars).map(EntityMapper.toCarList)
        val onResult = AlarmCarsResultConsumer(viewModel)
        val onError = viewModel.toToast()
        // The subscription is scoped to the ViewModel through AutoDispose, not to the fragment's
        // view.
        ScheduledObservable(carCounts, Scopes.completableOf(viewModel), 5).subscribe(onResult, onError)
    }
}
