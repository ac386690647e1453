/*
 * Inflates the edit-text row layout without a parent and binds its edit field and side label,
 * failing at once when either is absent. inflate looks up each id under the new root, and
 * getEditText and getTextView return the same two views that the public finals hold.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.qc31.gd_gps.R;

public final class EditTextRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText etContent;
    public final TextView tvContentLeft;

    public EditTextRowBinding(LinearLayout root, EditText etContent, TextView tvContentLeft) {
        this.root = root;
        this.etContent = etContent;
        this.tvContentLeft = tvContentLeft;
    }

    public static EditTextRowBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root view, which is later
        // cast to LinearLayout, so the layout's top element must be a LinearLayout or the cast
        // throws.
        View rootView = inflater.inflate(R.layout.edit_text_row, null, false);
        int contentId = R.id.etContent;
        EditText content = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, contentId);
        if (content == null) {
            String resourceName = rootView.getResources().getResourceName(contentId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int rightTextId = R.id.tvContentLeft;
        TextView rightText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, rightTextId);
        if (rightText != null) {
            return new EditTextRowBinding((LinearLayout) rootView, content, rightText);
        }
        // Reached only when the label lookup returns null; the message gives the missing id's
        // resource name rather than its number.
        String resourceName = rootView.getResources().getResourceName(rightTextId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The search box and the button beside it, under the names the driver picker uses. */
    public EditText getEditText() {
        return etContent;
    }

    public TextView getTextView() {
        return tvContentLeft;
    }
}
