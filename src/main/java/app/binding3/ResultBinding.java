package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;

/**
 * Binding of layout/activity_fast_choose: all menu groups, the chosen quick menus and the count
 * of chosen menus.
 */
public final class ResultBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView allMenuList;
    public final RecyclerView chooseList;
    public final TextView countText;

    public ResultBinding(LinearLayout root, RecyclerView allMenuList, RecyclerView chooseList, TextView countText) {
        this.root = root;
        this.allMenuList = allMenuList;
        this.chooseList = chooseList;
        this.countText = countText;
    }

    public static ResultBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_fast_choose, null, false);
        RecyclerView allMenuList = view.findViewById(R.id.listLeft);
        RecyclerView chooseList = view.findViewById(R.id.listRight);
        TextView countText = view.findViewById(R.id.activity_fast_choose_text_view);
        if (allMenuList == null || chooseList == null || countText == null) {
            int id = allMenuList == null ? R.id.listLeft : chooseList == null ? R.id.listRight : R.id.activity_fast_choose_text_view;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return new ResultBinding((LinearLayout) view, allMenuList, chooseList, countText);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
