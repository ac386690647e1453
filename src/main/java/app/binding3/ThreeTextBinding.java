/*
 * Binds a FrameLayout with three text views under one of two variants; inflate creates variant 0
 * from the three-text layout and fails on the first missing view. The five-argument constructor,
 * variant 1, takes an extra label argument before the three texts.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.qc31.gd_gps.R;

public final class ThreeTextBinding implements ViewBinding {
    // Which layout this binding was created for
    public final int variant;
    public final FrameLayout root;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public ThreeTextBinding(FrameLayout root, TextView firstText, TextView secondText, TextView thirdText) {
        this.variant = 0;
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public ThreeTextBinding(FrameLayout root, TextView label, TextView firstText, TextView secondText, TextView thirdText) {
        this.variant = 1;
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public View getRoot() {
        // Both cases return root, so the variant does not change the result.
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }

    public static ThreeTextBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.three_text, null, false);
        int leftId = R.id.three_text_text_view;
        TextView firstText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, leftId);
        // The first lookup throws on its own; the second and third lookups share the throw at the
        // end through rightId.
        if (firstText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(leftId));
        }
        int rightId = R.id.three_text_text_view2;
        TextView secondText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, rightId);
        if (secondText != null) {
            // rightId moves to the third id only after the second view is found. Example: with the
            // first two views present and the third missing, the message names
            // three_text_text_view3; with the second missing, it names three_text_text_view2.
            rightId = R.id.three_text_text_view3;
            TextView thirdText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, rightId);
            if (thirdText != null) {
                return new ThreeTextBinding((FrameLayout) rootView, firstText, secondText, thirdText);
            }
        }
        String resourceName = rootView.getResources().getResourceName(rightId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
