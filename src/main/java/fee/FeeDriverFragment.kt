/*
 * Driver-fee entry screen whose inputs write straight into DriverFeeViewModel. bindViews attaches
 * the description, submit and photo-grid views to binding.a and shows the current serial values.
 * loadData then gives each field a FeeDriverFieldAction, while the photos LiveData refills the
 * grid adapter. bindViews must run before loadData and resetInput, because both read its lateinit
 * bindings. The two period rows open a date picker, and the picked value returns through
 * onValueChanged.
 */
package fee

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.base.FunctionObserver
import app.binding.DualRecyclerBinding
import app.binding.MultiViewBinding
import app.binding3.FragmentFeeDriverBinding
import picker.AnalysisAdapter2
import app.di.ViewUtils
import app.util2.NoMenuTouchListener
import app.video.callback.MultiTargetListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.addcar.ChoosePhotoAdapter

/** 司机费用 */
class FeeDriverFragment : FeeBaseFragment<FragmentFeeDriverBinding>(FeeDriverBindingInflater) {

    val adapter: ChoosePhotoAdapter by lazy { ChoosePhotoAdapter() }
    /**
     * Set in bindViews; reading these earlier throws UninitializedPropertyAccessException.
     */
    lateinit var descBinding: MultiViewBinding
    lateinit var sureBinding: MultiViewBinding
    lateinit var mRecyclerVB: DualRecyclerBinding

    val viewModel: DriverFeeViewModel by viewModels()

    /** The two period rows' date picker; MultiTargetListener mode 26 takes the picked day. */
    @JvmField
    val lazyHolder: Lazy<AnalysisAdapter2> = lazy {
        // Built lazily, so requireContext is called only on first use, when the fragment is
        // attached. Dates range from 2000-01-01 to today.
        AnalysisAdapter2(requireContext(), multiTargetListener, "2000-01-01",
            app.AppContext.dateHelper().formatDateMillis(System.currentTimeMillis()), false)
    }
    /**
     * Declared after lazyHolder, but it is read only when the lazy runs, so it is already set by
     * then.
     */
    val multiTargetListener = MultiTargetListener(this, 26)

    override fun initView() {
        super.initView()
        viewModel.appendPhotos(null)
        // Kind 4 pushes each emitted photo list into the adapter and redraws the grid.
        viewModel.photos.observe(this, FunctionObserver(FeeDriverFieldAction(this, 4), 10))
    }

    override fun loadData() {
        // Indexes 0 and 1 are the values that onValueChanged later receives for rows b and c.
        binding.b.setOnClickListener(PeriodClickListener(this, 0))
        binding.c.setOnClickListener(PeriodClickListener(this, 1))
        binding.g.setOnTextChange(FeeDriverFieldAction(this, 5))
        binding.i.setOnTextChange(FeeDriverFieldAction(this, 6))
        binding.f.setOnTextChange(FeeDriverFieldAction(this, 7))
        binding.e.setOnTextChange(FeeDriverFieldAction(this, 8))
        binding.j.setOnTextChange(FeeDriverFieldAction(this, 0))
        binding.h.setOnTextChange(FeeDriverFieldAction(this, 1))
        // Kind 2 submits the view model.
        ViewUtils.onClick(sureBinding.contentView as TextView, FeeDriverFieldAction(this, 2))
        ViewUtils.onTextChanged(descBinding.contentView as EditText, FeeDriverFieldAction(this, 3))
        // One listener class handles both taps on an item and taps on its child views.
        adapter.setOnItemClickListener(PhotoItemClickListener3(this))
        adapter.setOnItemChildClickListener(PhotoItemClickListener3(this))
    }

    override fun bindViews(view: View) {
        // Both views are bound from the same container, binding.a.
        descBinding = MultiViewBinding.bindEditor(binding.a)
        sureBinding = MultiViewBinding.bindText(binding.a)

        (sureBinding.contentView as TextView).setText(R.string.btn_submit_save)
        clearOnFocus(binding.h.editText)
        (descBinding.contentView as EditText).setOnTouchListener(NoMenuTouchListener())
        binding.b.setRightText(viewModel.serialNo)
        binding.c.setRightText(viewModel.displaySerialNo)
        mRecyclerVB = DualRecyclerBinding.bindSecondList(binding.a)
        mRecyclerVB.listView.setLayoutManager(GridLayoutManager(requireContext(), 3))
        mRecyclerVB.listView.setAdapter(adapter)
    }

    override fun resetInput() {
        binding.g.setText("")
        binding.i.setText("")
        binding.f.setText("")
        binding.e.setText("")
        binding.j.setText("")
        binding.h.setText("")
        (descBinding.contentView as EditText).setText("")
        viewModel.resetPhotos()
        binding.b.setRightText(viewModel.serialNo)
        binding.c.setRightText(viewModel.displaySerialNo)
        // Scrolls the form back to its top after clearing.
        binding.d.fullScroll(View.FOCUS_UP)
    }

    /**
     * Index 0 updates row b and serialNo, and index 1 updates row c and displaySerialNo. Other
     * indexes are ignored; for example, index 2 with "x" changes nothing.
     */
    override fun onValueChanged(index: Int, value: String) {
        if (index != 0) {
            if (index == 1) {
                binding.c.setRightText(value)
                viewModel.displaySerialNo = value
            }
        } else {
            binding.b.setRightText(value)
            viewModel.serialNo = value
        }
    }

    override val currentViewModel: PhotoViewModelBase get() = viewModel

    override val isMultiSelect: Boolean get() = false

    /**
     * Refreshing resubmits the current form through the view model.
     */
    override fun refreshData() {
        viewModel.submit()
    }
}
