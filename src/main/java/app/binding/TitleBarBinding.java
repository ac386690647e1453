package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;

/**
 * A screen's title bar (MToolbar): tvAction is the action text at its end.
 */
public final class TitleBarBinding implements ViewBinding {
    public final View root;
    public final TextView tvAction;

    private TitleBarBinding(View root, TextView tvAction) {
        this.root = root;
        this.tvAction = tvAction;
    }

    public static TitleBarBinding bind(View view) {
        TextView tvAction = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toggle_text);
        if (tvAction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.toggle_text)));
        }
        return new TitleBarBinding(view, tvAction);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
