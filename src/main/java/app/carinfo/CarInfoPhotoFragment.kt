package app.carinfo

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import app.api.ApiConfig
import app.base.BaseLoadSirFragment
import app.binding3.CarPhotoBinding
import app.ui.loadsir.EmptyStateCallback
import com.qc31.gd_gps.ui.main.monitor.carinfo.PhotosAdapter

/**
 * Passes the car_photo inflater so the base class builds the binding.
 */
class CarInfoPhotoFragment :
    BaseLoadSirFragment<CarPhotoBinding>(CarPhotoBindingInflater) {

  private val carViewModel: CarInfoViewModel by activityViewModels()
  private var isLoaded = false
  private var isRefreshing = false
  private var columnCount = 1
  private var isEmpty = false

  private val photoViewModel: CarPhotoViewModel by viewModels()

  private val photosAdapter: PhotosAdapter by lazy {
    PhotosAdapter()
  }

  private val loadingDialog by lazy {
    LoadingDialog.obtain(this@CarInfoPhotoFragment)
  }

  override fun initView() {
    photoViewModel.let {
      // the car view model is shared with the host activity

      carViewModel.carId.let { carId ->
        it.setLoading(true)
        // Loads photos for the car id shared with the activity; results go to photoLiveData and
        // failures to the view model's errorHandler.
        ApiConfig.obtain().fetch(carId)
          .bind(it).subscribe({ photos -> it.photoLiveData.value = photos }, it.errorHandler)
      }
      // Observed with the fragment as owner, so every new photo list replaces the adapter
      // contents.
      it.photoLiveData.observe(this) { photos ->
        photosAdapter.setList(photos)
      }
    }
  }

  override fun loadData() {
    // button1 and button swap adapters on the same RecyclerView; the layout manager set in
    // bindViews stays.
    binding.button1.onClick {
      binding.recyclerView.adapter = ApiConfig.obtain().userCenterPhotosAdapter()
    }
    binding.button2.onClick {
    }
    binding.button.onClick {
      binding.recyclerView.adapter = photosAdapter
    }

    // Only photosAdapter gets this listener; its items must be LazyPic or the cast throws.
    photosAdapter.setOnItemClickListener { adapter, _, position ->
      val lazyPic = adapter.getItem(position) as LazyPic
      val dialog = BigPictureDialog.obtain(this)
      dialog.setUrl(lazyPic.url)
      dialog.show()
    }
  }

  override fun bindViews(view: View) {
    LinearLayoutManager(requireContext()).let {
      binding.recyclerView.layoutManager = it
      binding.recyclerView.adapter = photosAdapter
    }
    // The page starts on the empty state until something else replaces the callback.
    loadService.showCallback(EmptyStateCallback::class.java)
  }
}
