/*
 * One Rx consumer class serves all four TalkFragment subscriptions, and its integer type decides
 * how each item is read. Type 0 maps a TalkState to status text and the playing flag, and type 1
 * sends a close on any emission. Type 2 takes an image resource id, and any other type shows the
 * item as a toast string. Every UI branch goes through TalkFragment.requireBinding, so items must
 * arrive while the fragment's binding is set.
 */
package app.alarm2

import app.realvideo.TalkManager
import app.realvideo.TalkState
import com.qc31.gd_gps.R
import io.reactivex.rxjava3.functions.Consumer

class ResultConsumer(private val fragment: TalkFragment, private val type: Int): Consumer<Any> {
    override fun accept(t: Any) {
        when (type) {
            0 -> when (t as TalkState) {
                // The onEnd callback runs before playing turns true, so it still observes the old
                // flag value.
                TalkState.TALKING -> {
                    TalkFragment.requireBinding(fragment).talkStatus.setText(R.string.talk_talking)
                    fragment.onEnd()
                    fragment.playing = true
                }
                TalkState.CONNECTING -> TalkFragment.requireBinding(fragment).talkStatus.setText(R.string.talk_connecting)
                TalkState.CLOSED -> {
                    TalkFragment.requireBinding(fragment).talkStatus.setText(R.string.talk_closed)
                    fragment.playing = false
                }
                TalkState.ERROR -> {
                    TalkFragment.requireBinding(fragment).talkStatus.text = TalkManager.errorMessage
                    // After an error the message stays for 3000 ms, and then refresh resets the
                    // mic image and sends a close.
                    TalkFragment.requireBinding(fragment).talkStatus.postDelayed({ fragment.refresh() }, 3000L)
                }
                else -> {}
            }
            1 -> {
                // The emitted item is ignored; only the arrival of an emission matters here.
                TalkManager.sendClose()
            }
            2 -> with (fragment) {
                TalkFragment.requireBinding(this).apply { talkImage.setImageResource(t as Int) }
            }
            else -> fragment.showToastMessage(t as String)
        }
    }
}
