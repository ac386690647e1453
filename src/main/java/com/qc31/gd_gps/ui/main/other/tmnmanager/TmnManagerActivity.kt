/*
 * Lists terminals in a refreshable list and lets the user filter them by status, by search field
 * and by free text. Each filter change writes its value into TmnManagerViewModel and calls
 * loadData(false). The view model answers through tmnListData, statusText, searchTypeData and a
 * loading stream, all observed in initViews, so the filters set up in initData show their effect
 * only through those observers. Tapping a row toggles its highlight in TmnManagerAdapter. Tapping
 * the link icon of a terminal with no car opens TmnCarActivity through firstPickLauncher, and
 * tmnManager and pendingFlag hold that pick until the result returns.
 */
package com.qc31.gd_gps.ui.main.other.tmnmanager

import android.content.Intent
import android.text.InputType
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.car.picker.TypeChoosePopup
import autodispose2.autoDispose
import app.base.TypedBindingActivity
import com.bumptech.glide.AppHelpers
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TmnManager
import app.binding3.TmnManagerActivityBinding
import app.dialog.ConfirmDialog
import extensions.clicks
import extensions.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import popup.TypeTabChoosePopup
import app.tmn.ui.TmnManagerViewModel

class TmnManagerActivity : TypedBindingActivity<TmnManagerActivityBinding>(TmnManagerActivityBinding::inflate, 0) {
    private val adapter: TmnManagerAdapter
            by lazy { TmnManagerAdapter() }

    private val viewModel: TmnManagerViewModel
            by viewModels()
    
    /**
     * Filled in initViews, and the order of entries matters because the type popup turns a picked
     * title's index into searchType.
     */
    private val typeTitles = ArrayList<String>()
    private val statusTitles = ArrayList<String>()
    
    /**
     * The row whose link icon was tapped last; its tmnId, teamId and teamName are sent to
     * TmnCarActivity.
     */
    private var tmnManager: TmnManager? = null
    private var dialog: ConfirmDialog? = null
    /**
     * Set to true when a car pick is launched and reset to null when that pick returns.
     */
    private var pendingFlag: Boolean? = null

    private val chooserHelper: TypeChoosePopup
            by lazy { TypeChoosePopup(this) }

    private val typeChooserHolder: TypeTabChoosePopup
            by lazy { TypeTabChoosePopup(this) }
    /**
     * Runs whenever TmnCarActivity returns, whatever its result, and moves focus back to the list.
     */
    private val firstPickLauncher = AppHelpers.registerResultLauncher(this) {
        pendingFlag = null
        recyclerBinding.listView.requestFocus()
        // A car was linked: the row now shows it.
        if (it.resultCode == RESULT_OK) viewModel.loadData(false)
    }
    private val secondPickLauncher = AppHelpers.registerResultLauncher(this) {
        tmnManager = null
        recyclerBinding.listView.requestFocus()
    }
    private val thirdPickLauncher = AppHelpers.registerResultLauncher(this) {
        dialog?.dismiss()
        dialog = null

        recyclerBinding.listView.requestFocus()
        tmnManager = null
    }

    private val fourthPickLauncher = AppHelpers.registerResultLauncher(this) {
        tmnManager = null
        recyclerBinding.listView.requestFocus()
    }

    override fun initViews() {
        super.initViews()
        val title = getString(R.string.text_tmn_manager)
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)

        recyclerBinding.listView.layoutManager = LinearLayoutManager(this)
        recyclerBinding.listView.adapter = adapter

        // Both lists are cleared first, so a repeated initViews call does not add the titles
        // twice.
        statusTitles.clear()
        statusTitles.add(getString(R.string.text_tmn_manager_unactive))
        statusTitles.add(getString(R.string.text_tmn_manager_task_status_all))
        statusTitles.add(getString(R.string.text_off_line))
        statusTitles.add(getString(R.string.text_tmn_status_sleep))
        statusTitles.add(getString(R.string.text_tmn_status_on_line))
        typeTitles.clear()
        typeTitles.add(getString(R.string.text_tmn_manager_auth))
        typeTitles.add(getString(R.string.text_tmn_manager_meid))
        typeTitles.add(getString(R.string.text_tmn_manager_sim))
        typeTitles.add(getString(R.string.text_keyword))
        typeTitles.add(getString(R.string.text_tmn_manager_bind_plate))

        typeChooserHolder.typeAdapter.setList(typeTitles)
        
        // A loading flag of false hides the loading dialog and true shows it.
        viewModel.observeToast().observeOn(AndroidSchedulers.mainThread()).autoDispose(scopeProvider).subscribe { toast ->
            if (!toast.isShowLoading) {
                showProgress(false)
            } else {
                showProgress(true)
            }
        }
        // A null list empties the adapter. Otherwise only TmnManager items are kept, and both the
        // pull-to-refresh and load-more animations are ended, so a finished load leaves no spinner
        // running.
        viewModel.tmnListData.observe(this) { list ->
            list?.let {
                adapter.setList(it.filterIsInstance<TmnManager>())
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            } ?: apply {
                adapter.setList(null)
            }
        }
        // A null status text blanks the label instead of leaving the previous text in place.
        viewModel.statusText.observe(this) {
            it?.let {
                binding.tmnStatus.text = it
            } ?: apply {
                binding.tmnStatus.text = ""
            }
        }

