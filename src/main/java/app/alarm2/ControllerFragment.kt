/*
 * Presents the controller buttons and a sound seek bar, each wired to a listener that carries this
 * fragment and a numeric code. State lives in ControllerViewModel. Whenever its resultLiveData
 * emits, refreshState repaints the light and wiper selection and the locked and unlocked panels
 * from the current channel's ActionData. bindViews also calls refreshState once, so the first
 * screen reflects the model before any result arrives.
 */
package app.alarm2

import android.view.View
import androidx.fragment.app.viewModels
import fortify.SeekBarListener
import com.qc31.gd_gps.databinding.FragControllerBinding

class ControllerFragment: BasePresenter<FragControllerBinding>(ControllerFragmentInflater.INFLATER){
  /**
   * viewModels scopes the model to this fragment, so it survives configuration changes but is not
   * shared with other fragments.
   */
  private val controllerViewModel by viewModels<ControllerViewModel>()

  override fun initView(){
    controllerViewModel.apply {
      // The fragment is the lifecycle owner, so updates stop once it is destroyed; the emitted
      // Boolean itself is ignored.
      resultLiveData.observe(this@ControllerFragment) { refreshState() }
    }
  }

  override fun loadData(){
    // The number is the code each button hands to ControlClickListener; codes are not in
    // layout order, so moving a view means moving its code too.
    binding.dragViewBottom.setOnClickListener(ControlClickListener(this,0))
    binding.dragViewCenter.setOnClickListener(ControlClickListener(this,9))
    binding.dragViewTop.setOnClickListener(ControlClickListener(this,10))
    binding.dragViewRight.setOnClickListener(ControlClickListener(this,11))
    binding.dragViewLeft.setOnClickListener(ControlClickListener(this,12))
    binding.focusFarImage.setOnClickListener(ControlClickListener(this,13))
    binding.focusNearImage.setOnClickListener(ControlClickListener(this,1))
    binding.irisCloseImage.setOnClickListener(ControlClickListener(this,2))
    binding.irisOpenImage.setOnClickListener(ControlClickListener(this,3))
    binding.zoomOutImage.setOnClickListener(ControlClickListener(this,4))
    binding.zoomInImage.setOnClickListener(ControlClickListener(this,5))
    binding.lightImage.setOnClickListener(ControlClickListener(this,6))
    binding.wiperSwitchImage.setOnClickListener(ControlClickListener(this,7))
    binding.wiperImage.setOnClickListener(ControlClickListener(this,8))
    binding.sound.setOnSeekBarChangeListener(SeekBarListener(this,4))

  }
  override fun bindViews(view: View){
    refreshState()
  }
  override fun refresh(){
  }
  fun getViewModel():ControllerViewModel=controllerViewModel
  //刷新控制状态
  fun refreshState() {
    //获取通道的光的状态   和雨刷的状态
    val actionData= controllerViewModel.actionData
    binding.apply {
      // Only a value of exactly 1 marks a view selected. Both wiper views mirror the same wiper
      // flag.
      lightImage.isSelected=actionData.light==1
      wiperImage.isSelected=actionData.wiper==1
      wiperSwitchImage.isSelected=actionData.wiper==1
      // The main layouts switch between INVISIBLE and VISIBLE, which keeps their space, while the
      // extra layouts switch to GONE and collapse.
      unlockedLayout.visibility=if (controllerViewModel.isLocked) View.INVISIBLE else View.VISIBLE
      unlockedExtraLayout.visibility=if (controllerViewModel.isLocked) View.GONE else View.VISIBLE
      lockedLayout.visibility=if(controllerViewModel.isLocked)View.VISIBLE else View.INVISIBLE
      lockedExtraLayout.visibility=if(!controllerViewModel.isLocked)View.GONE else View.VISIBLE
    }
  }
}
