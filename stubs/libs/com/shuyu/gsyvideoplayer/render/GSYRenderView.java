/*
 * Part of the GSYVideoPlayer stand-in: the player's picture. It puts a TextureView into the
 * player's surface container, hands its surface to the video manager, and sizes it by the video's
 * size and the global GSYVideoType scale mode. No GL effects, screenshots or cover frames.
 */
package com.shuyu.gsyvideoplayer.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public class GSYRenderView {

    /** Supplies the manager whose video this view shows. */
    public interface Host {
        GSYVideoViewBridge getGSYVideoManager();
    }

    private VideoTextureView view;

    /** Replaces whatever the container holds with a new texture view for the host's video. */
    public void addView(Context context, ViewGroup container, Host host) {
        view = new VideoTextureView(context, host);
        container.removeAllViews();
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public View getShowView() {
        return view;
    }

    /** Lays the picture out again, e.g. after the scale mode or the video size changed. */
    public void requestLayout() {
        if (view != null) {
            view.requestLayout();
        }
    }

    private static final class VideoTextureView extends TextureView implements TextureView.SurfaceTextureListener {

        private final Host host;
        private Surface surface;

        VideoTextureView(Context context, Host host) {
            super(context);
            this.host = host;
            setSurfaceTextureListener(this);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            GSYVideoViewBridge manager = host.getGSYVideoManager();
            int videoW = manager == null ? 0 : manager.getVideoWidth();
            int videoH = manager == null ? 0 : manager.getVideoHeight();
            int type = GSYVideoType.getShowType();
            float ratio;
            if (type == GSYVideoType.SCREEN_TYPE_16_9) {
                ratio = 16f / 9f;
            } else if (type == GSYVideoType.SCREEN_TYPE_4_3) {
                ratio = 4f / 3f;
            } else if (videoW > 0 && videoH > 0) {
                ratio = (float) videoW / videoH;
            } else {
                ratio = 0;
            }
            if (type == GSYVideoType.SCREEN_MATCH_FULL || ratio == 0 || width == 0 || height == 0) {
                setMeasuredDimension(width, height);
                return;
            }
            boolean widerThanView = ratio > (float) width / height;
            // Fit inside the view, except SCREEN_TYPE_FULL, which covers it.
            if (widerThanView == (type != GSYVideoType.SCREEN_TYPE_FULL)) {
                setMeasuredDimension(width, Math.round(width / ratio));
            } else {
                setMeasuredDimension(Math.round(height * ratio), height);
            }
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            surface = new Surface(texture);
            host.getGSYVideoManager().setDisplay(surface);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            host.getGSYVideoManager().setDisplay(null);
            if (surface != null) {
                surface.release();
                surface = null;
            }
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }
    }
}
