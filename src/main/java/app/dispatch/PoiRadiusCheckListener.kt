package app.dispatch

import android.widget.RadioGroup
import com.qc31.amap.maplib.R
import com.qc31.amap.maplib.navigation.NavigationPoiActivity

/**
 * The radius buttons of the POI search (RadioCheckListener type 7): the checked one sets the radius
 * and the search runs again.
 */
class PoiRadiusCheckListener(private val activity: NavigationPoiActivity) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val navigationPoi = activity
        when (checkedId) {
            R.id.poiRdgOne -> navigationPoi.mRadius = 500
            R.id.poiRdgTwo -> navigationPoi.mRadius = 1000
            R.id.poiRdgThree -> navigationPoi.mRadius = 1500
            R.id.poiRdgFour -> navigationPoi.mRadius = 2000
            R.id.poiRdgFive -> navigationPoi.mRadius = 2500
            R.id.poiRdgSix -> navigationPoi.mRadius = 3000
        }
        // Before the first location and its city are known there is nothing to search around.
        if (!navigationPoi.hasPlace()) return
        // Searches with the current keyword, location and city; an unlisted id reuses the
        // previous radius.
        navigationPoi.mViewModel.searchPois(navigationPoi, navigationPoi.mKeyWord, navigationPoi.mLatlng, navigationPoi.mRadius, navigationPoi.mCity)
    }
}
