package app.util2

import com.qc31.gd_gps.entity.MenuNo

/** Orders menus by their sort number (MenuNo.no), the order of the menu groups on screen. */
class MenuNoComparator : Comparator<MenuNo> {
    override fun compare(a: MenuNo, b: MenuNo): Int = a.no.compareTo(b.no)
}
