/*
 * Takes the hourly point list, stops loading and formats each entry's time before showing it.
 */
package points

import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HourPoint
import app.dispatch.StringUtils
import app.rx.Consumer2
import app.util.ListUtils
import app.di.ViewUtils

class HourPointConsumer(private val presenter: PointPresenter) : Consumer2<ArrayList<HourPoint>?> {

    override fun accept(obj: ArrayList<HourPoint>?) {
        val list = obj!!;
        presenter.setLoading(false);
        // An empty list is shown first, so the placeholder clears old entries before
        // showEmptyOrToast decides.
        if (list.isEmpty()) {
            presenter.hourPlaceholder.show(list);
        }
        if (presenter.showEmptyOrToast(list, R.string.no_hour_point)) {
            return;
        }
        ListUtils.sortByTime(list);
        for (item in list) {
            // Hour labels become HH:00; after stripSuffix with "h", 7 becomes 07:00 and 15 becomes
            // 15:00.
            val time = ViewUtils.stripSuffix(item.time, "h", "")
            item.time = if (time.length > 1) {
                time + ":00";
            } else {
                StringUtils.concat("0",time,":00")
            }
            // Keeps characters from index 11 onward of the detail time.
            item.detail.time = item.detail.time.substring(11)
        }
        presenter.hourPlaceholder.show(list);
    }
}
