/*
 * Builds FragControllerBinding from fragment_controller by looking up each required child by ID.
 * It throws a NullPointerException naming the resource as soon as one is missing. Lookups run in a
 * fixed sequence, so the error reports the earliest absent view in invoke. One layout is only
 * checked and not stored. The helper results are then passed by position to the binding
 * constructor, whose parameter order they must match.
 */
package app.alarm2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.cardview.widget.CardView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.FragControllerBinding

class ControllerFragmentInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragControllerBinding {
  override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragControllerBinding{
    // Inflating unattached and adding the view by hand keeps view as the layout's own root, which
    // the CardView cast and the child lookups rely on. With attachToParent true, group must be
    // non-null or the !! throws.
    val view = inflater.inflate(R.layout.fragment_controller, group, false)
    if(attachToParent){
      group!!.addView(view)
    }
    // Field names do not follow the ID suffixes: irisOpenImage reads
    // fragment_controller_image_view, irisCloseImage reads image_view2, and so on up to
    // zoomOutImage at image_view9. Renaming a layout ID therefore means editing the matching
    // helper.
    val irisOpenImage=irisOpenImageStrict(view)
    val irisCloseImage=irisCloseImageStrict(view)
    val focusNearImage=focusNearImageStrict(view)
    val focusFarImage=focusFarImageStrict(view)
    val lightImage=lightImageStrict(view)
    val wiperImage=wiperImageStrict(view)
    val wiperSwitchImage=wiperSwitchImageStrict(view)
    val zoomInImage=zoomInImageStrict(view)
    val zoomOutImage=zoomOutImageStrict(view)
    // The LinearLayout helpers use fragment_controller_linear_layout through linear_layout5.
    // unlockedLayout takes the unsuffixed ID, and linear_layout2 belongs to controlLayout.
    val unlockedLayout=unlockedLayoutStrict(view)
    //只校验存在，绑定中不保留
    controlLayoutStrict(view)
    val unlockedExtraLayout=unlockedExtraLayoutStrict(view)
    val lockedLayout=lockedLayoutStrict(view)
    val lockedExtraLayout=lockedExtraLayoutStrict(view)
    val sound=soundStrict(view)
    val speedText=speedTextStrict(view)
    // Top, left, center, right and bottom map in that order to fragment_controller_view through
    // fragment_controller_view5.
    val dragViewTop=dragViewTopStrict(view)
    val dragViewLeft=dragViewLeftStrict(view)
    val dragViewCenter=dragViewCenterStrict(view)
    val dragViewRight=dragViewRightStrict(view)
    val dragViewBottom=dragViewBottomStrict(view)
    // Arguments are positional and several share a type, so swapping two ImageView or LinearLayout
    // entries still compiles but binds the wrong widget to each field.
    return FragControllerBinding(view as CardView,irisOpenImage,irisCloseImage,focusNearImage,focusFarImage,lightImage,wiperImage,wiperSwitchImage,zoomInImage,zoomOutImage,unlockedLayout,unlockedExtraLayout,lockedLayout,lockedExtraLayout,sound,speedText,dragViewTop,dragViewLeft,dragViewCenter,dragViewRight,dragViewBottom)
  }

