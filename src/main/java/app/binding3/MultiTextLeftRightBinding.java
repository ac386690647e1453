/*
 * Binds a LinearLayout that holds eight LeftRightTextView rows, each located by id under a given
 * root. bind walks the ids in a fixed order and builds variant 0 only when all eight exist, and
 * the accessors at the end give each row the name of a fee shown on a car's fee summary.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

public final class MultiTextLeftRightBinding implements ViewBinding {
    // Which layout this binding was created for
    public final int variant;
    public final LinearLayout root;
    public final LeftRightTextView firstText;
    public final LeftRightTextView secondText;
    public final LeftRightTextView thirdText;
    public final LeftRightTextView fourthText;
    public final LeftRightTextView fifthText;
    public final LeftRightTextView sixthText;
    public final LeftRightTextView seventhText;
    /**
     * footer is declared as View, yet bind fills it only with the LeftRightTextView it finds under
     * the eighth id; getYearAdtFeeView returns it as View.
     */
    public final View footer;

    /**
     * The variant is passed in, not fixed; bind always passes 0.
     */
    public MultiTextLeftRightBinding(LinearLayout root, LeftRightTextView firstText, LeftRightTextView secondText, LeftRightTextView thirdText, LeftRightTextView fourthText, LeftRightTextView fifthText, LeftRightTextView sixthText, LeftRightTextView seventhText, View footer, int variant) {
        this.variant = variant;
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.footer = footer;
    }

    @Override
    public View getRoot() {
        // Both branches return root, so the variant changes nothing here.
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }

    public static MultiTextLeftRightBinding bind(LinearLayout root) {
        // rootId is reassigned before each lookup, so after a null result it still names the id
        // that failed, which the exception below reports.
        int rootId = R.id.id_multi_text_left_right_binding;
        // Each cast assumes a LeftRightTextView under the id; another view type there throws
        // ClassCastException instead of the missing-view error.
        LeftRightTextView firstText = (LeftRightTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, rootId);
        if (firstText != null) {
            rootId = R.id.id_multi_text_left_right_binding2;
            LeftRightTextView secondText = (LeftRightTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, rootId);
            if (secondText != null) {
                rootId = R.id.id_multi_text_left_right_binding3;
                LeftRightTextView thirdText = (LeftRightTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, rootId);
                if (thirdText != null) {
                    rootId = R.id.id_multi_text_left_right_binding4;
                    LeftRightTextView fourthText = (LeftRightTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, rootId);
                    if (fourthText != null) {
                        rootId = R.id.id_multi_text_left_right_binding5;
                        LeftRightTextView fifthText = (LeftRightTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, rootId);
                        if (fifthText != null) {
                            rootId = R.id.id_multi_text_left_right_binding6;
                            LeftRightTextView sixthText = (LeftRightTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, rootId);
                            if (sixthText != null) {
                                rootId = R.id.id_multi_text_left_right_binding7;
                                LeftRightTextView seventhText = (LeftRightTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, rootId);
                                if (seventhText != null) {
                                    rootId = R.id.id_multi_text_left_right_binding8;
                                    // Example: with seven rows present and the eighth id absent,
                                    // this lookup returns null, control falls past every closing
                                    // brace, and the message names
                                    // id_multi_text_left_right_binding8.
                                    LeftRightTextView footer = (LeftRightTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, rootId);
                                    if (footer != null) {
                                        return new MultiTextLeftRightBinding(root, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, footer, 0);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(rootId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The fee summary of one car (FeeFragment) names its rows by fee; the click wiring there ties
    // each fee to its row.
    public LeftRightTextView getTotalFeeView() { return firstText; }
    /**
     * The getters follow field order: firstText holds the total, then secondText to seventhText
     * hold oil added, insurance, other, repair, oil capacity and traffic, and footer comes last.
     */
    public LeftRightTextView getAddOilFeeView() { return secondText; }
    public LeftRightTextView getInsureFeeView() { return thirdText; }
    public LeftRightTextView getOtherFeeView() { return fourthText; }
    public LeftRightTextView getRepairFeeView() { return fifthText; }
    public LeftRightTextView getOilCapacityView() { return sixthText; }
    public LeftRightTextView getTrafficFeeView() { return seventhText; }
    /**
     * Only this getter returns plain View, matching footer's declared type; callers needing
     * LeftRightTextView methods must cast.
     */
    public View getYearAdtFeeView() { return footer; }
}
