package app.ui.listener

import android.content.Intent
import android.view.View
import app.util2.DictionaryCache
import com.qc31.gd_gps.ui.main.home.arrears.ArrearsInfoActivity
import com.qc31.gd_gps.ui.main.home.home.CareInfoActivity
import com.qc31.gd_gps.ui.main.home.home.MainActivity

/** The home screens' clicks of ClickRouter (ids 13 and 14), which the home screens use directly. */
class HomeClickRouter(val target: Any, val clickId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val owner = target
        when (clickId) {
            13 -> {
                owner as CareInfoActivity
                owner.finish()
            }
            14 -> {
                owner as MainActivity
                val intent = Intent(owner, ArrearsInfoActivity::class.java)
                DictionaryCache.statusOptions
                // The notice is put in DictionaryCache before startActivity, so it is already set
                // when ArrearsInfoActivity launches.
                DictionaryCache.arrearsNotice=owner.arrearsNotice
                owner.startActivity(intent)
            }
        }
    }
}
