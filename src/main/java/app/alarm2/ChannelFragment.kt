/*
 * Shows channels in a three-column grid and forwards each tapped position, unchanged, to the
 * host's selectChannel as the chosen channel.
 */
package app.alarm2

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.realvideo.RealVideoAction2
import com.qc31.gd_gps.databinding.FragChannelBinding
import com.qc31.gd_gps.ui.videos.real.ChannelAdapter

class ChannelFragment(private val host: RealVideoAction2) : BasePresenter<FragChannelBinding>(ChannelFragmentInflater.INFLATER){
  private val channelAdapter by lazy { ChannelAdapter() }
  override fun initView(){

  }

  override fun loadData(){
    // The listener goes on the same lazily created adapter that bindViews attaches, so the
    // relative order of loadData and bindViews does not matter.
    getAdapter().setOnItemClickListener { _, _, position -> host.selectChannel(position) }
  }

  override fun bindViews(view: View){
    binding.list.layoutManager = GridLayoutManager(requireContext(),3)
    binding.list.adapter = getAdapter()
  }

  override fun refresh(){

  }

  fun getAdapter(): ChannelAdapter=channelAdapter

  /** Plays the checked channels (the host's kind-0 action) after the panel's selection changes. */
  val onChannelsChanged: RealVideoAction2 get() = host
}
