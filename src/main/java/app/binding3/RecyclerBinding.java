/*
 * Holds a LinearLayout root and one RecyclerView child, both supplied by the caller since there is
 * no inflate method; getRoot returns the LinearLayout.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;


import androidx.viewbinding.ViewBinding;
public final class RecyclerBinding implements ViewBinding {

    public final RecyclerView itemList;

    public final LinearLayout root;

    public RecyclerBinding(LinearLayout rootView, RecyclerView itemList) {
        this.root = rootView;
        this.itemList = itemList;
    }

    @Override public View getRoot() { return root; }
}
