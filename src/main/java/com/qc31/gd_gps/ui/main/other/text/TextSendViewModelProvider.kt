/*
 * Supplies the activity's view-model factory, store or creation extras by code, the three inputs a
 * view-model lookup needs.
 */
package com.qc31.gd_gps.ui.main.other.text

class TextSendViewModelProvider(
    val activity: TextSendActivity,
    val action: Int
) : () -> Any {
    override fun invoke(): Any = when (action) {
        0 -> activity.defaultViewModelProviderFactory
        1          -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
