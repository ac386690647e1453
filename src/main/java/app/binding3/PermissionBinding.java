package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.callbacks.PermissionBindingInflater;

/** App permissions screen: the permission list and the confirm button. */
public final class PermissionBinding implements ViewBinding {

    public final LinearLayout root;

    public final RecyclerView recyclerView;

    public final TextView confirmButton;

    public PermissionBinding(LinearLayout rootView, RecyclerView recyclerView, TextView confirmButton) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.confirmButton = confirmButton;
    }

    public static PermissionBinding inflate(LayoutInflater inflater) {
        return PermissionBindingInflater.INSTANCE.invoke(inflater);
    }

    @Override public View getRoot() { return root; }
}
