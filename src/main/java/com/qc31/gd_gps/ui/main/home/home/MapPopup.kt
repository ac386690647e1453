package com.qc31.gd_gps.ui.main.home.home

import android.app.Activity
import android.widget.PopupWindow

/** The home screen's popup over the whole window; MainPopupProvider kind 1 builds it. */
class MapPopup(activity: Activity) : PopupWindow(activity)
