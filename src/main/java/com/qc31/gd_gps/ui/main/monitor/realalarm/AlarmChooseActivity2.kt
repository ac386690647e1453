/*
 * Lets the user pick alarm types. It reads the "other", "type" and "data" extras, clears isChoose
 * on the chosen list in AlarmSelector.instance, marks the ids given in "data", and shows the
 * result in AlarmTypeAdapter2. isOther selects activeAlarmSubs or alarmSubs for every
 * AlarmSelector call, so it is set before any of them. The title and subtitle show as selected
 * when all or none of the items are chosen. Clicks on title, subtitle, footer and icon share one
 * AlarmChooseClickListener type, told apart by codes 0 to 3, and search input goes to
 * AlarmChooseSearchHandler.
 */
package com.qc31.gd_gps.ui.main.monitor.realalarm

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.alarm.ui.AlarmChooseClickListener
import app.alarm.ui.SubAlarm2Inflater
import analysis.ui.ComponentFactory
import app.base.ToolbarActivity
import app.binding3.FormBinding
import app.choose.AlarmChooseSearchHandler
import app.choose.AlarmEmptyViewFactory
import app.di.ViewUtils
import app.dispatch.AlarmSubClickListener
import app.dispatch2.AlarmChooseToolbarCallback
import app.util2.AlarmSelector
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R

class AlarmChooseActivity2 : ToolbarActivity<FormBinding>(SubAlarm2Inflater) {
    /**
     * The adapter getter casts this value to AlarmTypeAdapter2, so it must be of that type or any
     * use of adapter throws.
     */
    val typeAdapter by lazy(ComponentFactory(22))
    val emptyView by lazy(AlarmEmptyViewFactory(this, 28))

    //是否是其他功能下面的
    var isOther: Boolean = false
    var isType: Boolean = false
    override fun initViews() {
        // form.xml holds a toolbar for each screen that shows it; this one keeps its own.
        com.qc31.baselibrary.utils.ToolbarHelper.showOnly(this, R.id.toolbar)
        val toolbar = findViewById<MToolbar>(R.id.toolbar)
        toolbar.setTitleRes(R.string.title_alarm_type)
        toolbar.getActionView().setText(R.string.text_sure)
        toolbar.getActionView().visibility = View.VISIBLE
        toolbar.callback =
            AlarmChooseToolbarCallback(this)
        // These extras are read before the AlarmSelector calls below, which all depend on isOther.
        isOther = intent.getBooleanExtra("other", false)
        isType = intent.getBooleanExtra("type", false)
        binding.list.setLayoutManager(LinearLayoutManager(this))
        binding.list.setAdapter(adapter)
        adapter
            .setEmptyView(emptyView as View)
        // A missing "data" extra becomes an empty string, so the block below always runs and the
        // choices are reset even when no ids are passed.
        var dataExtra = intent.getStringExtra("data")
        if (dataExtra == null) {
            dataExtra = ""
        }
        dataExtra?.let { ids ->
            //重新设置值 初始化选中状态为false
            if (isOther) AlarmSelector.instance.activeAlarmSubs
                .forEach {
                    it.isChoose = false
                }
            else AlarmSelector.instance.alarmSubs.forEach {
                it.isChoose = false
            }

            val selected = AlarmSelector.instance.selectByIds(ids, isOther)

            // Runs after selectByIds so it collects the marks just set.
            AlarmSelector.instance.collectCheckedIds(isOther)

            adapter.setList(selected)




            // The title is selected only when every item is chosen, and the subtitle only when
            // none is.
            binding.title.setSelected(
                AlarmSelector.instance.allChosen(isOther)
            )
            binding.subtitle.setSelected(
                AlarmSelector.instance.noneChosen(
                    isOther
                )
            )
        }
    }

    override fun initData() {
        // DEFAULT_INT is 0, so title, subtitle, footer and icon pass codes 0, 1, 2 and 3.
        binding.title.setOnClickListener(
            AlarmChooseClickListener(
                this, DEFAULT_INT
            )
        )
        binding.subtitle.setOnClickListener(
            AlarmChooseClickListener(
                this, 1
            )
        )
        binding.footer.setOnClickListener(
            AlarmChooseClickListener(
                this, 2
            )
        )
        binding.icon.setOnClickListener(
            AlarmChooseClickListener(
                this, 3
            )
        )
        ViewUtils.onTextChanged(
            binding.input,
            AlarmChooseSearchHandler(
                this
            )
        )
        adapter.setOnItemClickListener(AlarmSubClickListener(this))
    }


    /**
     * Casts on each access rather than caching, so it always reflects typeAdapter.
     */
    val adapter: AlarmTypeAdapter2
        get() = typeAdapter as AlarmTypeAdapter2

    companion object {
        const val DEFAULT_INT = 0
    }
}
