/*
 * Screen for entering a refuelling: unit price, litres, plate, remark, a fuel type picker, an oil
 * card picker, a date row and a three-column photo grid. bindViews prepares the widgets, and
 * initView starts the card list load and observes the view model's total, balance warning and
 * photo list. loadData wires each widget to a callback object, with the kind number choosing the
 * event. Input reaches OilAddViewModel through those callbacks, and refreshData runs its submit.
 * sureBinding is assigned in bindViews and must be set before loadData reads it.
 */
package fee

import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.cost.PhotoAdapter

import app.util2.NoMenuTouchListener
import databinding.FragmentOilBinding
import androidx.lifecycle.MutableLiveData
import ext.onClick
import ext.onTextChanged
import app.dialog.KeyValuePopup
import app.binding.MultiViewBinding

import androidx.activity.result.contract.ActivityResultContracts
class OilAddFragment : FeeBaseFragment<FragmentOilBinding>(OilFragmentBindingInflater()) {

    /**
     * The JvmName renames the property getter, which would otherwise clash on the JVM with the
     * getViewModel() function below.
     */
    @get:JvmName("getViewModelProperty") val viewModel: OilAddViewModel by viewModels<OilAddViewModel>()
    lateinit var sureBinding: MultiViewBinding
    var progressDialog: AppCompatDialog? = null
    /**
     * Both pickers are wrapped in lazy, so requireContext is only called on first use after the
     * fragment is attached. Callers reach them through .value.
     */
    val oilTypePicker = lazy { KeyValuePopup(requireContext()) }
    val oilCardPicker = lazy { KeyValuePopup(requireContext()) }
    val photoAdapter by lazy { PhotoAdapter() }

    /**
     * The launcher is registered during construction because the Activity Result API requires
     * registration before the fragment starts.
     */
    val pickLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), OilFragmentItemListener(this))

    override fun initView() {
        super.initView()
        // Despite its name, submitFee loads the oil card list, filling the card picker options.
        getViewModel().submitFee()
        getViewModel().totalText.observe(this, OilFragmentCallback(this, 4))
        getViewModel().balanceWarning.observe(this, OilFragmentCallback(this, 5))
        getViewModel().photosLiveData.observe(this, OilFragmentCallback(this, 6))
        // Each date posted to dateRequest opens the date picker at that value.
        dateRequest.observe(this) { showPickDateDialog(it) }
    }

    override fun loadData() {
        binding.timeRow.setOnClickListener(OilFragmentClickListener(this, 5))
        binding.unitPriceInput.setOnTextChange(OilFragmentCallback(this, 7))
        binding.litresInput.setOnTextChange(OilFragmentCallback(this, 0))
        binding.plateInput.setOnTextChange(OilFragmentCallback(this, 1))
        binding.run {
            sureBinding.run {
                (contentView as TextView).onClick(OilFragmentCallback(this@OilAddFragment, 2))
            }
            // remarkInput has its own text watcher, kind 3, separate from the three numeric fields
            // above.
            remarkInput.onTextChanged(OilFragmentCallback(this@OilAddFragment, 3))
        }
        binding.typeRow.setOnClickListener(OilFragmentClickListener(this, 0))
        oilTypePicker.value.listener = OilSelectListener(this, 1)
        binding.cardRow.setOnClickListener(OilFragmentClickListener(this, 1))
        // Kind 0 of OilSelectListener stores the picked card. Kind 1, on the type picker above,
        // stores the fuel type.
        oilCardPicker.value.listener = OilSelectListener(this, 0)
        binding.otherRow.setOnClickListener(OilFragmentClickListener(this, 2))
        getAdapter().setOnItemClickListener(OilFragmentItemListener(this))
        getAdapter().setOnItemChildClickListener(OilFragmentItemListener(this))

    }

    override fun bindViews(view: View) {
        sureBinding = MultiViewBinding.bindText(binding.root).also {
            (it.contentView as TextView).setText(R.string.oil_add)
        }
        clearOnFocus(binding.unitPriceInput.editText)
        clearOnFocus(binding.litresInput.editText)
        clearOnFocus(binding.plateInput.editText)
        binding.remarkInput.setOnTouchListener(NoMenuTouchListener())
        // The date row starts with the view model's cardNo, which defaults to the current date.
        binding.timeRow.setRightText(getViewModel().cardNo)
        // The amount field is display-only and never edited by hand.
        binding.amountInput.editText.isEnabled = false
        binding.photoList.run {
            // Three columns match the view model's three photo slots.
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@OilAddFragment.getAdapter()
        }
    }

    fun getAdapter() = photoAdapter

    /** Posting the fee date opens the date picker at it (OilFragmentClickListener kind 5). */
    private val dateRequest = MutableLiveData<String>()

    /**
     * Exposes the same LiveData that opens the date picker.
     */
    fun cardNoLiveData() = dateRequest

    override fun resetInput() {
        binding.run {
            unitPriceInput.setText("")
            litresInput.setText("")
            plateInput.setText("")
            typeRow.setRightText("")
            remarkInput.setText("")
            // The amount shows "0.00", the same format that calculateTotal produces.
            amountInput.setText("0.00")
            cardRow.setRightText("")
            typeRow.setRightText("")
            otherRow.setRightText("")
        }
        // Clears the photo slots and the card and type selections in the view model as well.
        getViewModel().resetPhotos()
    }

    fun getViewModel() = viewModel

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed and dropped so it does not outlive the fragment's window.
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * A date picked in the dialog updates both the row text and the view model's cardNo.
     */
    override fun onValueChanged(index: Int, oilCardNo: String) {
        binding.timeRow.setRightText(oilCardNo)
        getViewModel().cardNo = oilCardNo
    }

    /**
     * OilAddActions uses this view model for the photo slot check and the remark copy.
     */
    override val currentViewModel: PhotoViewModelBase get() = getViewModel()

    override fun refreshData() {
        getViewModel().submit()
    }

    override val isMultiSelect: Boolean
        get() = true

}
