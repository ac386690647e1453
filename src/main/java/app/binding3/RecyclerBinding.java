package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import a1.a_2;

/**
 * Holds a root LinearLayout and one RecyclerView. getRoot returns the root, never the list.
 */
public final class RecyclerBinding implements a_2 {

    public final RecyclerView itemList;

    public final LinearLayout root;

    public RecyclerBinding(LinearLayout rootView, RecyclerView itemList) {
        this.root = rootView;
        this.itemList = itemList;
    }

    @Override public View getRoot() { return root; }
}
