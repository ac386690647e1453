/*
 * Renders the repair fee page and feeds its inputs into RepairFeeViewModel through
 * FeeFieldCallback instances, one index per field. bindViews creates the editor, confirm-text and
 * photo-list sub-bindings that loadData later uses. Since those are lateinit, bindViews must run
 * before loadData, or access throws UninitializedPropertyAccessException. The overrides of
 * FeeBaseFragment let shared code reset the form, reach the view model's photo state, apply a
 * picked value and submit. Submitting goes through submitRepairFee, which does the validation.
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
import com.qc31.gd_gps.databinding.FragmentRepairBinding
import app.di.ViewUtils
import app.realvideo.RealVideoObserver2
import app.alvafen.DispatchClickListener
import app.util2.NoMenuTouchListener
import com.qc31.gd_gps.ui.main.other.addcar.ChoosePhotoAdapter

class RepairFeeFragment : FeeBaseFragment<FragmentRepairBinding>(RepairBindingInflater.INSTANCE) {

    private lateinit var sureBinding: MultiViewBinding
    private lateinit var descBinding: MultiViewBinding
    private lateinit var mRecyclerVB: DualRecyclerBinding
    val viewModel by viewModels<RepairFeeViewModel>()
    val photoAdapter by lazy { ChoosePhotoAdapter() }

    override fun initView() {
        super.initView()
        viewModel.appendPhotos(null)
        // The total field is filled only from resultText, which calculateTotal posts after fee
        // edits.
        viewModel.resultText.observe(this, RealVideoObserver2(FeeFieldCallback(this, 0), 12))
        viewModel.photos.observe(this, RealVideoObserver2(FeeFieldCallback(this, 5), 12))
    }

    override fun loadData() {
        binding.operatorView.setOnClickListener(DispatchClickListener(this, 19))
        binding.laborFeeView.setOnTextChange(FeeFieldCallback(this, 6))
        binding.materialFeeView.setOnTextChange(FeeFieldCallback(this, 7))
        binding.tollFeeView.setOnTextChange(FeeFieldCallback(this, 8))
        binding.otherFeeView.setOnTextChange(FeeFieldCallback(this, 9))
        binding.discountFeeView.setOnTextChange(FeeFieldCallback(this, 10))
        binding.repairItemView.setOnTextChange(FeeFieldCallback(this, 1))
        binding.repairShopView.setOnTextChange(FeeFieldCallback(this, 2))
        ViewUtils.onClick(sureBinding.contentView as TextView, FeeFieldCallback(this, 3))
        ViewUtils.onTextChanged(descBinding.contentView as EditText, FeeFieldCallback(this, 4))
        // Two separate PhotoItemClickListener2 instances handle item clicks and child clicks.
        photoAdapter.setOnItemClickListener(PhotoItemClickListener2(this))
        photoAdapter.setOnItemChildClickListener(PhotoItemClickListener2(this))
    }

    override fun bindViews(view: View) {
        descBinding = MultiViewBinding.bindEditor(binding.root)
        sureBinding = MultiViewBinding.bindText(binding.root)
        (sureBinding.contentView as TextView).setText(R.string.confirm_button)
        clearOnFocus(binding.laborFeeView.editText)
        clearOnFocus(binding.materialFeeView.editText)
        clearOnFocus(binding.tollFeeView.editText)
        clearOnFocus(binding.otherFeeView.editText)
        clearOnFocus(binding.discountFeeView.editText)
        // The total cannot be typed, so it changes only through resultText and resetInput.
        binding.totalView.editText.isEnabled = false
        binding.repairShopView.setFilter(15)
        binding.repairItemView.setFilter(15)
        (descBinding.contentView as EditText).setOnTouchListener(NoMenuTouchListener())
        // This shows operatorName, which starts as today's date from the view model's init.
        binding.operatorView.setRightText(viewModel.operatorName)

        mRecyclerVB = DualRecyclerBinding.bindFirstList(binding.root)
        // Photos are laid out in a three-column grid.
        val layoutManager = GridLayoutManager(requireContext(), 3)
        mRecyclerVB.listView.setLayoutManager(layoutManager)
        mRecyclerVB.listView.setAdapter(photoAdapter)
    }

    override fun resetInput() {
        binding.laborFeeView.setText("")
        binding.materialFeeView.setText("")
        binding.tollFeeView.setText("")
        binding.otherFeeView.setText("")
        binding.discountFeeView.setText("")
        binding.repairItemView.setText("")
        binding.repairShopView.setText("")
        // This matches the two-decimal form that calculateTotal posts.
        binding.totalView.setText("0.00")
        (descBinding.contentView as EditText).setText("")
        // resetPhotos also restores operatorName to today, so it must run before the
        // label below reads it.
        viewModel.resetPhotos()
        binding.operatorView.setRightText(viewModel.operatorName)
        // After clearing, the form scrolls back to the top.
        binding.scrollView.fullScroll(View.FOCUS_UP)
    }

    /**
     * Base class code gets this page's photo state through this property.
     */
    override val currentViewModel: PhotoViewModelBase
        get() = viewModel

    override val isMultiSelect: Boolean
        get() = false

    /**
     * pos is ignored. The label and the view model's date both change, so the next submit carries
     * the picked value.
     */
    override fun onValueChanged(pos: Int, operatorName: String) {
        binding.operatorView.setRightText(operatorName)
        viewModel.operatorName = operatorName
    }

    override fun refreshData() {
        // Validation and duplicate checks happen inside submitRepairFee, so this may end in a
        // toast rather than a request.
        viewModel.submitRepairFee()
    }

}
