/*
 * Wraps a FrameLayout row holding two labels and four divider views, and records a variant number
 * passed in by the caller. Two sets of accessor names, getTvLeft/getTvRight and
 * getTextLeft/getTextRight, return the same two text views, so callers written against either
 * naming see identical objects.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DividerLayoutBinding implements ViewBinding {
    // Which layout this binding was created for
    public final int variant;
    public final FrameLayout root;
    public final View dividerOne;
    public final View dividerTwo;
    public final TextView firstText;
    public final TextView secondText;
    public final View dividerThree;
    public final View dividerFour;

    public DividerLayoutBinding(FrameLayout root, View dividerOne, View dividerTwo, TextView firstText, TextView secondText, View dividerThree, View dividerFour, int variant) {
        this.variant = variant;
        this.root = root;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.firstText = firstText;
        this.secondText = secondText;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
    }

    @Override
    public View getRoot() {
        // Every branch returns the same root, so the variant has no effect on the result; any int,
        // negatives included, falls to the default case.
        switch (variant) {
            case 0:
                return root;
            case 1:
                return root;
            default:
                return root;
        }
    }

    /** The left label (firstText), as LeftRightTextView and CarBaseTextView name it. */
    public TextView getTvLeft() {
        return firstText;
    }

    /** The right value (secondText). */
    public TextView getTvRight() {
        return secondText;
    }

    /** firstText and secondText under the names LineTextView reads. */
    public TextView getTextLeft() {
        return firstText;
    }

    /**
     * Same object as getTvRight.
     */
    public TextView getTextRight() {
        return secondText;
    }
}
