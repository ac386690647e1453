/*
 * Drives a screen that lists per-car summaries for a chosen team and date range. The target comes
 * from a team picker, or from the launching Intent when it carries "carId". AnalysisViewModel
 * keeps the range and the target id and publishes the list, the export result and the selection.
 * The activity only pushes those into its views. Ranges come from a row of time chips with a
 * custom-date header, or from a dialog that takes typed start and end dates. Every selection ends
 * in viewModel.loadRange, and tapping a row's detail calls loadCar for that car.
 */
package com.qc31.gd_gps.ui.main.sensor.analysis

import analysis.ui.AddAnalysisObserver
import analysis.ui.AddAnalysisToastConsumer
import analysis.ui.AnalysisViewModel
import analysis.ui.FuelBindingInflater
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.binding3.ListScreenBinding
import app.util2.AppFlags
import app.util2.DictionaryCache
import autodispose2.autoDispose
import com.gyf.immersionbar.ImmersionBar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AddAnalysis
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity

class AddAnalysisActivity : BaseActivity<ListScreenBinding>(FuelBindingInflater) {

    private lateinit var time: TextView
    private var selTime: String? = null

    /**
     * Adapter for the time chip row in secondaryList. Its header is the custom-date view stored in
     * time.
     */
    val adapterDel by lazy {
        ChooseTimeAdapter()
    }
    val viewModel: AnalysisViewModel by viewModels()
    private val layoutChoose by lazy { LinearLayoutManager(this) }
    val analysisAdapter by lazy { AddAnalysisAdapter() }
    /** The plate of the last car whose records were asked for. */
    var plate = ""

