/*
 * Groups the views of a form under a LinearLayout root: two EditTexts, a nested
 * SingleRecyclerBinding, an ImageView, three LinearLayout rows and a LeftRightTextView. There is
 * no inflate method; the caller supplies every view, and each field is set once in the
 * constructor.
 */
package app.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qc31.gd_gps.custom.LeftRightTextView;

import app.binding.SingleRecyclerBinding;

import androidx.viewbinding.ViewBinding;
public final class SummaryFormBinding implements ViewBinding {
    public final EditText inputField;
    public final EditText secondInput;
    public final SingleRecyclerBinding actionBar;
    public final ImageView icon;
    public final LinearLayout contentRow;
    public final LinearLayout footerRow;
    public final LinearLayout buttonRow;
    public final LeftRightTextView summaryRow;
    public final LinearLayout root;

    /**
     * The three LinearLayout rows, contentRow, footerRow and buttonRow, share a type and are
     * matched to fields only by argument position.
     */
    public SummaryFormBinding(LinearLayout root, EditText inputField, EditText secondInput, SingleRecyclerBinding actionBar, ImageView icon, LinearLayout contentRow, LinearLayout footerRow, LinearLayout buttonRow, LeftRightTextView summaryRow) { this.root = root; this.inputField = inputField; this.secondInput = secondInput; this.actionBar = actionBar; this.icon = icon; this.contentRow = contentRow; this.footerRow = footerRow; this.buttonRow = buttonRow; this.summaryRow = summaryRow; }
    @Override public View getRoot() { return root; }
}
