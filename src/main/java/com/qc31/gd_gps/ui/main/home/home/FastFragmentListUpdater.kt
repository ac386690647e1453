package com.qc31.gd_gps.ui.main.home.home

import app.util2.MenuManager
import io.reactivex.rxjava3.functions.Consumer

/** Shows the chosen quick menus again once the car configuration (with the quick set) is loaded. */
class FastFragmentListUpdater(private val fragment: FastFragment) : Consumer<Any?> {
    override fun accept(value: Any?) {
        fragment.adapter.setList(ArrayList(MenuManager.selectedMenus))
    }
}
