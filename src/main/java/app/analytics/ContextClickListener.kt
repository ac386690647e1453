package app.analytics

import android.app.Activity
import android.content.Context
import android.view.View

/** A toolbar's back icon: closes the activity that shows the toolbar. */
class ContextClickListener(private val context: Context, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (context as? Activity)?.finish()
    }
}
