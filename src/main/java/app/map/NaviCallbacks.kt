/*
 * Receives navigation events from the AMap navigation component and acts on only four of them: a
 * start-up failure, the start of navigation, and a route calculation's success or failure each
 * close the shared loading dialog. Every other callback does nothing, and the custom view hooks
 * return null, so no custom views are supplied.
 */
package app.map

import android.view.View
import app.analytics.LoadingDialogHelper
import com.amap.api.navi.INaviInfoCallback
import com.amap.api.navi.model.AMapNaviLocation

class NaviCallbacks : INaviInfoCallback {
    override fun onInitNaviFailure() {
        val dialog = LoadingDialogHelper.dialog
        // The dialog may never have been created or may already be closed, so both cases are
        // checked before dismissing it.
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun onGetNavigationText(text: String) {}

    override fun onLocationChange(location: AMapNaviLocation?) {}

    override fun onArriveDestination(arrived: Boolean) {}

    override fun onArrivedWayPoint(index: Int) {}

    /**
     * Once navigation starts, loading is over.
     */
    override fun onStartNavi(type: Int) {
        val dialog = LoadingDialogHelper.dialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun onCalculateRouteSuccess(routeIds: IntArray) {
        val dialog = LoadingDialogHelper.dialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun onCalculateRouteFailure(code: Int) {
        val dialog = LoadingDialogHelper.dialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun onReCalculateRoute(type: Int) {}
    override fun onExitPage(type: Int) {}
    override fun onStrategyChanged(type: Int) {}
    override fun getCustomNaviBottomView(): View? = null
    override fun getCustomNaviView(): View? = null
    override fun getCustomMiddleView(): View? = null
    override fun onNaviDirectionChanged(type: Int) {}
    override fun onDayAndNightModeChanged(mode: Int) {}
    override fun onScaleAutoChanged(auto: Boolean) {}
    override fun onMapTypeChanged(type: Int) {}
    override fun onBroadcastModeChanged(mode: Int) {}
}
