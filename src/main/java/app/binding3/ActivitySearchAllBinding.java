package app.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the search-all-menus screen: keyword field, scan and search icons, the right-hand
 * box and the result list.
 */
public final class ActivitySearchAllBinding implements ViewBinding {
    public final RelativeLayout root;
    public final EditText etKeyWord;
    public final ImageView ivScan;
    public final ImageView ivSearch;
    public final LinearLayout llRight;
    public final RecyclerView rv;

    public ActivitySearchAllBinding(RelativeLayout root, EditText etKeyWord, ImageView ivScan, ImageView ivSearch, LinearLayout llRight, RecyclerView rv) {
        this.root = root;
        this.etKeyWord = etKeyWord;
        this.ivScan = ivScan;
        this.ivSearch = ivSearch;
        this.llRight = llRight;
        this.rv = rv;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