    /**
     * Only RESULT_OK with data (what both team pickers answer) changes the selection. Cancelling
     * or any other code keeps the current one.
     */
    private val teamLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data ?: return@registerForActivityResult
        if (result.resultCode == RESULT_OK) {
            handleIntent(data)
        }
    }

    override fun initData() {
        // The icon and the name both open the same team picker.
        binding.icon.setOnClickListener {
            chooseTeam()
        }
        binding.nameText.setOnClickListener {
            chooseTeam()
        }
        // countText first clears the remembered chip text, then opens the same dialog as unitText
        // and valueText.
        binding.countText.setOnClickListener {
            selTime = null
            showTimeDialog(time)
        }
        binding.unitText.setOnClickListener {
            showTimeDialog(time)
        }
        binding.valueText.setOnClickListener {
            showTimeDialog(time)
        }
        // Clicks reported on the header's timeView are ignored here; only chips change the option.
        adapterDel.setOnItemClickListener { adapter, view, position ->
            if (view.id != R.id.timeView) {
                // Adds headerLayoutCount because the header sits ahead of the chips. With one
                // header, chip 0 is at layout position 1.
                clearEdit(adapter.getViewByPosition(position + adapter.headerLayoutCount, R.id.timeView))
                viewModel.onTimeOptionSelected(position)
                // The chip's new dates are in the rows now: the list reloads for them.
                viewModel.loadRange(binding.unitText.text.toString(), binding.valueText.text.toString())
            }
        }
        analysisAdapter.setOnItemChildClickListener { adapter, _, position ->
            val item = (adapter as AddAnalysisAdapter).getItem(position)
            // The car's records of the range last loaded open in AnalysisInfoActivity (see export below).
            plate = item.plate
            viewModel.loadCar(item.id, viewModel.selectedStartDate, viewModel.selectedEndDate)
        }
    }

    override fun initViews() {
        // Offsets headerLayout below the status bar using the ImmersionBar library.
        ImmersionBar.with(this, false).titleBar(binding.headerLayout).init()
        binding.secondaryList.layoutManager = layoutChoose
        binding.secondaryList.adapter = adapterDel
        binding.primaryList.layoutManager = LinearLayoutManager(this)
        binding.primaryList.adapter = analysisAdapter

        // Inflated without a parent and added to the chip adapter as a horizontal header. Index -1
        // appends it after any existing headers.
        val headerView = View.inflate(this, R.layout.layout_time_header, null)
        time = headerView.findViewById(R.id.timeView)
        // The header starts labelled "today", matching the option 0 selected at the end of
        // initViews.
        time.setText(R.string.today)
        time.setOnClickListener { showTimeDialog(it) }
        adapterDel.addHeaderView(headerView, -1, LinearLayout.HORIZONTAL)
        // Null entries in timeOptions are dropped. A null list itself reaches setList as null.
        adapterDel.setList(viewModel.timeOptions?.filterNotNull())

        // The 0, 1 and 2 arguments tell the shared consumer type which of the three streams fed
        // it. autoDispose ends each subscription with scopeProvider.
        viewModel.mapFunction.autoDispose(scopeProvider).subscribe(AddAnalysisToastConsumer(this, 0))
        viewModel.startFlow.autoDispose(scopeProvider).subscribe(AddAnalysisToastConsumer(this, 1))
        viewModel.endFlow.autoDispose(scopeProvider).subscribe(AddAnalysisToastConsumer(this, 2))
        //  列表数据
        viewModel.list.observe(this, Observer {
            // Any value that is not an ArrayList throws ClassCastException here.
            @Suppress("UNCHECKED_CAST")
            analysisAdapter.setList(it as ArrayList<AddAnalysis>)
        })

        // A new AddAnalysisObserver is built for each export value.
        viewModel.export.observe(this, Observer { AddAnalysisObserver(this, 1).invoke(it) })

        viewModel.selectionLiveData.observe(this, Observer {
            binding.nameText.setText(it.targetName)
            binding.icon.setImageResource(it.typeIconRes)
        })

        // Both ends of the range start as the current date. They are set before option 0 is
        // selected and before any load runs.
        viewModel.initialStartTime = viewModel.currentDateString()
        viewModel.initialEndTime = viewModel.currentDateString()
        viewModel.onTimeOptionSelected(0)
        // Without a "carId" extra the picker opens at once. With one, the Intent's team fields are
        // used, the name can no longer be changed and countText is hidden.
        if (intent.getStringExtra("carId")==null) {
            chooseTeam()
        } else {
            handleIntent(intent)
            binding.nameText.isEnabled = false
            binding.countText.isVisible = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared revList when the screen is destroyed, so the next screen does not see
        // it.
        DictionaryCache.revList = null
    }

    private fun handleIntent(intent: Intent) {
        // Missing extras become empty strings, so carId is never null after this call.
        val url = intent.getStringExtra("teamId") ?: ""
        val name = intent.getStringExtra("teamName") ?: ""
        binding.hintText.text = name
        viewModel.carId = url
        // 请求数据
        viewModel.loadRange(binding.unitText.text.toString(), binding.valueText.text.toString())
    }

    /**
     * Deselects the custom-date header and clears the chip index without notifying the adapter. If
     * the given view is a TextView, it is selected and its text is remembered in selTime.
     */
    private fun clearEdit(itemView: View?) {
        time.setSelected(false)
        adapterDel.selectedPosition = -1
        if (itemView is TextView) {
            selTime = itemView.getText().toString()
            itemView.setSelected(true)
        }
    }

    private fun showTimeDialog(itemView: View?) {
        val displayMetrics = getResources().displayMetrics
        // The dialog takes 90% of the screen width, so 1080 px gives 972.
        val width = (displayMetrics.widthPixels * 0.9).toInt()
        val inflate = View.inflate(this@AddAnalysisActivity, R.layout.layout_date_dialog, null)
        val dialog = Dialog(this@AddAnalysisActivity, R.style.MyAlertDialog)
        dialog.setContentView(
            inflate, ViewGroup.LayoutParams(
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        val sdfTestDate = inflate.findViewById<EditText>(R.id.sdfTestDate)
        val edfTestDate = inflate.findViewById<EditText>(R.id.edfTestDate)
        inflate.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dialog.dismiss() }
        inflate.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // The start date is checked before the end date. The first empty field gets focus and
            // its own toast, and the dialog stays open.
            if (sdfTestDate.length() == 0) {
                sdfTestDate.requestFocus()
                showToast(getString(R.string.date_dialog_start_empty))
            } else if (edfTestDate.length() == 0) {
                edfTestDate.requestFocus()
                showToast(getString(R.string.date_dialog_end_empty))
            } else {
                // Only a complete pair reaches this point. The text goes to loadRange as typed,
                // with no other check.
                clearEdit(itemView)

                viewModel.loadRange(
                    sdfTestDate.text.toString(),
                    edfTestDate.text.toString()
                )
                dialog.dismiss()
            }
        }

        dialog.show()
    }

    private fun chooseTeam() {
        // AppFlags.teamsEnabled chooses TeamsActivity; otherwise ChooseTeamActivity opens. Either
        // way the result comes back through teamLauncher.
        val isTeams = if (AppFlags.teamsEnabled) TeamsActivity::class.java else ChooseTeamActivity::class.java
        teamLauncher.launch(Intent(this, isTeams).apply {
            putExtra("isMap", true)
        })
    }

    companion object {
        private const val DEFAULT_TYPE = 0
    }
}
