package app.carinfo

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiConfig
import app.base.BaseLoadSirFragment
import app.binding3.CarPhotoBinding
import app.callbacks2.TerminalPicsConsumer
import app.ui.loadsir.EmptyStateCallback
import autodispose2.AutoDispose
import com.qc31.gd_gps.ui.main.monitor.carinfo.CarPhotosFragment
import com.qc31.gd_gps.ui.main.monitor.carinfo.PhotoViewActivity
import io.reactivex.rxjava3.core.Observable

/**
 * The terminal photos of the car, one tab each for its main, video and ADAS terminals. Only the
 * tabs with pictures are shown, and the first of them is selected (TabSelectConsumer).
 */
class CarInfoPhotoFragment :
    BaseLoadSirFragment<CarPhotoBinding>(CarPhotoBindingInflater) {

  private val carViewModel: CarInfoViewModel by activityViewModels()

  val viewModel: CarPhotoViewModel by viewModels()

  val adapter by lazy { CarPhotosFragment.PhotosAdapter() }

  /** The tab shown: 1 to 3 for the main, video and ADAS terminals, 0 before the first load. */
  var selectedTab = 0
  var hasFirst = false
  var hasSecond = false
  var hasThird = false

  override fun initView() {
    // Loads the car shared with the activity; its terminals' pictures go to the view model, and
    // failures to the view model's error handler.
    viewModel.setLoading(true)
    @Suppress("UNCHECKED_CAST")
    (ApiConfig.instance.queryCarDetail(carViewModel.carId) as Observable<Any>)
      .to(AutoDispose.autoDisposable(viewModel))
      .subscribe(TerminalPicsConsumer(viewModel), viewModel.errorConsumer)
    viewModel.picsLiveData.observe(this) { TabSelectConsumer(this, 3)(it) }
  }

  override fun loadData() {
    binding.button.setOnClickListener { TabSelectConsumer(this, 0)(it) }
    binding.button1.setOnClickListener { TabSelectConsumer(this, 1)(it) }
    binding.button2.setOnClickListener { TabSelectConsumer(this, 2)(it) }
    adapter.setOnItemClickListener { _, _, position ->
      PhotoViewActivity.start(requireContext(), ArrayList(adapter.data), position)
    }
  }

  override fun bindViews(view: View) {
    binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    binding.recyclerView.adapter = adapter
    // The page starts on the empty state until a terminal with pictures is shown.
    loadService.showCallback(EmptyStateCallback::class.java)
  }
}
