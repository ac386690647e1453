/*
 * Shows the push-to-talk screen and routes TalkManager's streams into it. The streams are talk
 * state, close signals, mic images and toast messages, and each one is handled by a ResultConsumer
 * with its own type number. AutoDispose ties each subscription to scopeProvider. The playing flag
 * that the consumer updates is what the talk button passes back to TalkManager.startTalk.
 * Detaching releases the audio player and stops the talk.
 */
package app.alarm2

import android.view.View
import audio.AudioStreamer
import app.binding3.FragTalkBinding
import app.player.ManagedVideoPlayer
import app.realvideo.TalkManager
import autodispose2.AutoDispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class TalkFragment(val onEnd: () -> Unit): BasePresenter<FragTalkBinding>(TalkBindingFactory) {

    /**
     * Set true on TALKING and false on CLOSED by ResultConsumer; it stays false until the first
     * TALKING state.
     */
    var playing: Boolean = false

    override fun loadData() {
        TalkManager.talkState.to(AutoDispose.autoDisposable(scopeProvider)).subscribe(ResultConsumer(this, 0))
        TalkManager.talkClosed.to(AutoDispose.autoDisposable(scopeProvider)).subscribe(ResultConsumer(this, 1))
        TalkManager.micImage.to(AutoDispose.autoDisposable(scopeProvider)).subscribe(ResultConsumer(this, 2))
        // Only the toast stream is moved to the main thread; the other three are consumed on
        // whatever thread emits them.
        TalkManager.toastMessages.observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(scopeProvider)).subscribe(ResultConsumer(this, 3))
    }
    override fun bindViews(view: View) {
        binding!!.talkButton.setOnClickListener {
            TalkManager.startTalk(playing)
        }
    }
    override fun initView() {
        binding!!.talkImage.setImageResource(AudioStreamer.iconIds[0])
    }

    override fun refresh() {
        // This guard lets the delayed refresh that follows an error exit quietly once the binding
        // is gone, instead of failing on the !!.
        binding ?: return
        binding!!.talkImage.setImageResource(AudioStreamer.iconIds[0])
        TalkManager.sendClose()
    }
    override fun onDetach() {
        super.onDetach()
        // The player is released by its key before stopTalk; when audioPlayer is null only
        // stopTalk runs.
        TalkManager.audioPlayer?.let { ManagedVideoPlayer.utils.releasePlayer(it.getKey()) }
        TalkManager.stopTalk()
    }

    companion object {
        @JvmStatic
        fun requireBinding(fragment: TalkFragment): FragTalkBinding {
            // Throws if the binding is null, so callers depend on the view still being bound.
            return fragment.binding!!
        }
    }
}
