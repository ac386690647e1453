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
import kotlin.jvm.functions.Function0;
/**
 * Dialog with a close image and three text views. The views are bound in the constructor, so a
 * missing view fails when the dialog is created, not when it is shown.
 */
public final class OptionsDialog extends AppCompatDialog {
    public final HistoryVideoInfoSupplier onConfirm;

    public DownloadState contentHolder;
    public final Function0 backCallback;

    public final HistoryVideoInfoSupplier onDismiss;
    public final MultiStateBinding binding;

    public OptionsDialog(Context context, HistoryVideoInfoSupplier onConfirm, Function0 backCallback, HistoryVideoInfoSupplier onDismiss) {
        super(context, 2131951948);
        this.onConfirm = onConfirm;
        this.backCallback = backCallback;
        this.onDismiss = onDismiss;

        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(2131558627, null, false);
        // i tracks the ID being checked, so the exception below names the first view that was not
        // found.
        int i = 2131362390;
        ImageView closeImageView = (ImageView) ViewBindings.findChildViewById(2131362390, rootView);
        if (closeImageView != null) {
            i = 2131362397;
            ImageView dialogTitleImageView = (ImageView) ViewBindings.findChildViewById(2131362397, rootView);
            if (dialogTitleImageView != null) {
                i = 2131362634;
                LinearLayout btnContentLinearLayout = (LinearLayout) ViewBindings.findChildViewById(2131362634, rootView);
                if (btnContentLinearLayout != null) {
                    i = 2131363863;
                    TextView btnText1TextView = (TextView) ViewBindings.findChildViewById(2131363863, rootView);
                    if (btnText1TextView != null) {
                        i = 2131363865;
                        TextView btnText2TextView = (TextView) ViewBindings.findChildViewById(2131363865, rootView);
                        if (btnText2TextView != null) {
                            i = 2131363866;
                            TextView btnText3TextView = (TextView) ViewBindings.findChildViewById(2131363866, rootView);
                            if (btnText3TextView != null) {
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
        setContentView((FrameLayout) binding.root);
        // Neither a back press nor a touch outside cancels the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Only labelView and iconView get listeners here; the other bound views get none from this
        // class.
        TextView text1 = (TextView) binding.labelView;
        text1.setOnClickListener(new OptionsClickListener(this, 0));
        ImageView closeButton = (ImageView) binding.iconView;
        closeButton.setOnClickListener(new OptionsClickListener(this, 1));
    }
}
