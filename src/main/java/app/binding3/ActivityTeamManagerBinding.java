package app.binding3;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.log.TeamManagerInflater;

/** The car groups list with its add, delete and modify actions. */
public final class ActivityTeamManagerBinding implements ViewBinding {

    public final LinearLayout root;

    public final RecyclerView recyclerView;

    public final TextView addButton;

    public final TextView deleteButton;

    public final TextView searchButton;

    public ActivityTeamManagerBinding(LinearLayout rootView, RecyclerView recyclerView, TextView addButton,
            TextView deleteButton, TextView searchButton) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.addButton = addButton;
        this.deleteButton = deleteButton;
        this.searchButton = searchButton;
    }

    public static ActivityTeamManagerBinding inflate(LayoutInflater inflater) {
        return TeamManagerInflater.INSTANCE.invoke(inflater);
    }

    @Override public LinearLayout getRoot() { return root; }
}
