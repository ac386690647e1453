/*
 * Pairs a FrameLayout root with the standard video player view it holds; the constructor stores
 * both, and getRoot returns the root so the caller can attach it.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import androidx.viewbinding.ViewBinding;

public final class VideoPlayerBinding implements ViewBinding {
    public final FrameLayout root;
    public final StandardGSYVideoPlayer videoPlayer;

    public VideoPlayerBinding(FrameLayout root, StandardGSYVideoPlayer videoPlayer) {
        this.root = root;
        this.videoPlayer = videoPlayer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
