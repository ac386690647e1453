package app.care

import androidx.fragment.app.Fragment
import com.qc31.gd_gps.entity.MenuNo

/** A quick-menu entry of a home tab: opens its key's screen as MenuItemLauncher does. */
class MenuLauncher(val fragment: Fragment, val item: MenuNo, val mode: Int) {
    fun launch() = MenuItemLauncher(fragment.requireActivity(), item.key, mode).launch()
}
