package app.vehicle

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils
import com.qc31.gd_gps.custom.MineItemView
import app.binding4.CarsBinding

/**
 * Builds CarsBinding from the inflated layout. Every listed child must be present, or no binding
 * is returned.
 */
object ActivityCarsModeInflater : Function1<LayoutInflater, CarsBinding> {
    override fun invoke(inflater: LayoutInflater): CarsBinding {
        // Inflated with no parent, so the layout root itself is returned. It is cast to
        // LinearLayout when the binding is built.
        val view = inflater.inflate(2131558448, null, false)
        // This must always hold the ID about to be looked up. Each assignment comes before its
        // lookup so that, after a break, it names the view that was missing.
        var id = 2131362103
        // Each required child is looked up in turn; the first one missing is reported by its ID
        do {
            // The block runs only once. Any break skips the return and goes to the throw below. A
            // child of the wrong class throws ClassCastException here instead.
            val drawerLayout = AppUtils.findChildView(2131362103, view) as DrawerLayout? ?: break
            id = 2131362377
            val imageView1 = AppUtils.findChildView(2131362377, view) as ImageView? ?: break
            id = 2131362383
            val imageView2 = AppUtils.findChildView(2131362383, view) as ImageView? ?: break
            id = 2131362409
            val imageView3 = AppUtils.findChildView(2131362409, view) as ImageView? ?: break
            id = 2131362410
            // The result is not kept. This view is only checked for presence, yet its absence
            // still aborts the binding, as with the other unassigned lookups.
            AppUtils.findChildView(2131362410, view) as ImageView? ?: break
            id = 2131362445
            val imageView4 = AppUtils.findChildView(2131362445, view) as ImageView? ?: break
            id = 2131362446
            val imageView5 = AppUtils.findChildView(2131362446, view) as ImageView? ?: break
            id = 2131362553
            AppUtils.findChildView(2131362553, view) as ImageView? ?: break
            id = 2131362477
            val imageView6 = AppUtils.findChildView(2131362477, view) as ImageView? ?: break
            id = 2131362504
            val imageView7 = AppUtils.findChildView(2131362504, view) as ImageView? ?: break
            id = 2131362605
            val linearLayout1 = AppUtils.findChildView(2131362605, view) as LinearLayout? ?: break
            id = 2131362619
            AppUtils.findChildView(2131362619, view) as LinearLayout? ?: break
            id = 2131362655
            AppUtils.findChildView(2131362655, view) as LinearLayout? ?: break
            id = 2131362656
            AppUtils.findChildView(2131362656, view) as RelativeLayout? ?: break
            id = 2131362665
            AppUtils.findChildView(2131362665, view) as LinearLayout? ?: break
            id = 2131362706
            val linearLayout2 = AppUtils.findChildView(2131362706, view) as LinearLayout? ?: break
            id = 2131363105
            val itemView1 = AppUtils.findChildView(2131363105, view) as MineItemView? ?: break
            id = 2131363106
            val itemView2 = AppUtils.findChildView(2131363106, view) as MineItemView? ?: break
            id = 2131363107
            val itemView3 = AppUtils.findChildView(2131363107, view) as MineItemView? ?: break
            id = 2131363109
            val itemView4 = AppUtils.findChildView(2131363109, view) as MineItemView? ?: break
            id = 2131363112
            val itemView5 = AppUtils.findChildView(2131363112, view) as MineItemView? ?: break
            id = 2131363113
            val itemView6 = AppUtils.findChildView(2131363113, view) as MineItemView? ?: break
            id = 2131363114
            val itemView7 = AppUtils.findChildView(2131363114, view) as MineItemView? ?: break
            id = 2131363488
            val recyclerView = AppUtils.findChildView(2131363488, view) as RecyclerView? ?: break
            id = 2131363528
            val relativeLayout1 = AppUtils.findChildView(2131363528, view) as RelativeLayout? ?: break
            id = 2131363531
            val relativeLayout2 = AppUtils.findChildView(2131363531, view) as RelativeLayout? ?: break
            id = 2131363533
            val relativeLayout3 = AppUtils.findChildView(2131363533, view) as RelativeLayout? ?: break
            id = 2131363781
            val imageView8 = AppUtils.findChildView(2131363781, view) as ImageView? ?: break
            id = 2131363816
            val textView1 = AppUtils.findChildView(2131363816, view) as TextView? ?: break
            id = 2131363817
            val textView2 = AppUtils.findChildView(2131363817, view) as TextView? ?: break
            id = 2131363818
            val textView3 = AppUtils.findChildView(2131363818, view) as TextView? ?: break
            id = 2131363819
            val textView4 = AppUtils.findChildView(2131363819, view) as TextView? ?: break
            id = 2131363820
            val textView5 = AppUtils.findChildView(2131363820, view) as TextView? ?: break
            id = 2131363821
            AppUtils.findChildView(2131363821, view) as TextView? ?: break
            id = 2131363862
            val textView6 = AppUtils.findChildView(2131363862, view) as TextView? ?: break
            id = 2131363926
            val imageView9 = AppUtils.findChildView(2131363926, view) as ImageView? ?: break
            id = 2131364016
            val textView7 = AppUtils.findChildView(2131364016, view) as TextView? ?: break
            id = 2131364044
            val textView8 = AppUtils.findChildView(2131364044, view) as TextView? ?: break
            id = 2131364211
            val textView9 = AppUtils.findChildView(2131364211, view) as TextView? ?: break
            id = 2131364379
            // Only a plain View is needed here, so a child of any class passes.
            val lineView: View = AppUtils.findChildView(2131364379, view) ?: break
            // A root that is not a LinearLayout throws ClassCastException here, not the
            // NullPointerException below.
            return CarsBinding(
                view as LinearLayout, drawerLayout,
                imageView1, imageView2, imageView3, imageView4, imageView5,
                imageView6, imageView7, linearLayout1, linearLayout2, itemView1,
                itemView2, itemView3, itemView4, itemView5, itemView6,
                itemView7, recyclerView, relativeLayout1, relativeLayout2,
                relativeLayout3, imageView8, textView1, textView2, textView3,
                textView4, textView5, textView6, imageView9, textView7,
                textView8, textView9, lineView
            )
        } while (false)
        // Reached only through a break. getResourceName turns the numeric ID into its resource
        // name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
