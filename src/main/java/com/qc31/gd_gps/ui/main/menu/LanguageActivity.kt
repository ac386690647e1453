/*
 * Shows the available languages in a toolbar list, filled from LanguageManager.languages, with the
 * saved index marked as selected. The toolbar icon and item clicks each go to a handler built with
 * code 0.
 */
package com.qc31.gd_gps.ui.main.menu

import androidx.recyclerview.widget.LinearLayoutManager
import app.base.TypedBindingActivity
import com.qc31.gd_gps.databinding.ActivityToolbarListBinding
import app.callbacks.ActionClickListener
import app.callbacks.CallbackAdapter
import app.callbacks.ToolbarListBindingInflater
import app.locale.LanguageManager
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R

class LanguageActivity : TypedBindingActivity<ActivityToolbarListBinding>(ToolbarListBindingInflater, 0) {

    private val languageAdapter by lazy { LanguageAdapter() }

    override fun initViews() {
        super.initViews()
        com.qc31.baselibrary.utils.ToolbarHelper.showOnly(this, R.id.toolbar)
        findViewById<MToolbar>(R.id.toolbar).run {
            setTitleRes(R.string.menu_language)
            setIconClickListener(ActionClickListener(0))
        }
        recyclerBinding.listView.layoutManager = LinearLayoutManager(this)
        recyclerBinding.listView.adapter = languageAdapter
        languageAdapter.setNewInstance(LanguageManager.languages)
    }

    override fun initData() {
        // LanguageAdapter compares this value with each row's layout position, so it must be a
        // position in languages. An out-of-range index marks no row at all.
        languageAdapter.selectedPosition = LanguageManager.savedIndex
        languageAdapter.setOnItemClickListener(CallbackAdapter(0))
    }

    companion object {
        const val NONE = 0
    }
}
