/*
 * Holds the views of one inflated welcome layout as final fields, so callers can reach them
 * without looking them up. The constructor only stores what it is given, and getRoot hands back
 * root for attaching to a window or parent. Instances come either from the constructor or from
 * inflate, which passes the inflater on to WelcomeBindingInflater.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.popup.WelcomeBindingInflater;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the welcome screen (R.layout.activity_welcome): the enter button, the banner, the
 * welcome image, the container and the countdown text.
 */
public final class BannerCardBinding implements ViewBinding {
    public final RelativeLayout root;
    public final Button enterButton;
    public final Banner banner;
    public final ImageView welcomeImage;
    public final RelativeLayout container;
    public final RelativeLayout noNetworkText;
    public final TextView titleText;

    public BannerCardBinding(
            RelativeLayout root,
            Button enterButton,
            Banner banner,
            ImageView welcomeImage,
            RelativeLayout container,
            RelativeLayout noNetworkText,
            TextView titleText
    ) {
        this.root = root;
        this.enterButton = enterButton;
        this.banner = banner;
        this.welcomeImage = welcomeImage;
        this.container = container;
        this.noNetworkText = noNetworkText;
        this.titleText = titleText;
    }

    /**
     * Creation and view lookup happen in WelcomeBindingInflater.INSTANCE; this method adds no
     * checks of its own, so any handling of missing views is whatever that object does.
     */
    public static BannerCardBinding inflate(LayoutInflater inflater) {
        return WelcomeBindingInflater.INSTANCE.invoke(inflater);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
