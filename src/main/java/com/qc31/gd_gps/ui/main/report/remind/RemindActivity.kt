/*
 * Shows timed reminder records in a list under a filter header. The header, built in setupAdapter,
 * switches the view model's mode between "1" and "2", opens the team chooser and asks for a
 * reload. Lists emitted by remindSubject go to RemindListConsumer, which replaces the adapter's
 * rows. RemindAdapter reads the mode each time it binds a row to pick that row's labels and
 * suffixes. initData reads the header binding, so setupAdapter must have run before it.
 */
package com.qc31.gd_gps.ui.main.report.remind

import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import autodispose2.autoDispose

import app.base.RecyclerActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.RemindInfo

import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.databinding.HeadReportRemindBinding

import app.di.singleClick

import app.remind.RemindViewModel

class RemindActivity : RecyclerActivity() {

    /**
     * Set only in setupAdapter; because it is lateinit, any read before that throws.
     */
    lateinit var mTeamVB: HeadReportRemindBinding

    val adapter by lazy { RemindAdapter(this) }

    val viewModel: RemindViewModel by viewModels()

    /**
     * onTeamResult turns the chooser's result into a team name; a null name leaves the header's
     * team text unchanged.
     */
    val teamLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.onTeamResult(it)?.let { name -> mTeamVB.lrvChooseTeam.setRightText(name) }
    }

    /**
     * An inner class, so convert can read the activity's viewModel.mode on every bind instead of
     * holding a copy of it.
     */
    inner class RemindAdapter(context: Context) : BaseQuickAdapter<RemindInfo, BaseViewHolder>(R.layout.item_remind) {

        /**
         * Resolved once, when the adapter is built. title1 and title2 prefix overdue values in the
         * first and second layouts, and title3 and title4 are the unit suffixes.
         */
        private val title1 = context.getString(R.string.label_first_level_alarm)
        private val title2 = context.getString(R.string.label_second_level_alarm)
        private val title3 = context.getString(R.string.label_camera_threshold)
        private val title4 = context.getString(R.string.label_camera_warning_threshold)

        override fun convert(holder: BaseViewHolder, item: RemindInfo) {

            // The header view takes layout position 0, so the first record has position 1 and
            // shows "01", and position 12 shows "12".
            holder.setText(
                R.id.tvPosition,
                if (holder.layoutPosition < 10) "0${holder.layoutPosition}" else holder.layoutPosition.toString()
            )
            holder.getView<LeftRightTextView>(R.id.leftRightTextView1).setRightText(item.plate)
            holder.getView<LeftRightTextView>(R.id.leftRightTextView3).setRightText(item.type)

            val leftRightTextView2 = holder.getView<LeftRightTextView>(R.id.leftRightTextView2)
            val leftRightTextView5 = holder.getView<LeftRightTextView>(R.id.leftRightTextView5)
            val leftRightTextView4 = holder.getView<LeftRightTextView>(R.id.leftRightTextView4)

            // Mode "1", set by the date radio, picks the first layout; "2" and any other value
            // pick the second.
            val dialogType = if (viewModel.mode == "1") 0 else 1

            if (dialogType == 0) {
                leftRightTextView4.setLeftTitle(R.string.label_safety_first_level_alarm_km)
                leftRightTextView2.setLeftTitle(R.string.label_second_level_alarm_hours)

                leftRightTextView5.setLeftTitle(R.string.label_fatigue_alarm_threshold)

                // A leading "-" marks an overdue value
                if (item.set.startsWith("-")) {
                    // For example, a set of "-3" shows "<title1> 3 <title3>" in c5353ff, and a set
                    // of "3" shows "3 <title3>". Both branches set the colour because row views
                    // are recycled.
                    var text = "$title1 ${item.set.substring(1)} $title3"
                    leftRightTextView5.setRightText(text)
                    leftRightTextView5.setRightTextColor(R.color.c5353ff)
                } else {
                    leftRightTextView5.setRightText("${item.set} $title3")
                    leftRightTextView5.setRightTextColor(R.color.c_333)
                }
                leftRightTextView2.setRightText(item.next)
                leftRightTextView4.setRightText(item.now)
            } else {
                // In this layout next and now also carry the title4 suffix, whereas the first
                // layout shows them as they come.
                leftRightTextView4.setLeftTitle(R.string.label_fatigue_alarm_threshold_min)
                leftRightTextView5.setLeftTitle(R.string.label_pre_alarm_threshold)
                leftRightTextView2.setLeftTitle(R.string.label_vdr_lock_trigger_threshold)
                leftRightTextView2.setRightText("${item.next} $title4")
                leftRightTextView4.setRightText("${item.now} $title4")
                if (item.set.startsWith("-")) {
                    var text = "$title2 ${item.set.substring(1)} $title4"
                    leftRightTextView5.setRightText(text)
                    leftRightTextView5.setRightTextColor(R.color.c5353ff)
                } else {
                    leftRightTextView5.setRightText("${item.set} $title4")
                    leftRightTextView5.setRightTextColor(R.color.c_333)
                }

            }
        }
    }

    override fun setupAdapter() {
        recyclerView.adapter = adapter

        val headerBinding = HeadReportRemindBinding.inflate(layoutInflater)
        // Each radio sets the mode before getRemind, so the reload and the rows bound after it use
        // the new mode.
        headerBinding.rdbRemindDate.setOnClickListener {
            viewModel.mode = "1"
            viewModel.getRemind()
        }
        headerBinding.rdbRemindMile.setOnClickListener {
            viewModel.mode = "2"
            viewModel.getRemind()
        }
        // Reloads with whatever mode is already selected.
        headerBinding.tvSure.singleClick {
            viewModel.getRemind()
        }
        mTeamVB = headerBinding

        // Adding the header makes it adapter position 0, which shifts every record down by one.
        adapter.addHeaderView(headerBinding.root)
    }

    override fun initData() {
        mTeamVB.lrvChooseTeam.singleClick {
            // The chooser is started with isChoose set to false.
            teamLauncher.launch(Intent(this, ChooseTeamActivity::class.java).putExtra("isChoose", false))
        }

        binding.titleView.setOnClickListener {
            // Tapping the title view jumps back to the header.
            recyclerView.scrollToPosition(0)
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                when (recyclerView.layoutManager) {
                    is LinearLayoutManager -> {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                        // The first visible position is 0 while the header shows, and -1 when
                        // nothing is laid out. The title therefore appears only once a record row
                        // is the first visible item.
                        binding.titleView.isVisible = firstVisibleItemPosition > 0
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    override fun initViews() {
        findViewById<MToolbar>(R.id.toolbar).setTitle(getString(R.string.title_timing_reminder))

        // Both subscriptions are made before super.initViews and end with scopeProvider through
        // autoDispose.
        viewModel.toastObserver().autoDispose(scopeProvider).subscribe {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        viewModel.remindSubject.hide().autoDispose(scopeProvider).subscribe(RemindListConsumer(this))

        super.initViews()
    }


    companion object {
        const val INITIAL_INDEX = 0
    }
}
