/*
 * Base fragment for fee-entry screens that links a subclass's PhotoViewModelBase to an
 * activity-shared FilterViewModel, a photo picker popup, a system media picker and a date picker.
 * initView routes the toast stream, two filter LiveData and errorLive to handlers that differ only
 * by their ChooseRegionViewModel index. onCreate forces the media-picker launcher to register
 * early. onResume copies the filter label into the view model's remark. The companion holds
 * helpers for decimal input fields.
 */
package fee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.base.BaseBindingFragment
import app.dialog.MenuPopup
import app.dialog.PhotoPickerPopup
import app.alarm.EventRouter
import app.locale.ResultCallbackAdapter
import app.realvideo.RealVideoObserver2
import app.sensor.water.FeeToastConsumer
import com.qc31.gd_gps.custom.UnitEditText
import app.AppContext
import picker.AnalysisAdapter2
import java.util.NoSuchElementException

import autodispose2.Scopes
import autodispose2.AutoDispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import androidx.activity.result.contract.ActivityResultContracts
/*
 * describe 费用基类fragment
 */
abstract class FeeBaseFragment<VB : ViewBinding>(inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    BaseBindingFragment<VB>(inflater) {
    /**
     * activityViewModels gives every fragment in the same activity one shared FilterViewModel
     * instance.
     */
    val filterViewModel by activityViewModels<FilterViewModel>()
    val dialogLauncher by lazy {
        PhotoPickerPopup(requireActivity(), FeePhotoCallback(this))
    }
    val activityLauncher by lazy {
        // The system picker lets the user choose at most 6 images or videos; its result goes
        // through EventRouter index 7.
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(6), ResultCallbackAdapter(EventRouter(this, 7)))
    }
    /**
     * state and callbackHolder are two separate PhotoResultCallback instances; only state is
     * handed to the date picker.
     */
    val state = PhotoResultCallback(this)
    val callbackHolder = PhotoResultCallback(this)

    /**
     * Dates can be picked from 2000-01-01 up to today, formatted when the picker is first used.
     */
    val datePicker by lazy {
        // 日期选择器
        val datePicker = AnalysisAdapter2(
            requireContext(),
            state,
            "2000-01-01",
            AppContext.dateHelper().formatDateMillis(System.currentTimeMillis()),
            false
        )
        // Only a date is picked, with no time of day.
        datePicker.setTimeEnabled(false)
        datePicker
    }

    abstract fun onValueChanged(themeKey: Int, value: String)

    override fun initView() {
        // Toasts are delivered on the main thread, and the subscription is disposed when the
        // fragment's scope ends.
        currentViewModel.observeToast().observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(Scopes.completableOf(scopeProvider)))
            .subscribe(FeeToastConsumer(this))
        filterViewModel.secondaryLiveData.observe(this, RealVideoObserver2(ChooseRegionViewModel(this, 2), 7))
        filterViewModel.primaryLiveData.observe(this, RealVideoObserver2(ChooseRegionViewModel(this, 3), 7))
        currentViewModel.errorLive.observe(this, RealVideoObserver2(ChooseRegionViewModel(this, 4), 7))
    }

    abstract fun refreshData()

    private val contextHelper by lazy {
        ConfirmPopup(
            requireContext(), ChooseRegionViewModel(this, 0)
        )
    }

    private val menuPopup by lazy {
        MenuPopup(requireContext(), ChooseRegionViewModel(this, 1))
    }

    /**
     * Subclasses supply this view model; it provides the toasts, errors, remark and free photo
     * slots used here.
     */
    abstract val currentViewModel: PhotoViewModelBase
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the lazy property registers the result launcher during onCreate, because
        // AndroidX requires registerForActivityResult before the fragment starts.
        activityLauncher
    }

    abstract val isMultiSelect: Boolean
    abstract fun resetInput()

    companion object {
        /**
         * describe 以小数点开头时补0，输入第二个小数点时去掉末尾的小数点
         */
        @JvmStatic
        fun normalizeDecimal(edit: UnitEditText, str: String): String {
            var text = str
            // A leading dot gets a zero: ".5" becomes "0.5". The text is written back with the
            // caret at the end and then returned.
            if (text.startsWith(".")) {
                text = "0$text"
                edit.editText.setText(text)
                edit.editText.setSelection(text.length)
                return text
            }

            val dotIndex = text.indexOf(".")
            // This branch runs only when a dot exists and is not the last character, which means a
            // dot typed at the end is a second dot.
            if (dotIndex != -1 && dotIndex != text.lastIndex) {
                if (text.isEmpty()) {
                    throw NoSuchElementException("Char sequence is empty.")
                }
                // Example: "1.2." has its first dot at 1 and its last index at 3, so the trailing
                // dot is dropped, giving "1.2".
                if (text[text.lastIndex] == '.') {
                    text = text.substring(0, text.lastIndex)
                    edit.editText.setText(text)
                    edit.editText.setSelection(text.length)
                    return text
                }
            }
            return text
        }

        @JvmStatic
        fun clearOnFocus(edit: EditText) {
            // Each call installs a new DecimalFocusListener on the given field, replacing any
            // earlier one.
            edit.setOnFocusChangeListener(DecimalFocusListener(edit))
        }
    }

    /** Opens the date picker at date; the picked day goes to onValueChanged. */
    fun showPickDateDialog(date: String) = datePicker.show(date)

    // 打开图片选择器
    fun requestPage() {
        // When isMultiSelect is true the picker allows one item; otherwise it allows as many as
        // the view model's remaining slots.
        if (isMultiSelect) {
            dialogLauncher.showWithMaxSelectNum(1)
        }
        else {
            dialogLauncher.showWithMaxSelectNum(currentViewModel.remainingSlots)
        }
    }

    final override fun onResume() {
        super.onResume()
        // The remark is refreshed on every resume, so a label changed in the shared filter while
        // away is picked up.
        currentViewModel.remark = filterViewModel.label
    }
}
