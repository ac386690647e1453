/*
 * AppCompat dialog built from dialog_options that cannot be cancelled by the back key or by
 * touching outside it. The constructor stores three callbacks, inflates the layout and looks up
 * six views in turn. It throws a NullPointerException that names the first missing view, so a
 * constructed dialog always has its binding. onCreate, run when the dialog is first shown,
 * attaches that root as the content and gives the binding's labelView an OptionsClickListener with
 * mode 0 and its iconView one with mode 1.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding3.MultiStateBinding;
import app.privira.DownloadState;
import app.privira.HistoryVideoInfoSupplier;
import app.util.ViewBindings;

import androidx.appcompat.app.AppCompatDialog;
import com.qc31.gd_gps.R;
import kotlin.jvm.functions.Function0;
public final class OptionsDialog extends AppCompatDialog {
    public final HistoryVideoInfoSupplier onConfirm;

    /**
     * Public and mutable. The constructor leaves it null, so it stays null until assigned from
     * outside.
     */
    public DownloadState contentHolder;
    public final Function0 backCallback;

    public final HistoryVideoInfoSupplier onDismiss;
    public final MultiStateBinding binding;

    public OptionsDialog(Context context, HistoryVideoInfoSupplier onConfirm, Function0 backCallback, HistoryVideoInfoSupplier onDismiss) {
        // AlertDialogTheme is applied by the super call before any view is inflated.
        super(context, R.style.AlertDialogTheme);
        this.onConfirm = onConfirm;
        this.backCallback = backCallback;
        this.onDismiss = onDismiss;

        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.dialog_options, null, false);
        // i always holds the ID of the current lookup, so the exception at the end reports the
        // view that was missing.
        int i = R.id.edtName;
        ImageView closeImageView = (ImageView) ViewBindings.findChildViewById(R.id.edtName, rootView);
        if (closeImageView != null) {
            i = R.id.typeFilter;
            ImageView dialogTitleImageView = (ImageView) ViewBindings.findChildViewById(R.id.typeFilter, rootView);
            if (dialogTitleImageView != null) {
                i = R.id.btnContentLinearLayout;
                LinearLayout btnContentLinearLayout = (LinearLayout) ViewBindings.findChildViewById(R.id.btnContentLinearLayout, rootView);
                if (btnContentLinearLayout != null) {
                    i = R.id.type2;
                    TextView btnText1TextView = (TextView) ViewBindings.findChildViewById(R.id.type2, rootView);
                    if (btnText1TextView != null) {
                        i = R.id.type3;
                        TextView btnText2TextView = (TextView) ViewBindings.findChildViewById(R.id.type3, rootView);
                        if (btnText2TextView != null) {
                            i = R.id.edtDlNumber;
                            TextView btnText3TextView = (TextView) ViewBindings.findChildViewById(R.id.edtDlNumber, rootView);
                            if (btnText3TextView != null) {
                                // The root must be a FrameLayout, or this cast throws
                                // ClassCastException.
                                this.binding = new MultiStateBinding((FrameLayout) rootView, closeImageView, dialogTitleImageView, btnContentLinearLayout, btnText1TextView, btnText2TextView, btnText3TextView);
                                return;
                            }
                        }
                    }
                }
            }
        }
        String missing = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MultiStateBinding binding = this.binding;
        // Uses the root inflated in the constructor; onCreate inflates nothing itself.
        setContentView((FrameLayout) binding.root);
        // Both settings are turned off, so neither the back key nor a touch outside the window
        // cancels the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView text1 = (TextView) binding.labelView;
        // Each listener receives this dialog, which gives it access to the public callbacks and
        // binding.
        text1.setOnClickListener(new OptionsClickListener(this, 0));
        ImageView closeButton = (ImageView) binding.iconView;
        closeButton.setOnClickListener(new OptionsClickListener(this, 1));
    }
}