        // Each search type sets the hint and keyboard of the filter field: 2 (MEID) and 3 (SIM)
        // get a numeric keyboard and the others a text one. Any other value leaves the field
        // unchanged.
        viewModel.searchTypeData.observe(this) {
            when (it) {
                1 -> {
                    binding.filterEdit.hint = getString(R.string.text_tmn_manager_auth)
                    binding.filterEdit.inputType = InputType.TYPE_CLASS_TEXT
                }
                2 -> {
                    binding.filterEdit.hint = getString(R.string.text_tmn_manager_meid)
                    binding.filterEdit.inputType = InputType.TYPE_CLASS_NUMBER
                }
                3 -> {
                    binding.filterEdit.hint = getString(R.string.text_input_sim)
                    binding.filterEdit.inputType = InputType.TYPE_CLASS_NUMBER
                }
                4 -> {
                    binding.filterEdit.hint = getString(R.string.text_input_car_plate)
                    binding.filterEdit.inputType = InputType.TYPE_CLASS_TEXT
                }
                5 -> {
                    binding.filterEdit.hint = getString(R.string.text_tmn_manager_bind_plate)
                    binding.filterEdit.inputType = InputType.TYPE_CLASS_TEXT
                }
                else -> {
                }
            }
        }
    }

    override fun initData() {
        binding.statusTitle.setOnClickListener {
            chooserHelper.chooseItem(statusTitles[0]) { title, callback ->
                binding.statusTitle.text = title
                if (title == getString(R.string.text_btn_text_clear)) {
                    viewModel.tmnStatus = -1
                    viewModel.loadData(false)
                } else {
                    // Maps the picked status title to the code the view model filters on: all is
                    // 0, sleep 1, offline 2, online 3 and inactive 4. The clear entry gives -1,
                    // and a title that matches nothing gives -2. Both branches reload the list
                    // with loadData(false).
                    viewModel.tmnStatus = when (title) {
                        getString(R.string.text_tmn_manager_task_status_all) -> 0
                        getString(R.string.text_tmn_status_on_line) -> 3
                        getString(R.string.text_off_line) -> 2
                        getString(R.string.text_tmn_status_sleep) -> 1
                        getString(R.string.text_tmn_manager_unactive) -> 4
                        else -> -2
                    }

                    viewModel.loadData(false)
                }
                // The callback may be null; when it is given, it runs only after the filter is set
                // and the reload has been requested.
                callback?.invoke()
            }.setTitles(statusTitles)
                .showPopupWindow(binding.statusTitle)
        }

        binding.typeTitle.setOnClickListener {
            typeChooserHolder.chooserHelper.chooseItem(typeTitles[0]) { title, callback ->
                binding.typeTitle.text = title
                // searchType is the title's index plus one. Picking the second title (MEID), for
                // example, gives 2, the numeric-input case of the searchTypeData observer. A title
                // missing from the list gives 0.
                typeTitles.indexOf(title).let {
                    viewModel.searchType = it + 1
                    viewModel.loadData(false)
                }
                callback?.invoke()
            }.setTitles(typeTitles)
                .showPopupWindow(binding.typeTitle)
        }
        
        // The text and the stored condition are cleared together, so the next load does not reuse
        // the old filter. A load-more still in progress is ended because the list is being
        // reloaded.
        binding.resetBtn.clicks {
            binding.filterEdit.setText("")
            viewModel.searchCondition = ""
            viewModel.loadData(false)
            if (binding.refreshLayout.isLoading) {
                binding.refreshLayout.finishLoadMore()
            }
        }

        binding.filterSubmitBtn.clicks {
            // The typed text becomes the search condition untrimmed; an empty field searches with
            // "".
            viewModel.searchCondition = binding.filterEdit.text.toString()
            viewModel.loadData(false)

            if (binding.refreshLayout.isLoading) {
                binding.refreshLayout.finishLoadMore()
            }
        }

        binding.clearImg.clicks {
            binding.filterEdit.setText("")
        }

        adapter.setOnItemClickListener { _, _, position ->
            // a second tap on the selected row clears the selection
            adapter.selectedPosition = if (adapter.selectedPosition == position) -1 else position

            // notifyDataSetChanged rebinds every row, so both the previously highlighted row and
            // the new one repaint.
            adapter.notifyDataSetChanged()
        }

        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.bind_car_img) {
                // A terminal that already has a car (non-empty carId) ignores the tap; the adapter
                // gives those rows the unlocked icon.
                val currentCarId = adapter.data[position].carId ?: ""
                if(currentCarId.isNotEmpty()) {
                    return@setOnItemChildClickListener
                }
                pendingFlag = true
                tmnManager = adapter.data[position]
                // The terminal id is sent under the key "other", with teamId and teamName
                // alongside.
                firstPickLauncher.launch(Intent(this, TmnCarActivity::class.java).putExtra("other", tmnManager?.tmnId)
                    .putExtra("teamId", tmnManager?.teamId).putExtra("teamName", tmnManager?.teamName))
            }
        }

        // The clear icon shows only while the filter field holds text.
        binding.filterEdit.textChanges {
            if (it.isNullOrEmpty()) {
                binding.clearImg.visibility = View.GONE
            } else {
                binding.clearImg.visibility = View.VISIBLE
            }
        }
        // The first load runs only after all listeners and observers are in place.
        viewModel.loadData(false)
    }

    /**
     * Dismissing any open dialog here keeps it from outliving the activity's window.
     */
    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        dialog = null
    }
}
