package app.realvideo

import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.R
import io.reactivex.rxjava3.functions.Consumer

/**
 * RealPlayFragment's streams. kind 0: a TalkState; 1: the microphone image (a drawable id); 2: a
 * talk toast; 3: the talk was closed; 4: the view model's toast and loading state.
 */
class RealPlayConsumer(private val fragment: RealPlayFragment, private val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                val b = RealPlayFragment.requireBinding(fragment)
                val state = t as TalkState
                b.tvTalk.isSelected = state == TalkState.TALKING
                when (state) {
                    TalkState.TALKING -> b.tvAudio.setText(R.string.talk_talking)
                    TalkState.CONNECTING -> b.tvAudio.setText(R.string.talk_connecting)
                    TalkState.CLOSED -> b.tvAudio.setText(R.string.talk_closed)
                    TalkState.ERROR -> b.tvAudio.text = TalkManager.errorMessage
                }
            }

            1 -> RealPlayFragment.requireBinding(fragment).ivAudio.setImageResource(t as Int)

            2 -> fragment.showToastMessage(t as String)

            3 -> RealPlayFragment.resetControls(fragment)

            else -> fragment.handleToast(t as ToastEntity)
        }
    }
}
