/*
 * Holds the views of one panel under a LinearLayout root: a Button, a nested SingleRecyclerBinding
 * and three TextViews. There is no inflate method, so the caller passes in views it already has.
 * The constructor stores each view twice, so both sets of fields point at the same objects.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.SingleRecyclerBinding;

import androidx.viewbinding.ViewBinding;
public final class ButtonPanelBinding implements ViewBinding {
    public final Button button;
    public final SingleRecyclerBinding actionBar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;
    public final LinearLayout root;
    /** The names the platform screen reads: the action button, the list and the three buttons. */
    public final Button actionView;
    public final SingleRecyclerBinding listLayout;
    public final TextView firstButton;
    public final TextView secondButton;
    public final TextView thirdButton;

    /**
     * Each second-name field is set from the same argument as its partner: actionView is button,
     * listLayout is actionBar, and firstButton, secondButton and thirdButton are titleText,
     * subtitleText and footerText, so reordering arguments moves both names at once.
     */
    public ButtonPanelBinding(LinearLayout root, Button button, SingleRecyclerBinding actionBar, TextView titleText, TextView subtitleText, TextView footerText) { this.root = root; this.button = button; this.actionBar = actionBar; this.titleText = titleText; this.subtitleText = subtitleText; this.footerText = footerText; this.actionView = button; this.listLayout = actionBar; this.firstButton = titleText; this.secondButton = subtitleText; this.thirdButton = footerText; }
    @Override public View getRoot() { return root; }
}
