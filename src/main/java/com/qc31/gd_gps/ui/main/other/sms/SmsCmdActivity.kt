/*
 * Lists SMS command groups loaded from the API and lets the user filter them with the search box.
 * Groups can be marked by tapping their names or through a select-all checkbox. The response is
 * mapped by ResponseMapper.smsCmdInfo and handed to SmsCmdViewModel.onSmsCmdLoaded, and the view
 * model's cmdLiveData then feeds the adapter. Toast and loading streams from the view model are
 * rendered here, while the request itself is scoped to the view model rather than the activity.
 */
package com.qc31.gd_gps.ui.main.other.sms

import android.content.Intent
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiConfig
import app.api.ResponseMapper
import app.base.ToolbarActivity
import app.binding3.ActivitySmsCmdBinding
import app.ui.listeners.TwoArgAction
import ext.onTextChanged
import rx.RxHelper
import app.sms.SmsCmdViewModel
import autodispose2.AutoDispose
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R

/**
 * 发送指令
 */
class SmsCmdActivity:ToolbarActivity<ActivitySmsCmdBinding>(ActivitySmsCmdBinding::inflate) {

    /**
     * Tapping a child opens the command popup of its commands (TwoArgAction kind 1); its confirm
     * opens the send screen with the picked command.
     */
    val adapter by lazy {
        SmsCmdAdapter(TwoArgAction(this, 1))
    }
    val viewModel by viewModels<SmsCmdViewModel>()

    /**
     * Only read in the cmdLiveData observer; while true, every new list resets select-all to
     * unchecked.
     */
    var isFirstLoad = false
    /**
     * Mirrors the checkbox, so the label can be restored each time the list is replaced.
     */
    var isSelectAllChecked = false

    override fun initViews() {
        findViewById<MToolbar>(R.id.toolbar).setTitle(getString(R.string.sms_send_cmd_title))

        viewModel.toastObservable()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                Toast.makeText(this@SmsCmdActivity, it, Toast.LENGTH_SHORT).show()
            }

        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter

        // 加载指令列表
        viewModel.showLoading(true)
        val smsCmd = ApiConfig.getRepository().api.getSmsCmd()
        // Uses the view model as the AutoDispose scope, so the request is tied to the view model's
        // lifetime instead of this activity's.
        RxHelper.ioToMain(smsCmd, smsCmd).map(ResponseMapper.smsCmdInfo)
            .to(AutoDispose.autoDisposable(viewModel))
            .subscribe({ viewModel.onSmsCmdLoaded(it) }, viewModel.errorConsumer())

        val loading = viewModel.loadingSubject
        RxHelper.mainThread(loading, loading)
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                showLoading(it)
            }

        viewModel.cmdLiveData.observe(this){
            // Replacing the list keeps each item's own isChoose flag, and the checkbox label is
            // recomputed from isSelectAllChecked after every update.
            adapter.setList(it)
            if (isFirstLoad){
                binding.selectAllCheckBox.isChecked = false
                isSelectAllChecked = false
            }
            binding.selectAllCheckBox.text = if (isSelectAllChecked) getString(R.string.choose_clear_all) else getString(R.string.select_all)
        }

    }

    override fun initData() {
        binding.searchInput.onTextChanged { text ->
            viewModel.filter(text)
        }

        binding.selectAll.setOnClickListener {
            // Tapping the row toggles the checkbox, which in turn fires the change listener below.
            binding.selectAllCheckBox.toggle()
        }

        // Checking marks every item currently held by the adapter and unchecking clears them all,
        // then redraws the whole list. For example, with 3 items shown, only those 3 change.
        binding.selectAllCheckBox.setOnCheckedChangeListener{ _, isChecked ->
            if (isChecked){
                binding.selectAllCheckBox.text = getString(R.string.choose_clear_all)
                isSelectAllChecked = true
                adapter.data.forEach { it.isChoose = true }
                adapter.notifyDataSetChanged()
            }else{
                binding.selectAllCheckBox.text = getString(R.string.select_all)
                isSelectAllChecked = false
                adapter.data.forEach { it.isChoose = false }
                adapter.notifyDataSetChanged()
            }
        }

        // Only the group name view is registered as a child-click target in SmsCmdAdapter. This
        // flips that one group's mark and redraws just its row.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.name){
                adapter.data[position].isChoose = !adapter.data[position].isChoose
                adapter.notifyItemChanged(position)
            }
        }


    }


    /** The command popup of a group's children (TwoArgAction kind 1 shows it). */
    val dataLoader = lazy { com.qc31.gd_gps.ui.popup.SMSCmdPopup(this) }
}