  /**
   * Each Strict helper returns the view it finds or throws. getResourceName turns the numeric ID
   * into its package:type/name form for the message.
   */
  private fun irisOpenImageStrict(view:View):ImageView{
    val id = R.id.fragment_controller_image_view
    val imageView=view.findViewById<ImageView>(id)
    // findViewById searches the whole subtree of view, including view itself, so a matching ID
    // nested at any depth passes the check.
    return if (imageView == null) {throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")}else imageView
  }
  private fun irisCloseImageStrict(view:View):ImageView{
    val id = R.id.fragment_controller_image_view2
    val imageView=view.findViewById<ImageView>(id)
    return if (imageView == null) {throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")}else imageView
  }
  private fun focusNearImageStrict(view:View):ImageView{
    val id = R.id.fragment_controller_image_view3
    val imageView=view.findViewById<ImageView>(id)
    return if (imageView == null) {throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")}else imageView
  }
  private fun focusFarImageStrict(view:View):ImageView{
    val id = R.id.fragment_controller_image_view4
    val imageView=view.findViewById<ImageView>(id)
    return if (imageView == null) {throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")}else imageView
  }
  /**
   * ControllerFragment sets this view's isSelected from the current channel's light flag.
   */
  private fun lightImageStrict(view:View):ImageView{
    val id = R.id.fragment_controller_image_view5
    val imageView=view.findViewById<ImageView>(id)
    return if (imageView == null) {throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")}else imageView
  }
  /**
   * wiperImage and wiperSwitchImage use distinct IDs, but ControllerFragment drives both from the
   * same wiper flag.
   */
  private fun wiperImageStrict(view:View):ImageView{
    val id = R.id.fragment_controller_image_view6
    val imageView=view.findViewById<ImageView>(id)
    return if (imageView == null) {throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")}else imageView
  }
  private fun wiperSwitchImageStrict(view:View):ImageView{
    val id = R.id.fragment_controller_image_view7
    val imageView=view.findViewById<ImageView>(id)
    return if (imageView == null) {throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")}else imageView
  }
  private fun zoomInImageStrict(view:View):ImageView{
    val id = R.id.fragment_controller_image_view8
    val imageView=view.findViewById<ImageView>(id)
    return if (imageView == null) {throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")}else imageView
  }
  private fun zoomOutImageStrict(view:View):ImageView{
    val id = R.id.fragment_controller_image_view9
    val imageView=view.findViewById<ImageView>(id)
    return if (imageView == null) {throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")}else imageView
  }
  /**
   * If the ID belongs to a view of another class, the typed lookup fails with a ClassCastException
   * instead of reaching the null check.
   */
  private fun unlockedLayoutStrict(view:View):LinearLayout{
    val id = R.id.fragment_controller_linear_layout
    val linearLayout=view.findViewById<LinearLayout>(id)
    return if (linearLayout == null) {
      throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }else linearLayout
  }
  private fun controlLayoutStrict(view:View):LinearLayout{
    val id = R.id.fragment_controller_linear_layout2
    val linearLayout=view.findViewById<LinearLayout>(id)
    return if (linearLayout == null) {
      throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }else linearLayout
  }
  private fun unlockedExtraLayoutStrict(view:View):LinearLayout{
    val id = R.id.fragment_controller_linear_layout3
    val linearLayout=view.findViewById<LinearLayout>(id)
    return if (linearLayout == null) {
      throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }else linearLayout
  }
  private fun lockedLayoutStrict(view:View):LinearLayout{
    val id = R.id.fragment_controller_linear_layout4
    val linearLayout=view.findViewById<LinearLayout>(id)
    return if (linearLayout == null) {
      throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }else linearLayout
  }
  private fun lockedExtraLayoutStrict(view:View):LinearLayout{
    val id = R.id.fragment_controller_linear_layout5
    val linearLayout=view.findViewById<LinearLayout>(id)
    return if (linearLayout == null) {
      throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }else linearLayout
  }
  /**
   * The sound bar is matched by the seekBar ID and must be an AppCompatSeekBar; ControllerFragment
   * attaches a SeekBarListener to it.
   */
  private fun soundStrict(view:View):AppCompatSeekBar{
    val id = R.id.seekBar
    val seekBar=view.findViewById<AppCompatSeekBar>(id)
    return if (seekBar == null) {
      throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }else seekBar
  }
  /**
   * speedText is read from fragment_controller_text_view, the only TextView lookup in this class.
   */
  private fun speedTextStrict(view:View):TextView{
    val id = R.id.fragment_controller_text_view
    val textView=view.findViewById<TextView>(id)
    return if (textView == null) {
      throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }else textView
  }
  private fun dragViewTopStrict(view:View):View{
    val id = R.id.fragment_controller_view
    val child=view.findViewById<View>(id)
    return if (child == null) {
      throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }else child
  }
  private fun dragViewLeftStrict(view:View):View{
    val id = R.id.fragment_controller_view2
    val child=view.findViewById<View>(id)
    return if (child == null) {
      throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }else child
  }
  private fun dragViewCenterStrict(view:View):View{
    val id = R.id.fragment_controller_view3
    val child=view.findViewById<View>(id)
    return if (child == null) {
      throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }else child
  }
  private fun dragViewRightStrict(view:View):View{
    val id = R.id.fragment_controller_view4
    val child=view.findViewById<View>(id)
    return if (child == null) {
      throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }else child
  }
  private fun dragViewBottomStrict(view:View):View{
    val id = R.id.fragment_controller_view5
    val child=view.findViewById<View>(id)
    return if (child == null) {
      throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }else child
  }
  /**
   * The class has no fields, so one shared instance serves every inflation; ControllerFragment
   * passes it to BasePresenter.
   */
  companion object {
    val INFLATER=ControllerFragmentInflater()
  }
}
