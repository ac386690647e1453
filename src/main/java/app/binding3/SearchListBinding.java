/*
 * Inflates search_list against a parent and binds its search field, result list and empty-state
 * text. It checks four ids in order and throws a NullPointerException naming the first one absent.
 * R.id.countText must exist but is not kept, and attachment to the parent is done by hand rather
 * than by the inflater.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import androidx.viewbinding.ViewBinding;
import com.qc31.gd_gps.R;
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

    public static SearchListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params from it, while attachToRoot false
        // makes it return the new view rather than the parent.
        View view = inflater.inflate(R.layout.search_list, parent, false);
        // addView runs before the lookups, so if a lookup then fails, the view is already attached
        // to parent when the exception is thrown.
        if (attachToParent) parent.addView(view);
        int missingId;
        // The EditText is found at R.id.etContent and stored as searchInput.
        EditText input = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.etContent);
        if (input != null) {
            RecyclerView list = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.resultList);
            if (list != null) {
                TextView empty = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.emptyText);
                if (empty != null) {
                    // Presence check only; the count TextView is dropped, whereas
                    // SearchResultBinding keeps it.
                    if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.countText)) != null) {
                        return new SearchListBinding((LinearLayout) view, input, list, empty);
                    }
                    missingId = R.id.countText;
                } else {
                    missingId = R.id.emptyText;
                }
            } else {
                missingId = R.id.resultList;
            }
        } else {
            missingId = R.id.etContent;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override public View getRoot() { return root; }
}
