package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.maps.TextureMapView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding shared by two layouts. Which view each field holds depends on the constructor that built
 * it.
 */
public final class TabPagerBinding implements ViewBinding {
    // 0 when rooted at a FrameLayout, 1 when rooted at the LinearLayout
    public final int variant;
    public final LinearLayout root;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final View titleText;
    public final View linChe;
    public final View mTextureMapView;
    public final TextView mTvVoip;
    public final View viewPager2;

    /**
     * Variant 0: getRoot returns the FrameLayout passed as titleText. The LinearLayout stored in
     * root is not what getRoot returns in this variant.
     */
    public TabPagerBinding(FrameLayout titleText, View linChe, ImageView firstImage, ImageView secondImage, LinearLayout root, TextView mTvVoip, TextView viewPager2, View mTextureMapView) {
        this.variant = 0;
        this.titleText = titleText;
        this.linChe = linChe;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.root = root;
        this.mTvVoip = mTvVoip;
        this.viewPager2 = viewPager2;
        this.mTextureMapView = mTextureMapView;
    }

    /**
     * Variant 1: root is the LinearLayout that getRoot returns, and viewPager2 holds a ViewPager2.
     */
    public TabPagerBinding(LinearLayout root, ImageView firstImage, ImageView secondImage, ImageView titleText, ImageView linChe, TextureMapView mTextureMapView, TextView mTvVoip, ViewPager2 viewPager2) {
        this.variant = 1;
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.linChe = linChe;
        this.mTextureMapView = mTextureMapView;
        this.mTvVoip = mTvVoip;
        this.viewPager2 = viewPager2;
    }

    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                // This cast cannot fail, because variant 0 is set only by the constructor whose
                // titleText parameter is a FrameLayout.
                return (FrameLayout) titleText;
            default:
                return root;
        }
    }

    /** Variant 1 (stop pages): the previous-stop button. */
    public ImageView getIvPrevious() {
        return firstImage;
    }

    /** Variant 1: the next-stop button; variant 0 (CarInfoTextView): the arrow, firstImage. */
    public ImageView getIvNext() {
        return variant == 0 ? firstImage : secondImage;
    }

    /** Variant 1: the show-route tip button. */
    public ImageView getIvTipLine() {
        return (ImageView) titleText;
    }

    /** Variant 1: the show-stop tip button. */
    public ImageView getIvTipStop() {
        return (ImageView) linChe;
    }

    /** Variant 1: the map. */
    public TextureMapView getMapView() {
        return (TextureMapView) mTextureMapView;
    }

    /** Variant 1: the stop pager. */
    public ViewPager2 getVpStopLine() {
        return (ViewPager2) viewPager2;
    }

    /** Variant 1: the stop number label. */
    public TextView getTvNum() {
        return mTvVoip;
    }

    /** Variant 0 (CarInfoTextView): the phone icon. */
    public ImageView getIvPhone() {
        return secondImage;
    }

    /** Variant 0: the left label. */
    public TextView getTvLeft() {
        return mTvVoip;
    }

    /** Variant 0: the right value text. */
    public View getTvRight() {
        return viewPager2;
    }
}
