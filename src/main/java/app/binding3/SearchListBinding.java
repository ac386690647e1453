package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import androidx.viewbinding.ViewBinding;
public final class SearchListBinding implements ViewBinding {
    public final RecyclerView resultList;

    public final EditText searchInput;

    public final TextView emptyText;

    public final LinearLayout root;

    public SearchListBinding(LinearLayout root, EditText searchInput, RecyclerView resultList, TextView emptyText) {
        this.root = root;
        this.searchInput = searchInput;
        this.resultList = resultList;
        this.emptyText = emptyText;
    }

    /**
     * Passing parent with attach set to false lets the root take layout params from parent without
     * being added to it. parent must be non-null when attachToParent is true.
     */
    public static SearchListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558693, parent, false);
        // This runs before the child checks. If a required view is missing, the root is already in
        // parent when the exception is thrown.
        if (attachToParent) parent.addView(view);
        int missingId;
        EditText input = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362152);
        if (input != null) {
            RecyclerView list = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363565);
            if (list != null) {
                TextView empty = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363882);
                if (empty != null) {
                    // This TextView is required but not kept. SearchResultBinding keeps the view
                    // with the same id as countText.
                    if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131364062)) != null) {
                        return new SearchListBinding((LinearLayout) view, input, list, empty);
                    }
                    missingId = 2131364062;
                } else {
                    missingId = 2131363882;
                }
            } else {
                missingId = 2131363565;
            }
        } else {
            missingId = 2131362152;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override public View getRoot() { return root; }
}
