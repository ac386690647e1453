package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Login history screen: the record list and the record count line. */
public final class HistoryLoginBinding implements ViewBinding {

    public final LinearLayout root;

    public final RecyclerView historyList;

    public final TextView historyCountView;

    public HistoryLoginBinding(LinearLayout rootView, RecyclerView historyList, TextView historyCountView) {
        this.root = rootView;
        this.historyList = historyList;
        this.historyCountView = historyCountView;
    }

    @Override public View getRoot() { return root; }
}
