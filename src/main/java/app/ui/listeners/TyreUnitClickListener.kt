package app.ui.listeners

import android.view.View

/**
 * Hands the tyre popup's chosen pressure unit and temperature scale to the screen, then closes the
 * popup (ClickHandler kind 0).
 */
class TyreUnitClickListener(
    private val result: TwoArgAction,
    private val adapter: TyreAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        result.invoke(adapter.unitType, adapter.celsius)
        adapter.dismiss()
    }
}
