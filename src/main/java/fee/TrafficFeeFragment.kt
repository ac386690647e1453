/*
 * Shows a form for five fee amounts plus a computed total, a date, a description and a photo grid,
 * and passes the input to TrafficFeeViewModel for totalling and submission. Each fee field's
 * change handler stores the normalized text and recalculates the total. The view model then posts
 * the formatted sum back through feeLiveData into the disabled total field. loadData casts and
 * uses the lateinit description and save bindings, so bindViews must run first. Photo taps are
 * handled inline with the same rules as PhotoItemListener.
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
import app.binding3.TrafficFeeBinding
import app.util2.NoMenuTouchListener
import ext.onClick
import ext.onTextChanged

class TrafficFeeFragment : FeeBaseFragment<TrafficFeeBinding>(TrafficBindingInflater.instance) {
    /**
     * Created on first use of viewModel and scoped to this fragment.
     */
    private val viewModelLazy: Lazy<TrafficFeeViewModel> = viewModels()
    private lateinit var descBinding: MultiViewBinding
    private lateinit var sureBinding: MultiViewBinding
    private lateinit var mRecyclerVB: DualRecyclerBinding
    val photoAdapter: ChoosePhotoAdapter by lazy {
        ChoosePhotoAdapter()
    }

    val viewModel: TrafficFeeViewModel
        get() {
            return viewModelLazy.value
        }

    override val isMultiSelect: Boolean get() = false

    override val currentViewModel: PhotoViewModelBase get() = viewModel

    override fun initView() {
        super.initView()
        viewModel.appendPhotos(null)
        // In the shown code the total field is written only here and in resetInput.
        viewModel.feeLiveData.observe(this, {
            binding.totalEdit.setText(it)
        })
        viewModel.photos.observe(this, {
            photoAdapter.setList(it)
            photoAdapter.notifyDataSetChanged()
        })
    }

    override fun loadData() {
        binding.time.setOnClickListener {
            showPickDateDialog(viewModel.dateText)
        }
        binding.firstFeeEdit.setOnTextChange {
            // Every fee change recomputes the total from all five stored values, so the order in
            // which fields are edited does not affect the result.
            viewModel.firstFee = FeeBaseFragment.normalizeDecimal(binding.firstFeeEdit, it)
            viewModel.calculateTotal()
        }
        binding.secondFeeEdit.setOnTextChange {
            viewModel.secondFee = FeeBaseFragment.normalizeDecimal(binding.secondFeeEdit, it)
            viewModel.calculateTotal()
        }
        binding.thirdFeeEdit.setOnTextChange {
            viewModel.thirdFee = FeeBaseFragment.normalizeDecimal(binding.thirdFeeEdit, it)
            viewModel.calculateTotal()
        }
        binding.fourthFeeEdit.setOnTextChange {
            viewModel.fourthFee = FeeBaseFragment.normalizeDecimal(binding.fourthFeeEdit, it)
            viewModel.calculateTotal()
        }
        binding.fifthFeeEdit.setOnTextChange {
            viewModel.fifthFee = FeeBaseFragment.normalizeDecimal(binding.fifthFeeEdit, it)
            viewModel.calculateTotal()
        }
        (sureBinding.contentView as TextView).onClick {
            viewModel.submit()
        }
        (descBinding.contentView as EditText).onTextChanged {
            viewModel.feeText = it
        }
        // Only an item with an empty path and no uri opens requestPage; plain taps on other items
        // do nothing.
        photoAdapter.setOnItemClickListener { _, _, position ->
            val item = photoAdapter.data[position]
            val path = item.path
            if (path.isEmpty() && item.uri == null) {
                requestPage()
            }
        }
        // A tap on a child view inside an item deletes the photo at that adapter position.
        photoAdapter.setOnItemChildClickListener { _, _, position ->
            viewModel.removePhoto(position)
        }
    }

    override fun bindViews(view: View) {
        descBinding = MultiViewBinding.bindEditor(binding.rootView)
        sureBinding = MultiViewBinding.bindText(binding.rootView)
        (sureBinding.contentView as TextView).setText(R.string.savePicture)
        FeeBaseFragment.clearOnFocus(binding.firstFeeEdit.editText)
        FeeBaseFragment.clearOnFocus(binding.secondFeeEdit.editText)
        FeeBaseFragment.clearOnFocus(binding.thirdFeeEdit.editText)
        FeeBaseFragment.clearOnFocus(binding.fourthFeeEdit.editText)
        FeeBaseFragment.clearOnFocus(binding.fifthFeeEdit.editText)
        // The total is computed rather than typed, so its editor is disabled and its value arrives
        // through feeLiveData.
        binding.totalEdit.editText.isEnabled = false
        (descBinding.contentView as EditText).setOnTouchListener(NoMenuTouchListener())
        binding.time.setRightText(viewModel.dateText)
        mRecyclerVB = DualRecyclerBinding.bindSecondList(binding.rootView)
        mRecyclerVB.listView.layoutManager = GridLayoutManager(requireContext(), 3)
        mRecyclerVB.listView.adapter = photoAdapter
    }

    /**
     * Clears every input, writes 0.00 straight into the total, restores the date label and scrolls
     * to the top. resetPhotos also resets dateText in this view model, so it must run before
     * setRightText for the label to show the reset date.
     */
    override fun resetInput() {
        binding.firstFeeEdit.setText("")
        binding.secondFeeEdit.setText("")
        binding.thirdFeeEdit.setText("")
        binding.fourthFeeEdit.setText("")
        binding.totalEdit.setText("0.00")
        binding.fifthFeeEdit.setText("")
        (descBinding.contentView as EditText).setText("")
        viewModel.resetPhotos()
        binding.time.setRightText(viewModel.dateText)
        binding.scrollView.fullScroll(View.FOCUS_UP)
    }

    /**
     * Takes the picked date string, shows it and stores it in dateText so submit sends it;
     * position is ignored.
     */
    override fun onValueChanged(position: Int, value: String) {
        binding.time.setRightText(value)
        viewModel.dateText = value
    }

    /**
     * Refresh runs the same checked submit as the save button.
     */
    override fun refreshData() {
        viewModel.submit()
    }
}
