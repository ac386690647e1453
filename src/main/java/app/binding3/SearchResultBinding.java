/*
 * Inflates search_result against a parent and binds four children, an EditText, a RecyclerView and
 * two TextViews, checked in the order etContent, resultList, emptyText, countText. The first id
 * not found is reported in a NullPointerException; otherwise every found view is kept in a field.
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
/**
 * Uses the same child ids as SearchListBinding but keeps all four. Here R.id.emptyText becomes
 * titleText, where SearchListBinding keeps it as emptyText.
 */
public final class SearchResultBinding implements ViewBinding {
    public final EditText searchInput;

    public final TextView titleText;

    public final RecyclerView resultList;

    public final TextView countText;

    public final LinearLayout root;

    /**
     * The parameter order, root, input, list, title, count, matches the order of the lookups in
     * inflate.
     */
    public SearchResultBinding(LinearLayout root, EditText searchInput, RecyclerView resultList, TextView titleText, TextView countText) {
        this.root = root;
        this.searchInput = searchInput;
        this.resultList = resultList;
        this.titleText = titleText;
        this.countText = countText;
    }

    public static SearchResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // As in SearchListBinding, parent supplies layout params, while attachToRoot false makes
        // inflate return the new view itself. Attachment follows on the next line when it is asked
        // for.
        View view = inflater.inflate(R.layout.search_result, parent, false);
        // The view is added before any child is checked, so a failed lookup leaves it in parent.
        if (attachToParent) parent.addView(view);
        int missingId;
        EditText input = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.etContent);
        if (input != null) {
            RecyclerView list = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.resultList);
            if (list != null) {
                // Here the TextView at R.id.emptyText is stored as titleText.
                TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.emptyText);
                if (title != null) {
                    TextView count = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.countText);
                    if (count != null) {
                        return new SearchResultBinding((LinearLayout) view, input, list, title, count);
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
        // For example, if etContent and resultList exist but emptyText does not, missingId is
        // R.id.emptyText and countText is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override public View getRoot() { return root; }
}
