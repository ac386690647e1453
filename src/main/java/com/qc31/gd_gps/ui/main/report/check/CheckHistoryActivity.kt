/*
 * Lets the user choose a time range and request a check history through CheckHistoryViewModel. The
 * range comes either from start and end pickers or from a preset in a four-column grid. initViews
 * binds the three view groups and subscribes to every view model stream, each tied to
 * scopeProvider so it stops with the activity's scope; initData then attaches the click handlers.
 * initData uses mTimeVB, so it has to run after initViews has assigned it. The view model owns the
 * range and the preset list; this screen renders what it emits and forwards clicks.
 */
package com.qc31.gd_gps.ui.main.report.check

import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import autodispose2.autoDispose
import app.base.ToolbarActivity
import app.binding.MultiViewBinding
import app.check.CheckHistoryInflater
import check.CheckHistoryViewModel
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.custom.TowBtnTimePickerDialog
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import extensions.clicks
import app.util3.createMapper
import com.qc31.gd_gps.databinding.ActivityHistoryCheckBinding
import app.check.CheckHistoryConsumer
import android.widget.LinearLayout
import app.binding3.MultiVariantBinding

class CheckHistoryActivity : ToolbarActivity<ActivityHistoryCheckBinding>(CheckHistoryInflater) {

    val viewModel by viewModels<CheckHistoryViewModel>()

    val timeAdapter: ChooseTimeAdapter by lazy { ChooseTimeAdapter() }
    /**
     * A single dialog serves both the start and end rows; each use passes its own current
     * timestamp and setter.
     */
    val pickerDialog by lazy { TowBtnTimePickerDialog(this) }
    private val callback = com.bumptech.glide.CheckHistoryTimeListener(this)

    /**
     * Assigned in initViews; reading any of these before that throws.
     */
    private lateinit var mSureVB: MultiViewBinding
    lateinit var mTimeVB: MultiVariantBinding
    private lateinit var mFastVB: MultiViewBinding

    override fun initViews() {
        mSureVB = MultiViewBinding.bindText(binding.root)
        mTimeVB = MultiVariantBinding.bindLeftRightPair(binding.root)
        mFastVB = MultiViewBinding.bindRecycler(binding.root)

        val title = getString(R.string.action_history_check)
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)

        // The view model's warnings (a range ending before it starts) and loading state.
        viewModel.observeToast().autoDispose(scopeProvider).subscribe { showToast(it) }
        viewModel.mapFunction().autoDispose(scopeProvider).subscribe { findViewById<MToolbar>(R.id.toolbar).setTitle(it) }

        (mFastVB.contentView as RecyclerView).layoutManager = GridLayoutManager(this, 4)
        // The grid starts with the view model's current list and listFlow later replaces it; a tap
        // passes the cell position to fastSwitch.
        timeAdapter.run {
            setNewInstance(viewModel.list)
            setOnItemClickListener { _, _, position ->
                viewModel.fastSwitch(position)
            }
        }
        (mFastVB.contentView as RecyclerView).adapter = timeAdapter

        viewModel.listFlow().autoDispose(autoDisposeScopeOrProvider()).subscribe { timeAdapter.setNewInstance(it) }

        // Every emission sets the same button text, whatever the state value is.
        viewModel.stateFlow().autoDispose(scopeProvider).subscribe {
            (mSureVB.contentView as TextView).text = getString(R.string.action_check_history)
        }

        val placeholder = viewModel.placeholderFlow
        // Each emitted state shows the state text, and this activity never hides it again.
        createMapper(placeholder, placeholder).autoDispose(scopeProvider).subscribe {
            dataStateView.isVisible = true
            dataStateView.setText(it)
        }
        // The time rows follow the view model's range; results open CheckInfoActivity.
        viewModel.getStartFlow().autoDispose(scopeProvider).subscribe { CheckHistoryConsumer(this, 2).accept(it!!) }
        viewModel.getEndFlow().autoDispose(scopeProvider).subscribe { CheckHistoryConsumer(this, 1).accept(it!!) }
        viewModel.resultFlow.autoDispose(scopeProvider).subscribe { CheckHistoryConsumer(this, 3).accept(it) }
    }

    /**
     * Returns the same scopeProvider, so the list subscription ends with the others.
     */
    private fun autoDisposeScopeOrProvider() = scopeProvider

    /** The text that shows a request's state (no data) in place of results. */
    private val dataStateView: TextView get() = findViewById(R.id.tvState)

    override fun initData() {
        mTimeVB.run {
            (startTimeView as LeftRightTextView).setOnRightClickListener { pickerDialog.run { showMe(viewModel.startTimeTS) { viewModel.startTime = it } } }
            (endTimeView as LeftRightTextView).setOnRightClickListener { pickerDialog.run { showMe(viewModel.endTimeTS) { viewModel.endTime = it } } }
        }
        (mSureVB.contentView as TextView).clicks { viewModel.requestHistory() }
    }
}
