/*
 * Shows a form with a date row, one fee field, a description editor, a photo grid and a save
 * button, and passes the input to CarYearFeeViewModel, which checks and submits it. bindViews sets
 * up the extra bindings and the three-column photo grid. loadData then installs listeners that
 * copy input into the view model; it casts and uses the lateinit description and save bindings, so
 * bindViews must have run first. The photo list is observed from the view model and copied whole
 * into the adapter, and grid taps go through PhotoItemListener back to this fragment.
 */
package fee

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.DualRecyclerBinding
import app.binding.MultiViewBinding
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.addcar.ChoosePhotoAdapter
import app.binding3.CarYearFeeBinding
import app.util2.NoMenuTouchListener
import ext.onClick
import ext.onTextChanged

class CarYearFeeFragment : FeeBaseFragment<CarYearFeeBinding>(CarYearBindingInflater.instance) {
    /**
     * Resolved on first access through the viewModel getter; viewModels() scopes it to this
     * fragment.
     */
    private val viewModelLazy: Lazy<CarYearFeeViewModel> = viewModels()
    private lateinit var descBinding: MultiViewBinding
    private lateinit var sureBinding: MultiViewBinding
    private lateinit var mRecyclerVB: DualRecyclerBinding
    /**
     * Public so PhotoItemListener can read the tapped item from its data.
     */
    val photoAdapter: ChoosePhotoAdapter by lazy {
        ChoosePhotoAdapter()
    }

    val viewModel: CarYearFeeViewModel
        get() {
            return viewModelLazy.value
        }

    override val isMultiSelect: Boolean get() = false

    override val currentViewModel: PhotoViewModelBase get() = viewModel

    override fun initView() {
        super.initView()
        viewModel.appendPhotos(null)
        // Each emission replaces the adapter's whole list and redraws the grid. The fragment is
        // the lifecycle owner, so updates follow its lifecycle.
        viewModel.photos.observe(this, {
            photoAdapter.setList(it)
            photoAdapter.notifyDataSetChanged()
        })
    }

    override fun loadData() {
        binding.time.setOnClickListener {
            showPickDateDialog(viewModel.date)
        }
        binding.yearFeeEdit.setOnTextChange {
            // The typed text passes through normalizeDecimal with its field, so fee holds that
            // returned value rather than the raw text.
            viewModel.fee = FeeBaseFragment.normalizeDecimal(binding.yearFeeEdit, it)
        }
        (sureBinding.contentView as TextView).onClick {
            viewModel.submit()
        }
        (descBinding.contentView as EditText).onTextChanged {
            viewModel.feeText = it
        }
        // A single listener object serves both plain item taps and taps on child views.
        val listener = PhotoItemListener(this)
        photoAdapter.setOnItemClickListener(listener)
        photoAdapter.setOnItemChildClickListener(listener)
    }

    override fun bindViews(view: View) {
        descBinding = MultiViewBinding.bindEditor(binding.rootView)
        sureBinding = MultiViewBinding.bindText(binding.rootView)
        (sureBinding.contentView as TextView).setText(R.string.savePicture)
        FeeBaseFragment.clearOnFocus(binding.yearFeeEdit.editText)
        (descBinding.contentView as EditText).setOnTouchListener(NoMenuTouchListener())
        binding.time.setRightText(viewModel.date)
        mRecyclerVB = DualRecyclerBinding.bindSecondList(binding.rootView)
        // Photos are laid out three per row.
        mRecyclerVB.listView.layoutManager = GridLayoutManager(requireContext(), 3)
        mRecyclerVB.listView.adapter = photoAdapter
    }

    /**
     * Empties the fee and description fields, resets the photos and scrolls back to the top. The
     * date label is reloaded from whatever viewModel.date holds at this point.
     */
    override fun resetInput() {
        binding.yearFeeEdit.setText("")
        (descBinding.contentView as EditText).setText("")
        viewModel.resetPhotos()
        binding.time.setRightText(viewModel.date)
        binding.scrollView.fullScroll(View.FOCUS_UP)
    }

    /**
     * Receives the picked date string. It updates the label and the view model together so the
     * next submit sends the date that is shown; position is not used.
     */
    override fun onValueChanged(position: Int, value: String) {
        binding.time.setRightText(value)
        viewModel.date = value
    }

    /**
     * Refresh runs the same checked submit as the save button.
     */
    override fun refreshData() {
        viewModel.submit()
    }
}
