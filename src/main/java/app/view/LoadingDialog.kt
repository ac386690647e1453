package app.view

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import com.qc31.gd_gps.R

/** The app's modal loading dialog (layout_dialog_loading): shown while a terminal is saved. */
class LoadingDialog(context: Context) : AppCompatDialog(context, R.style.loading_dialog) {
    init {
        setContentView(R.layout.layout_dialog_loading)
        setCancelable(false)
    }
}
