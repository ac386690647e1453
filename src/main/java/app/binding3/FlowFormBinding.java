/*
 * Groups the views of a form under a LinearLayout root: a CustomFlowLayout, an EditText, a nested
 * SingleRecyclerBinding, a LinearLayout row and three TextViews. There is no inflate method, so
 * the caller finds the views and passes them in, and each field is set once.
 */
package app.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qc31.gd_gps.custom.CustomFlowLayout;

import app.binding.SingleRecyclerBinding;

import androidx.viewbinding.ViewBinding;
public final class FlowFormBinding implements ViewBinding {
    public final CustomFlowLayout flowLayout;
    public final EditText inputField;
    public final SingleRecyclerBinding actionBar;
    public final LinearLayout chipRow;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView helperText;
    public final LinearLayout root;

    /**
     * Arguments map to fields by position, so the three adjacent TextView arguments, labelText,
     * valueText and helperText, could be swapped without a compile error.
     */
    public FlowFormBinding(LinearLayout root, CustomFlowLayout flowLayout, EditText inputField, SingleRecyclerBinding actionBar, LinearLayout chipRow, TextView labelText, TextView valueText, TextView helperText) { this.root = root; this.flowLayout = flowLayout; this.inputField = inputField; this.actionBar = actionBar; this.chipRow = chipRow; this.labelText = labelText; this.valueText = valueText; this.helperText = helperText; }
    @Override public View getRoot() { return root; }
}
