package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.binding.MultiViewBinding;
import home.HomeSetBindingInflater;

/** Binding for the home-page setting screen: the panel holding the list of menus. */
public final class ActivityHomeSetBinding implements ViewBinding {
    public final LinearLayout root;
    public final MultiViewBinding panel;

    public ActivityHomeSetBinding(LinearLayout root, MultiViewBinding panel) {
        this.root = root;
        this.panel = panel;
    }

    public static ActivityHomeSetBinding inflate(LayoutInflater inflater) {
        return new HomeSetBindingInflater().invoke(inflater);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
