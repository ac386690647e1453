/*
 * A form that creates or renames a team and sets its cars. A missing "other" extra means add mode;
 * the team name and the comma-separated car ids arrive as extras. The car picker, opened through
 * launcher, returns a new id list, which showCarIds stores on the view model and shows as a count.
 * Clicks and the save result are handled by AddModifyTeamClickHandler objects.
 */
package com.qc31.gd_gps.ui.main.monitor.teammanager

import androidx.activity.viewModels
import app.di.ViewUtils
import autodispose2.AutoDispose.autoDisposable
import app.base.ToolbarActivity
import app.dispatch.StringUtils
import app.binding3.AddModifyTeamBinding
import app.log.AddModifyBindingInflater
import app.log.AddModifyTeamClickHandler
import app.log.AddModifyTeamViewModel
import app.locale.Logger
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R

import androidx.activity.result.contract.ActivityResultContracts
class AddModifyTeamActivity : ToolbarActivity<AddModifyTeamBinding>(AddModifyBindingInflater) {
    val viewModel: AddModifyTeamViewModel by viewModels()
    /**
     * registerForActivityResult has to run before the activity starts, which is why it is a
     * property initializer.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // The chosen cars come back as comma-separated ids; leaving the picker keeps the old ones.
        val data = result.data ?: return@registerForActivityResult
        showCarIds(data.getStringExtra("carId"))
    }

    override fun initViews() {
        // With no extra, false is negated, so the default is add mode.
        val add = !this.intent.getBooleanExtra("other", false)
        val title = getString(if (add) R.string.string_add_team else R.string.string_modify_team)
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)
        viewModel.observeToast().to(autoDisposable(scopeProvider))
            .subscribe { showToast(it) }
        showCarIds(intent.getStringExtra("carId"))
        viewModel.isAdd = add
        // A missing name becomes an empty string, so oldName and the text field are never null.
        viewModel.oldName = this.intent.getStringExtra("teamName").orEmpty()
        binding.teamNameView.setText(viewModel.oldName)
        viewModel.saveResult.observe(this) { AddModifyTeamClickHandler(this, 2)(it) }
    }

    override fun initData() {
        ViewUtils.onClick(binding.carCountView, AddModifyTeamClickHandler(this, 0))
        ViewUtils.onClick(binding.saveButton, AddModifyTeamClickHandler(this, 1))
    }

    /** Keeps the team's car ids and shows how many there are. */
    fun showCarIds(carIds: String?) {
        Logger.log("carIds================$carIds")
        viewModel.carId = carIds.orEmpty()
        val size =
            if (carIds.isNullOrEmpty()) 0 else carIds.split(",").size
        if (size == 0) {
            binding.carCountView.setText("")
        } else {
            binding.carCountView.setText(StringUtils.format(size, getString(R.string.string_car_count)))
        }
    }

    companion object {
        @JvmField
        val defaultFlag = 0
    }
}
