package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Progress dialog (layout fragment_sim_picker): header lines, the progress icon, status, the two
 * action texts (cancel, title) and the footer lines, in the inflater's order.
 */
public final class HistoryInfoBinding implements ViewBinding {

    public final LinearLayout root;

    public final TextView tvHeader;

    public final TextView tvSubheader;

    public final TextView tvDescription;

    public final ImageView ivProgress;

    public final TextView tvSummary;

    public final TextView tvStatus;

    public final TextView tvCancel;

    public final TextView tvTitle;

    public final TextView tvNote;

    public final TextView tvFooterTop;

    public final TextView tvFooterBottom;

    public HistoryInfoBinding(LinearLayout rootView, TextView tvHeader, TextView tvSubheader,
            TextView tvDescription, ImageView ivProgress, TextView tvSummary, TextView tvStatus,
            TextView tvCancel, TextView tvTitle, TextView tvNote, TextView tvFooterTop,
            TextView tvFooterBottom) {
        this.root = rootView;
        this.tvHeader = tvHeader;
        this.tvSubheader = tvSubheader;
        this.tvDescription = tvDescription;
        this.ivProgress = ivProgress;
        this.tvSummary = tvSummary;
        this.tvStatus = tvStatus;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
        this.tvNote = tvNote;
        this.tvFooterTop = tvFooterTop;
        this.tvFooterBottom = tvFooterBottom;
    }

    @Override public View getRoot() { return root; }
}
