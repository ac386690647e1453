package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ui.customer.CustomerInflater;

/** Customer service screen (layout customer): back icon, title bar and the contact list. */
public final class InfoWindowHolder implements ViewBinding {

    public final RelativeLayout root;

    public final ImageView back;

    public final RelativeLayout titleBar;

    public final RecyclerView recycler;

    public InfoWindowHolder(RelativeLayout rootView, ImageView back, RelativeLayout titleBar, RecyclerView recycler) {
        this.root = rootView;
        this.back = back;
        this.titleBar = titleBar;
        this.recycler = recycler;
    }

    public static InfoWindowHolder inflate(LayoutInflater inflater) {
        return CustomerInflater.INSTANCE.invoke(inflater);
    }

    @Override public View getRoot() { return root; }
}
