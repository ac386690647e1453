package app.region

import android.content.Context
import android.widget.PopupWindow

/**
 * The popup the region and POI pickers show after the checked ids are saved; [poi] tells the
 * POI list (true) from the region list (false).
 */
class SearchAdapter(context: Context, val poi: Boolean) : PopupWindow(context)
