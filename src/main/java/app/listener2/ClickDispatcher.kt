/*
 * Routes an item click in a quick-adapter list to one of several behaviours, chosen by the integer
 * type given at construction. target and extra are cast to the classes each behaviour expects.
 * Type 4 opens the POI navigation screen for the clicked entry, type 5 delegates to
 * AdminToggleClickListener, and every other value delegates to RegionTimeClickListener. If type
 * and the argument classes do not match, the cast throws ClassCastException when the click
 * happens, not when the dispatcher is built.
 */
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
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import com.qc31.gd_gps.ui.main.report.region.AdminChildAdapter
import com.qc31.gd_gps.ui.main.report.region.AdminRightAdapter
import com.qc31.gd_gps.ui.main.report.region.RegionCarsActivity

// type selects which of the bundled callbacks runs; target and extra are its captured values
class ClickDispatcher(
    val target: Any,
    val extra: Any,
    val type: Int
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        when(type){
            4->{
                val listener=target as NavigationAdapter
                val recyclerAdapterListener= listener.itemListener

                // When the NavigationAdapter has no itemListener, the click does nothing.
                recyclerAdapterListener?.let {
                    // position indexes extra's listBeans directly, so that list must be in the
                    // same order as the adapter rows.
                    val bean=(extra as NavigationEntity).listBeans[position] as ListBean
                    val navigationAdapter = it.adapter as NavigationAdapter
                    val activity = it.activity as NavigationActivity
                    // The clicked entry's title goes to NavigationPoiActivity under the "keyWord"
                    // extra.
                    activity.startActivity(
                        Intent(navigationAdapter.context, NavigationPoiActivity::class.java)
                            .putExtra("keyWord", bean.title)
                    )

                }
            }
            // A new delegate is built on every click, so no state is kept between clicks.
            5-> AdminToggleClickListener(target as AdminChildAdapter, extra as AdminRightAdapter).onItemClick(adapter, view, position)
            else-> RegionTimeClickListener(target as ChooseTimeAdapter, extra as RegionCarsActivity).onItemClick(adapter, view, position)
        }
    }

}
