package app.binding3;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.log.SelectCarsBindingInflater;

/** Car choice for a group: search box, back and search icons, all cars, chosen cars and OK. */
public final class SelectCarsBinding implements ViewBinding {

    public final LinearLayout root;

    public final EditText searchInput;

    public final ImageView confirmButton;

    public final ImageView selectAllView;

    public final RecyclerView carsList;

    public final RecyclerView selectedList;

    public final TextView clearView;

    public SelectCarsBinding(LinearLayout rootView, EditText searchInput, ImageView confirmButton, ImageView selectAllView,
            RecyclerView carsList, RecyclerView selectedList, TextView clearView) {
        this.root = rootView;
        this.searchInput = searchInput;
        this.confirmButton = confirmButton;
        this.selectAllView = selectAllView;
        this.carsList = carsList;
        this.selectedList = selectedList;
        this.clearView = clearView;
    }

    public static SelectCarsBinding inflate(LayoutInflater inflater) {
        return SelectCarsBindingInflater.INSTANCE.invoke(inflater);
    }

    @Override public LinearLayout getRoot() { return root; }
}
