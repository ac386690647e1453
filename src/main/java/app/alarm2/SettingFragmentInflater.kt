/*
 * Builds FragSettingBinding from fragment_setting by requiring six RadioButtons by ID. It throws a
 * NullPointerException naming the first missing resource, and the root must be a CardView or the
 * cast fails.
 */
package app.alarm2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.cardview.widget.CardView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.FragSettingBinding

class SettingFragmentInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragSettingBinding {
  override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragSettingBinding{
    // As in the other inflaters, the view is inflated unattached and added by hand, so
    // attachToParent true with a null group throws at the !!.
    val view = inflater.inflate(R.layout.fragment_setting, group, false)
    if(attachToParent){
      group!!.addView(view)
    }
    val normalBadge=normalBadgeStrict(view)
    val normalBadge1=normalBadge1Strict(view)
    // Badge 3 is looked up before badge 2, so when both are missing the error names badge 3.
    val normalBadge3=normalBadge3Strict(view)
    val normalBadge2=normalBadge2Strict(view)
    val normalBadge4=normalBadge4Strict(view)
    val normalBadge5=normalBadge5Strict(view)
    // Arguments are positional and all are RadioButtons, so this order, with 3 before 2, must
    // match the binding constructor's parameters. Swapping them still compiles but binds each
    // field to the other button.
    return FragSettingBinding(view as CardView,normalBadge,normalBadge1,normalBadge3,normalBadge2,normalBadge4,normalBadge5)
  }

  /**
   * Each helper differs only in its ID. findViewById searches the whole inflated tree, and a view
   * of another class under the ID fails the RadioButton cast.
   */
  private fun normalBadgeStrict(view:View):RadioButton{
    val id = R.id.id_function_normal_badge
    val radioButton=view.findViewById<RadioButton>(id)
    return if (radioButton == null) {throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")}else radioButton
  }
  private fun normalBadge1Strict(view:View):RadioButton{
    val id = R.id.id_function_normal_badge_1
    val radioButton=view.findViewById<RadioButton>(id)
    return if (radioButton == null) {throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")}else radioButton
  }
  private fun normalBadge3Strict(view:View):RadioButton{
    val id = R.id.id_function_normal_badge_3
    val radioButton=view.findViewById<RadioButton>(id)
    return if (radioButton == null) {throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")}else radioButton
  }
  //#id_function_normal_badge_2
  private fun normalBadge2Strict(view:View):RadioButton{
    val id = R.id.id_function_normal_badge_2
    val radioButton=view.findViewById<RadioButton>(id)
    return if (radioButton == null) {throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")}else radioButton
  }
  private fun normalBadge4Strict(view:View):RadioButton{
    val id = R.id.id_function_normal_badge_4
    val radioButton=view.findViewById<RadioButton>(id)
    return if (radioButton == null) {throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")}else radioButton
  }
  private fun normalBadge5Strict(view:View):RadioButton{
    val id = R.id.id_function_normal_badge_5
    val radioButton=view.findViewById<RadioButton>(id)
    return if (radioButton == null) {throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")}else radioButton
  }
  /**
   * The class has no state, so one shared instance serves every inflation.
   */
  companion object {
    val INFLATER=SettingFragmentInflater()
  }
}
