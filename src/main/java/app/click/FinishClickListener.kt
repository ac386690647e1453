package app.click

import android.app.Activity
import android.view.View

/** Closes the screen when its back button is tapped (ClickDispatcher kind 10). */
class FinishClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
