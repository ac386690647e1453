/*
 * Screen for entering an "other" fee: a date row, a fee amount, a remark editor, a confirm button
 * and a three-column photo grid. bindViews binds the sub-layouts and the grid. loadData attaches
 * listeners that route input through OilFieldCallback indices and photo clicks through
 * ItemClickHandler. initView seeds the photo list and observes it. refreshData submits through the
 * view model, and resetInput clears the form.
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
import app.di.ViewUtils
import app.alvafen.DispatchClickListener
import app.util2.NoMenuTouchListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.FragmentOtherBinding
import com.qc31.gd_gps.ui.main.other.addcar.ChoosePhotoAdapter

class FeeOtherFragment : FeeBaseFragment<FragmentOtherBinding>(OtherBindingInflater) {
    /**
     * Returning false lets the picker select up to the view model's remaining slots.
     */
    override val isMultiSelect: Boolean
        get() = false

    /**
     * These bindings are set in bindViews; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var descBinding: MultiViewBinding
    private lateinit var sureBinding: MultiViewBinding
    private lateinit var mRecyclerVB: DualRecyclerBinding
    override val currentViewModel: PhotoViewModelBase
        get() = viewModel

    val viewModel by viewModels<FeeOtherViewModel>()

    val adapter by lazy {
        ChoosePhotoAdapter()
    }

    override fun initView() {
        super.initView()
        viewModel.appendPhotos(null)
        // Every change to the photo list is forwarded to OilFieldCallback index 3.
        viewModel.photos.observe(this, FunctionObserver(OilFieldCallback(this, 3), 11))
    }

    override fun resetInput() {
        binding.uetFee.setText("")
        (descBinding.contentView as EditText).setText("")
        // resetPhotos also sets startDate back to today, so the date row on the next line must be
        // set after it.
        viewModel.resetPhotos()
        binding.ltvDate.setRightText(viewModel.startDate)
        // After a reset, the form scrolls back to the top.
        binding.scrollView.fullScroll(View.FOCUS_UP)
    }

    override fun onValueChanged(themeKey: Int, value: String) {
        binding.ltvDate.setRightText(value)
        // The picked date is both shown and stored, so the next submit uses it.
        viewModel.startDate = value
    }

    override fun refreshData() {
        viewModel.submit()
    }

    override fun loadData() {
        binding.ltvDate.setOnClickListener(DispatchClickListener(this, 18))
        // 输入框输入数字
        binding.uetFee.setOnTextChange(OilFieldCallback(this, 0))
        // 确定按钮
        ViewUtils.onClick(sureBinding.contentView as TextView, OilFieldCallback(this, 1))
        // 备注EditText输入文字
        ViewUtils.onTextChanged(descBinding.contentView as EditText, OilFieldCallback(this, 2))
        // One handler type serves both listeners: tapping an empty slot opens the picker, and
        // tapping a child view removes that photo.
        adapter.setOnItemClickListener(ItemClickHandler(this))
        adapter.setOnItemChildClickListener(ItemClickHandler(this))
    }

    override fun bindViews(view: View) {
        descBinding = MultiViewBinding.bindEditor(binding.root)
        sureBinding = MultiViewBinding.bindSure(binding.root)
        (sureBinding.contentView as TextView).setText(R.string.sure)
        // The fee field gets a focus listener from the base helper.
        clearOnFocus(binding.uetFee.editText)
        (descBinding.contentView as EditText).setOnTouchListener(NoMenuTouchListener())
        binding.ltvDate.setRightText(viewModel.startDate)
        mRecyclerVB = DualRecyclerBinding.bind(binding.root)
        // The photo grid lays out three cells per row.
        val layoutManager = GridLayoutManager(requireContext(), 3)
        mRecyclerVB.listView.layoutManager = layoutManager
        mRecyclerVB.listView.adapter = adapter
    }

}
