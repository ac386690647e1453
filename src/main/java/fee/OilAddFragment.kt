package fee

import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.cost.PhotoAdapter

import app.util2.NoMenuTouchListener
import databinding.OilAddBinding
import ext.onClick
import ext.onTextChanged
import app.dialog.KeyValuePopup
import app.binding.MultiViewBinding

import androidx.activity.result.contract.ActivityResultContracts
class OilAddFragment : FeeBaseFragment<OilAddBinding>(OilAddBinding::inflate) {

    private val viewModel3: OilAddViewModel by viewModels<OilAddViewModel>()
    lateinit var sureBinding: MultiViewBinding
    var progressDialog: AppCompatDialog? = null
    val oilTypePicker by lazy { KeyValuePopup() }
    val oilCardPicker by lazy { KeyValuePopup() }
    val photoAdapter by lazy { PhotoAdapter(3) }

    /**
     * registerForActivityResult must run before the fragment reaches CREATED, so the launcher is
     * created as a field initializer, not in a lifecycle method.
     */
    val pickLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), OilFragmentItemListener(this))

    override fun initView() {
        super.initView()
        // Starts loading the oil card list, which the card picker indexes into.
        getViewModel().submitFee()
        getViewModel().totalText.observe(this, OilInputCallback(this, 4))
        getViewModel().balanceWarning.observe(this, OilInputCallback(this, 5))
        getViewModel().photosLiveData.observe(this, OilInputCallback(this, 6))
    }

    override fun loadData() {
        binding.cardNoItem.setOnClickListener(OilFragmentActions(this, 5))
        binding.priceInput.setOnTextChange(OilInputCallback(this, 7))
        binding.litresInput.setOnTextChange(OilInputCallback(this, 0))
        binding.plateInput.setOnTextChange(OilInputCallback(this, 1))
        binding.run {
            sureBinding.run {
                (contentView as TextView).onClick(OilInputCallback(this@OilAddFragment, 2))
            }
            noteEdit.onTextChanged(OilInputCallback(this@OilAddFragment, 3))
        }
        binding.oilTypeItem.setOnClickListener(OilFragmentActions(this, 0))
        // The type picker gets kind 1 and the card picker kind 0; swapping them writes a pick into
        // the other picker's fields.
        oilTypePicker.listener = OilSelectListener(this, 1)
        binding.oilCardItem.setOnClickListener(OilFragmentActions(this, 1))
        oilCardPicker.listener = OilSelectListener(this, 0)
        binding.optionItem.setOnClickListener(OilFragmentActions(this, 2))
        getAdapter().setOnItemClickListener(OilFragmentItemListener(this))
        getAdapter().setOnItemChildClickListener(OilFragmentItemListener(this))

    }

    override fun bindViews(view: View) {
        // loadData reads the lateinit sureBinding, so loadData throws
        // UninitializedPropertyAccessException if it runs before this assignment.
        sureBinding = MultiViewBinding.bindToolbar(binding.toolbarLayout).also {
            (it.contentView as TextView).setText(R.string.oil_add)
        }
        binding.priceInput.editText.clearOnFocus()
        binding.litresInput.editText.clearOnFocus()
        binding.plateInput.editText.clearOnFocus()
        binding.noteEdit.setOnTouchListener(NoMenuTouchListener())
        binding.cardNoItem.setRightText(getViewModel().cardNo)
        // The total is derived from price times litres and arrives through totalText, so it is not
        // typed in.
        binding.totalInput.editText.isEnabled = false
        binding.photoRecycler.run {
            // Three columns, matching PhotoAdapter(3) and the three photo slots in the view model.
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@OilAddFragment.getAdapter()
        }
    }

    fun getAdapter() = photoAdapter

    override fun resetInput() {
        binding.run {
            priceInput.text = ""
            litresInput.text = ""
            plateInput.text = ""
            oilTypeItem.setRightText("")
            noteEdit.setText("")
            // "0.00" matches the "%.2f" text that calculateTotal posts for a zero total.
            totalInput.text = "0.00"
            oilCardItem.setRightText("")
            oilTypeItem.setRightText("")
            optionItem.setRightText("")
        }
        // resetPhotos also clears the selected card, type, fuel and remark in the view model, not
        // just the photos.
        getViewModel().resetPhotos()
    }

    fun getViewModel() = viewModel3

    override fun onDestroy() {
        super.onDestroy()
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onValueChanged(index: Int, oilCardNo: String) {
        binding.cardNoItem.setRightText(oilCardNo)
        // The row only shows the number; submit sends the view model's cardNo, so both are updated
        // together.
        getViewModel().cardNo = oilCardNo
    }

    override fun currentViewModel(): PhotoViewModelBase = getViewModel()

    override fun refreshData() {
        getViewModel().submit()
    }

    override fun isMultiSelect(): Boolean {
        return true
    }

}
