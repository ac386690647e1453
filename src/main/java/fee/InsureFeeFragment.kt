/*
 * Drives the insurance fee form. bindViews sets up helper bindings, input filters and the three
 * date rows from the view model. loadData attaches callbacks that copy each input into
 * InsureFeeViewModel, and initView observes the view model's total and photo list back into the
 * views. Most listeners are InsureFieldCallback or OptionClickListener objects told apart by an
 * integer code, so each code here must match the branch that handles it. loadData reads
 * descBinding and sureBinding, which only bindViews sets, so bindViews must run first or the
 * lateinit access throws.
 */
package fee

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.DualRecyclerBinding
import app.binding.MultiViewBinding
import app.binding3.FragmentInsureBinding
import app.ext.click
import ext.onTextChanged
import app.realvideo.RealVideoObserver2
import app.util2.NoMenuTouchListener
import picker.AnalysisAdapter2
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.addcar.ChoosePhotoAdapter

class InsureFeeFragment :
    FeeBaseFragment<FragmentInsureBinding>(FragmentInsureBindingFactory.INFLATER) {
    private lateinit var descBinding: MultiViewBinding
    private lateinit var sureBinding: MultiViewBinding
    val photoAdapter: ChoosePhotoAdapter by lazy { ChoosePhotoAdapter() }
    private lateinit var mRecyclerVB: DualRecyclerBinding
    val viewModel: InsureFeeViewModel by viewModels()
    @JvmField
    val lazyAdapterHolder: Lazy<AnalysisAdapter2> = lazy { datePicker }
    /**
     * Lambda form of onValueChanged, taking the same type codes.
     */
    private val onTimeSelected = { type: Int, result: String -> onValueChanged(type, result) }
    override val isMultiSelect: Boolean
        get() = false

    override val currentViewModel: PhotoViewModelBase
        get() = this.viewModel
    override fun refreshData() {
        this.viewModel.submit()
    }

    override fun initView() {
        super.initView()
        this.viewModel.appendPhotos(null)
        // Code 0 writes the formatted total into ue12; code 2 replaces the photo adapter's list.
        viewModel.totalLiveData.observe(this, RealVideoObserver2(InsureFieldCallback(this, 0), 9))
        viewModel.photos.observe(this, RealVideoObserver2(InsureFieldCallback(this, 2), 9))
    }

    override fun loadData() {
        val b = getBinding()
        // Codes 3 and 4 store the insurance name and number as typed; codes 5 and 6 normalize the
        // premium and discount and recompute the total.
        b.ue3.editText.onTextChanged(InsureFieldCallback(this, 3))
        b.ue2.editText.onTextChanged(InsureFieldCallback(this, 4))
        b.ue1.setOnTextChange(InsureFieldCallback(this, 5))
        b.ue11.setOnTextChange(InsureFieldCallback(this, 6))
        (sureBinding.contentView as TextView).click(InsureFieldCallback(this, 7))
        (descBinding.contentView as EditText).onTextChanged(InsureFieldCallback(this, 1))
        // One listener object handles both a tap on a photo slot and a tap on a child view inside
        // it.
        photoAdapter.setOnItemClickListener(PhotoItemClickListener(this))
        photoAdapter.setOnItemChildClickListener(PhotoItemClickListener(this))
        // ll1, ll3 and ll2 get option codes 0, 1 and 2, which onValueChanged maps to the insure,
        // start and end dates.
        b.ll1.setOnClickListener(OptionClickListener(this, 0))
        b.ll3.setOnClickListener(OptionClickListener(this, 1))
        b.ll2.setOnClickListener(OptionClickListener(this, 2))
    }

    override fun bindViews(view: View) {
        val b = getBinding()
        val editorBinding = MultiViewBinding.bindEditor(b.rootView)
        this.descBinding = editorBinding
        val textBinding = MultiViewBinding.bindText(b.rootView)
        this.sureBinding = textBinding
        (textBinding.contentView as TextView).setText(R.string.btn_submit_save)
        clearOnFocus(b.ue1.editText)
        clearOnFocus(b.ue11.editText)
        b.ue3.setFilter(15)
        b.ue2.setFilter(15)
        (descBinding.contentView as EditText).setOnTouchListener(NoMenuTouchListener())
        // ue12 only shows the computed total, which callback code 0 fills in.
        b.ue12.editText.setEnabled(false)
        // The date rows start from the view model's values, which default to today.
        b.ll1.setRightText(this.viewModel.insureDate)
        b.ll3.setRightText(this.viewModel.startDate)
        b.ll2.setRightText(this.viewModel.endDate)
        val recyclerBinding = DualRecyclerBinding.bindSecondList(b.rootView)
        this.mRecyclerVB = recyclerBinding
        // Photos are laid out three per row.
        val layoutManager = GridLayoutManager(requireContext(), 3)
        recyclerBinding.listView.setLayoutManager(layoutManager)
        this.mRecyclerVB.listView.setAdapter(photoAdapter)
    }

    /**
     * Codes 0, 1 and 2 write the picked date to both its row and the view model; any other code is
     * ignored.
     */
    override fun onValueChanged(type: Int, result: String) {
        when (type) {
            0 -> {
                val b = getBinding()
                b.ll1.setRightText(result)
                viewModel.insureDate = result
            }

            1 -> {
                val b = getBinding()
                b.ll3.setRightText(result)
                viewModel.startDate = result
            }

            2 -> {
                val b = getBinding()
                b.ll2.setRightText(result)
                viewModel.endDate = result
            }

            else -> {
                return
            }
        }
    }

    override fun resetInput() {
        val b = getBinding()
        b.ue3.setText("")
        b.ue2.setText("")
        b.ue1.setText("")
        b.ue11.setText("")
        // The total field is reset directly to its zero display.
        b.ue12.setText("0.00")
        (descBinding.contentView as EditText).setText("")
        // The view model sets the dates back to today first, so the rows refreshed below show the
        // new dates.
        this.viewModel.resetPhotos()
        b.ll1.setRightText(this.viewModel.insureDate)
        b.ll3.setRightText(this.viewModel.startDate)
        b.ll2.setRightText(this.viewModel.endDate)
        // Scroll back towards the top (View.FOCUS_UP)
        b.scrollView.fullScroll(View.FOCUS_UP)
    }
}
