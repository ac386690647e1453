package app.care

/** One row of the home "more" list: its icon, its title, and whether a line is drawn under it. */
class MenuInfoBean(val icon: Int, val title: String, val isLine: Boolean)
