package app.listener2

import android.content.Intent
import android.view.View
import app.navigation.ListBean
import app.navigation.NavigationEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.amap.maplib.navigation.NavigationActivity
import com.qc31.amap.maplib.navigation.NavigationAdapter
import com.qc31.amap.maplib.navigation.NavigationPoiActivity

/** Opens the POI search for the place type tapped in a navigation section (ClickDispatcher type 4). */
class PoiSearchOpener(val listener: NavigationAdapter, val section: NavigationEntity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val recyclerAdapterListener = listener.itemListener
        // Nothing happens when the adapter has no itemListener.
        recyclerAdapterListener?.let {
            val bean = section.listBeans[position] as ListBean
            val navigationAdapter = it.adapter as NavigationAdapter
            val activity = it.activity as NavigationActivity
            activity.startActivity(
                Intent(navigationAdapter.context, NavigationPoiActivity::class.java)
                    .putExtra("keyWord", bean.title)
            )
        }
    }
}
