package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a RelativeLayout card. It exposes the user icon, a nested RelativeLayout video
 * container and a title TextView.
 */
public final class BannerCardBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView bcarUserIcon;
    public final RelativeLayout videoContainer;
    public final TextView titleText;

    public BannerCardBinding(
            RelativeLayout root,
            Button bcarChanneBtn,
            Banner bcarPrompsBanner,
            ImageView bcarUserIcon,
            RelativeLayout videoContainer,
            RelativeLayout bcarUserName,
            TextView titleText
    ) {
        this.root = root;
        this.bcarUserIcon = bcarUserIcon;
        this.videoContainer = videoContainer;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
