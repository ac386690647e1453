/*
 * Builds a FragChannelBinding from fragment_channel and fails fast with a NullPointerException
 * that names the resource when the list is absent. The root must be a CardView or the cast throws.
 */
package app.alarm2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.FragChannelBinding

class ChannelFragmentInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragChannelBinding {
  override fun invoke(inflater:LayoutInflater, group:ViewGroup?, attachToParent:Boolean):FragChannelBinding{
    // Inflating unattached and adding the view by hand keeps view as the layout's own root; with
    // attachToParent true, group must be non-null or the !! throws.
    val view = inflater.inflate(R.layout.fragment_channel, group, false)
    if(attachToParent){
      group!!.addView(view)
    }
    val id = R.id.list
    val list = view.findViewById<RecyclerView>(id)
    if (list == null) throw NullPointerException("Missing required view with ID: ${(view.resources.getResourceName(id))}")else {
      return FragChannelBinding(view as CardView,list)
    }
  }
  companion object {
    val INFLATER=ChannelFragmentInflater()
  }
}
