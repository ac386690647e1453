/*
 * Inflates activity_simple_mode and builds a SimpleModeBinding by finding each required child by
 * id in a fixed order. The labeled do-while(false) runs once and serves as a block that any
 * missing view breaks out of, leaving id set to the id that was not found. After the block the
 * code throws NullPointerException naming that resource, so callers get either a complete binding
 * or an exception. Some views, such as contentContainer, ivVehicle, mine_image_view3 and
 * activity_cars_mode_text_view, are required to exist but are not passed to the binding.
 */
package app.vehicle

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding3.SimpleModeBinding
import app.util.ViewBindings
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.MineItemView
import com.qc31.gd_gps.custom.SearchCarEditText

object SimpleModeBindingInflater : (LayoutInflater) -> SimpleModeBinding {
   override fun invoke(inflater: LayoutInflater): SimpleModeBinding {
      // Inflated with no parent and not attached, so the caller decides where the root view goes.
      val view = inflater.inflate(R.layout.activity_simple_mode, null, false)
      // id needs a value before the block because it is read after the block once a lookup fails.
      var id = R.id.activity_cars_mode_drawer_layout
      // Each required child is looked up in turn; the first missing one ends the lookup
      missingId@ do {
         id = R.id.activity_cars_mode_drawer_layout
         // A null result from the lookup jumps past the return to the throw, with id still naming
         // this view.
         val drawerLayout = ViewBindings.findChildViewById(id, view) as DrawerLayout? ?: break@missingId
         id = R.id.searchEdit
         val searchEdit = ViewBindings.findChildViewById(id, view) as SearchCarEditText? ?: break@missingId
         id = R.id.contentContainer
         ViewBindings.findChildViewById(id, view) as FrameLayout? ?: break@missingId
         id = R.id.ivLoading
         val imageView1 = ViewBindings.findChildViewById(id, view) as ImageView? ?: break@missingId
         id = R.id.ivVehicle
         ViewBindings.findChildViewById(id, view) as ImageView? ?: break@missingId
         id = R.id.mine_image_view3
         ViewBindings.findChildViewById(id, view) as ImageView? ?: break@missingId
         id = R.id.ivSmooth
         val imageView2 = ViewBindings.findChildViewById(id, view) as ImageView? ?: break@missingId
         id = R.id.activity_simple_mode_linear_layout
         val linearLayout = ViewBindings.findChildViewById(id, view) as LinearLayout? ?: break@missingId
         id = R.id.itemView1
         val mineItem1 = ViewBindings.findChildViewById(id, view) as MineItemView? ?: break@missingId
         id = R.id.itemView2
         val mineItem2 = ViewBindings.findChildViewById(id, view) as MineItemView? ?: break@missingId
         id = R.id.itemView3
         val mineItem3 = ViewBindings.findChildViewById(id, view) as MineItemView? ?: break@missingId
         id = R.id.itemView4
         val mineItem4 = ViewBindings.findChildViewById(id, view) as MineItemView? ?: break@missingId
         id = R.id.itemView5
         val mineItem5 = ViewBindings.findChildViewById(id, view) as MineItemView? ?: break@missingId
         id = R.id.itemView6
         val mineItem6 = ViewBindings.findChildViewById(id, view) as MineItemView? ?: break@missingId
         id = R.id.itemView7
         val mineItem7 = ViewBindings.findChildViewById(id, view) as MineItemView? ?: break@missingId
         id = R.id.listview
         val recyclerView = ViewBindings.findChildViewById(id, view) as RecyclerView? ?: break@missingId
         id = R.id.reMenu0
         val relativeLayout1 = ViewBindings.findChildViewById(id, view) as RelativeLayout? ?: break@missingId
         id = R.id.reMenu1
         val relativeLayout2 = ViewBindings.findChildViewById(id, view) as RelativeLayout? ?: break@missingId
         id = R.id.activity_cars_mode_text_view
         ViewBindings.findChildViewById(id, view) as TextView? ?: break@missingId
         id = R.id.nameText
         val textView1 = ViewBindings.findChildViewById(id, view) as TextView? ?: break@missingId
         id = R.id.tvVin
         val textView2 = ViewBindings.findChildViewById(id, view) as TextView? ?: break@missingId
         // Arguments are positional and must stay in the order of the SimpleModeBinding
         // constructor; the root is cast to LinearLayout, so a different root type in the layout
         // throws ClassCastException.
         return SimpleModeBinding(
            view as LinearLayout, drawerLayout, searchEdit, imageView1, imageView2, linearLayout,
            mineItem1, mineItem2, mineItem3, mineItem4, mineItem5, mineItem6, mineItem7,
            recyclerView, relativeLayout1, relativeLayout2, textView1, textView2
         )
      } while (false)
      // getResourceName gives the full name in the form package:type/entry, so the message names
      // the missing view rather than a bare integer.
      val resourceName = view.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + resourceName)
   }
}
