package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.CardListView;
import com.qc31.gd_gps.custom.PlaceActionView;

/**
 * Binding of one car's certificates (CardsActivity): the list, the bar naming the chosen place and
 * the export (first) and update (second) buttons.
 */
public final class CardsBinding implements ViewBinding {
    public final LinearLayout root;
    public final CardListView list;
    public final PlaceActionView action;
    public final TextView firstButton;
    public final TextView secondButton;

    private CardsBinding(LinearLayout root, CardListView list, PlaceActionView action, TextView firstButton,
            TextView secondButton) {
        this.root = root;
        this.list = list;
        this.action = action;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public static CardsBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_cards, null, false);
        CardListView list = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.list);
        PlaceActionView action = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.action);
        TextView firstButton = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.firstButton);
        TextView secondButton = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.secondButton);
        int missing = list == null ? R.id.list : action == null ? R.id.action
                : firstButton == null ? R.id.firstButton : secondButton == null ? R.id.secondButton : 0;
        if (missing != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missing)));
        }
        return new CardsBinding((LinearLayout) view, list, action, firstButton, secondButton);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
