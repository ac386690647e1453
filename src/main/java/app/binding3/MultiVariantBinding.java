/*
 * Stands in for many small layouts with one type that holds a root, two views and a variant
 * number. Each static factory either looks up two ids under a view or inflates a layout, then
 * calls the general constructor with a fixed variant of 5, 12, 4, 6 or 3; the typed constructors
 * fix 9, 8, 11 or 2 themselves. getRoot casts root according to that number, and the getters read
 * the two views under names that fit a particular screen.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.qc31.gd_gps.R;

import com.qc31.gd_gps.custom.LeftRightTextView;

import androidx.viewbinding.ViewBinding;

public final class MultiVariantBinding implements ViewBinding {

    public final View root;
    public final View firstText;
    public final View secondText;
    // Which of the shared layouts this binding was created for
    public final int variant;

    /**
     * Variant 5: finds two text views anywhere below view and accepts any root type, since getRoot
     * returns root uncast for 5.
     */
    public static MultiVariantBinding bindTwoTitles(View view) {
        int firstId = R.id.popup_options_text_view7;
        TextView firstText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, firstId);
        if (firstText != null) {
            int secondId = R.id.otherTextView;
            TextView secondText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, secondId);
            if (secondText != null) {
                return new MultiVariantBinding(view, firstText, secondText, 5);
            }
            // When the first lookup succeeds but the second fails, firstId takes secondId so the
            // shared throw below names the second id; if the first lookup fails, it names the
            // first.
            firstId = secondId;
        }
        String resourceName = view.getResources().getResourceName(firstId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Variant 12: the crash screen's buttons, tvAction (restart or exit) and tvParam (crash
     * parameters), under any root.
     */
    public static MultiVariantBinding bind(View view) {
        // id is reassigned only when action was found, so the exception reports tvAction when that
        // is missing and tvParam otherwise. No cast is applied, so any view type is accepted under
        // either id.
        int id = R.id.tvAction;
        View action = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (action != null) {
            id = R.id.tvParam;
            View param = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (param != null) {
                return new MultiVariantBinding(view, action, param, 12);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public View getTvAction() {
        return firstText;
    }

    public View getTvParam() {
        return secondText;
    }

    /**
     * Variant 4: a LinearLayout root with two LeftRightTextView rows; the row under thirdRow
     * becomes secondText, which getStartTimeView returns.
     */
    public static MultiVariantBinding bindLeftRightPair(LinearLayout root) {
        int firstId = R.id.multi_layout_left_right_text_view3;
        LeftRightTextView firstText = (LeftRightTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, firstId);
        if (firstText != null) {
            int secondId = R.id.thirdRow;
            LeftRightTextView secondText = (LeftRightTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, secondId);
            if (secondText != null) {
                return new MultiVariantBinding(root, firstText, secondText, 4);
            }
            firstId = secondId;
        }
        String resourceName = root.getResources().getResourceName(firstId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static MultiVariantBinding bindRadioPair(LinearLayout root) {
        int firstId = R.id.multi_variant_radio_button;
        // Variant 6 stores two radio buttons in the fields named firstText and secondText; the
        // field names do not reflect the view types.
        RadioButton firstText = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(root, firstId);
        if (firstText != null) {
            int secondId = R.id.multi_variant_radio_button2;
            RadioButton secondText = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(root, secondId);
            if (secondText != null) {
                return new MultiVariantBinding(root, firstText, secondText, 6);
            }
            firstId = secondId;
        }
        String resourceName = root.getResources().getResourceName(firstId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static MultiVariantBinding inflate(LayoutInflater inflater) {
        // The null parent and false attach flag make inflate return the layout's own root, which
        // the cast at the end requires to be a FrameLayout, matching getRoot's case 3.
        View rootView = inflater.inflate(R.layout.multi_variant, null, false);
        int leftId = R.id.multi_variant_left_right_text_view;
        LeftRightTextView firstText = (LeftRightTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, leftId);
        // Unlike the nested factories, each failed lookup here throws at once, so no shared id
        // variable is needed.
        if (firstText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(leftId));
        }
        int rightId = R.id.multi_variant_left_right_text_view2;
        LeftRightTextView secondText = (LeftRightTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, rightId);
        if (secondText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rightId));
        }
        return new MultiVariantBinding((FrameLayout) rootView, firstText, secondText, 3);
    }

    @Override
    public View getRoot() {
        // Each case returns the same root object; the casts only check at run time that root has
        // the class expected for that variant, and throw ClassCastException otherwise. Variants 5
        // and 12 return root uncast, and any number outside 0 to 12 takes the default's
        // LinearLayout cast.
        switch (variant) {
            case 0:
                return (LinearLayout) root;
            case 1:
                return (LinearLayout) root;
            case 2:
                return (FrameLayout) root;
            case 3:
                return (FrameLayout) root;
            case 4:
                return (LinearLayout) root;
            case 5:
                return root;
            case 6:
                return (LinearLayout) root;
            case 7:
                return (RelativeLayout) root;
            case 8:
                return (FrameLayout) root;
            case 9:
                return (LinearLayout) root;
            case 10:
                return (FrameLayout) root;
            case 11:
                return (FrameLayout) root;
            case 12:
                return root;
            default:
                return (LinearLayout) root;
        }
    }

    /**
     * The general constructor that every factory uses; it stores the variant as given without
     * checking its range.
     */
    public MultiVariantBinding(View root, View firstText, View secondText, int variant) {
        this.variant = variant;
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public MultiVariantBinding(LinearLayout root, ImageView firstImage, ImageView secondImage, ImageView firstText, ImageView secondText) {
        this.variant = 9;
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public MultiVariantBinding(FrameLayout root, EditText firstText, ImageView image, ImageView secondText, LinearLayout layout) {
        this.variant = 8;
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Variant 11: the argument order puts the image first, stored in secondText, and the text
     * last, stored in firstText.
     */
    public MultiVariantBinding(FrameLayout root, ImageView secondText, LinearLayout layout, TextView firstText) {
        this.variant = 11;
        this.root = root;
        this.secondText = secondText;
        this.firstText = firstText;
    }

    /**
     * Variant 2: the two edit fields become firstText and secondText.
     */
    public MultiVariantBinding(FrameLayout root, AppCompatSpinner spinner, Button button, EditText firstText, EditText secondText, ImageView firstImage, ImageView secondImage, TextView label) {
        this.variant = 2;
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /* For variant 4 (bindLeftRightPair): the start row (thirdRow) and the end row, under the names the time screens use. */
    public View getStartTimeView() {
        // getStartTimeView returns secondText, the thirdRow view, and getEndTimeView returns
        // firstText, so start and end run opposite to field order.
        return secondText;
    }

    public View getEndTimeView() {
        return firstText;
    }

    /**
     * Neutral names for any variant's two views, in field order.
     */
    public View getFirstView() {
        return firstText;
    }

    public View getSecondView() {
        return secondText;
    }
}
