package app.alarm2

import android.view.View
import app.audio.TalkRecorder
import app.base.BaseBindingFragment
import app.binding3.FragTalkBinding
import app.player.ManagedVideoPlayer
import app.realvideo.TalkManager
import com.uber.autodispose.AutoDispose
import io.reactivex.android.schedulers.AndroidSchedulers

class TalkFragment(val onEnd: () -> Unit): BaseBindingFragment<FragTalkBinding>(TalkBindingFactory) {

    var playing: Boolean = false

    override fun loadData() {
        // Each stream is bound to scopeProvider through AutoDispose; the second argument picks the
        // ResultConsumer branch.
        TalkManager.talkState.to(AutoDispose.autoDisposable(scopeProvider)).subscribe(ResultConsumer(this, 0))
        TalkManager.talkClosed.to(AutoDispose.autoDisposable(scopeProvider)).subscribe(ResultConsumer(this, 1))
        TalkManager.micImage.to(AutoDispose.autoDisposable(scopeProvider)).subscribe(ResultConsumer(this, 2))
        // Only toast messages get observeOn(mainThread) here; the other three streams are consumed
        // on their emitting thread.
        TalkManager.toastMessages.observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(scopeProvider)).subscribe(ResultConsumer(this, 3))
    }
    override fun bindViews() {
        binding!!.talkButton.setOnClickListener {
            TalkManager.startTalk(playing)
        }
    }
    override fun initView(view: View) {
        binding!!.talkImage.setImageResource(TalkRecorder.VOLUME_ICONS[0])
    }

    override fun refresh() {
        // refresh can run from a delayed post after the view is gone, and the binding!! below
        // would throw.
        binding ?: return
        binding!!.talkImage.setImageResource(TalkRecorder.VOLUME_ICONS[0])
        TalkManager.sendClose()
    }
    override fun onDetach() {
        super.onDetach()
        // The player's talk session is closed only if an audio player exists, and before stopTalk.
        TalkManager.audioPlayer?.let { ManagedVideoPlayer.utils.closeTalk(it.key) }
        TalkManager.stopTalk()
    }

    companion object {
        @JvmStatic
        fun requireBinding(fragment: TalkFragment): FragTalkBinding {
            // Throws NullPointerException if called while binding is null.
            return fragment.binding!!
        }
    }
}
