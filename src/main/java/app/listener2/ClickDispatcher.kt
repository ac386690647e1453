package app.listener2

import android.content.Context
import android.content.Intent
import android.os.SystemClock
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
import java.util.concurrent.atomic.AtomicReference
import app.listener2.i0_2
import app.listener2.r_2
import app.listener2.s_2
import app.welcome.b0_2
import app.welcome.c0_2

import androidx.concurrent.futures.CallbackToFutureAdapter
// type selects which of the bundled callbacks runs; target and extra are its captured values
class ClickDispatcher(
    val target: Any,
    val extra: Any,
    val type: Int
) : CallbackToFutureAdapter.Resolver<Any?>, b0_2, OnItemClickListener {
    /**
     * Type 1 hands target on as Z1.b_2 and every other type as p.k_2; a target of any other class
     * throws ClassCastException here.
     */
    override fun a(value: c0_2) {
        when (type) {
            1 -> {
                val source = target as Z1.b_2
                val l = extra as b0_2
                l.a(source)
            }
            else -> {
                val source = target as p.k_2
                val l = extra as b0_2
                l.a(source)
            }
        }
    }

    /**
     * Returns a label string for the pending completion. Type 0 schedules the work, and any other
     * type stores the completer in extra for later use.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        when (type) {
            0 -> {
                target as s_2
                // The start time is taken before the task is queued on target.d.
                val startTime = SystemClock.elapsedRealtime()
                val ctx = target.d
                ctx.execute(r_2(target, extra as Context, ctx, 1, completer, startTime))
                return "CameraX initInternal"
            }
            else -> {
                target as i0_2
                (extra as AtomicReference<Any?>).set(completer)
                // The target's hash code tells apart labels from separate recreation requests.
                return "SurfaceRequest-surface-recreation(" + target.hashCode() + ")"
            }
        }
    }

    /**
     * Type 4 opens the POI search, type 5 toggles an admin entry, and any other type selects a
     * time slot.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        when(type){
            4->{
                val listener=target as NavigationAdapter
                val recyclerAdapterListener= listener.itemListener

                // Nothing happens when the adapter has no itemListener.
                recyclerAdapterListener?.let {
                    val bean=(extra as NavigationEntity).listBeans[position] as ListBean
                    val navigationAdapter = it.adapter as NavigationAdapter
                    val activity = it.activity as NavigationActivity
                    activity.startActivity(
                        Intent(navigationAdapter.context, NavigationPoiActivity::class.java)
                            .putExtra("keyWord", bean.name)
                    )

                }
            }
            5->{
                val adminChildAdapter=target as AdminChildAdapter
                val admin=adminChildAdapter.data[position]
                // The choice is flipped first, so the listener receives the new state.
                admin.isChoose=!admin.isChoose
                val rightAdapter = extra as AdminRightAdapter
                rightAdapter.listener(1,admin,admin.isChoose)

                rightAdapter.notifyDataSetChanged()
            }
            else->{
                target as ChooseTimeAdapter
               // selectedIndex is set before the refresh so the rebound rows show the new
               // selection.
               target.selectedIndex=position
                target.notifyDataSetChanged()

                (extra as RegionCarsActivity).viewModel.selectTime(position)
            }
        }
    }

}
