package app.listener

import com.qc31.gd_gps.entity.MenuNo

/** Told which menu cell of the all-menus page was tapped. */
fun interface MenuClickCallback {
    fun onClick(menu: MenuNo)
}
