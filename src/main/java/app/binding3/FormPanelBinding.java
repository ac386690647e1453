/*
 * Binds a LinearLayout panel holding fourteen text views and two radio buttons, each found by id
 * under a given root. bind checks the ids one at a time in a fixed order and builds the binding
 * only when all sixteen are present; the first absent one ends the search with an exception. The
 * accessors at the bottom give selected fields the names a monitor's column handlers use, and they
 * map names to fields in a different order than the field declarations.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.qc31.gd_gps.R;

public final class FormPanelBinding implements ViewBinding {
    /**
     * root is the same view passed to bind; no lookup is done for it.
     */
    public final LinearLayout root;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;
    public final TextView textEight;
    public final TextView textNine;
    public final TextView textTen;
    public final TextView textEleven;
    public final RadioButton radioFirst;
    public final RadioButton radioSecond;
    public final TextView textTwelve;
    public final TextView textThirteen;
    public final TextView textFourteen;

    public FormPanelBinding(
        LinearLayout root,
        TextView textOne,
        TextView textTwo,
        TextView textThree,
        TextView textFour,
        TextView textFive,
        TextView textSix,
        TextView textSeven,
        TextView textEight,
        TextView textNine,
        TextView textTen,
        TextView textEleven,
        RadioButton radioFirst,
        RadioButton radioSecond,
        TextView textTwelve,
        TextView textThirteen,
        TextView textFourteen
    ) {
        // The constructor does no checks, so a binding built directly can hold nulls that bind
        // would have rejected.
        this.root = root;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
    }

    /**
     * Each lookup sits inside the previous one's null check, so later ids are searched only when
     * all earlier views exist. missingId is overwritten just before each lookup, so on failure it
     * holds exactly the id whose lookup came back null.
     */
    public static FormPanelBinding bind(LinearLayout root) {
        int missingId = R.id.id_form_panel_binding;
        // findChildViewById searches below root, and the cast assumes the view under this id is a
        // TextView; a view of another type throws ClassCastException rather than the
        // NullPointerException below.
        TextView textOne = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
        if (textOne != null) {
            missingId = R.id.id_form_panel_binding2;
            TextView textTwo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
            if (textTwo != null) {
                missingId = R.id.id_form_panel_binding3;
                TextView textThree = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                if (textThree != null) {
                    missingId = R.id.id_form_panel_binding4;
                    TextView textFour = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                    if (textFour != null) {
                        missingId = R.id.id_form_panel_binding5;
                        TextView textFive = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                        if (textFive != null) {
                            missingId = R.id.id_form_panel_binding6;
                            TextView textSix = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                            if (textSix != null) {
                                missingId = R.id.id_form_panel_binding7;
                                TextView textSeven = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                                if (textSeven != null) {
                                    missingId = R.id.id_form_panel_binding8;
                                    TextView textEight = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                                    if (textEight != null) {
                                        missingId = R.id.id_form_panel_binding9;
                                        TextView textNine = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                                        if (textNine != null) {
                                            missingId = R.id.id_form_panel_binding10;
                                            TextView textTen = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                                            if (textTen != null) {
                                                missingId = R.id.id_form_panel_binding11;
                                                TextView textEleven = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                                                if (textEleven != null) {
                                                    missingId = R.id.id_form_panel_binding12;
                                                    // The twelfth and thirteenth lookups cast to
                                                    // RadioButton, not TextView; they become radioFirst
                                                    // and radioSecond, while the ids after them fill
                                                    // textTwelve to textFourteen.
                                                    RadioButton radioFirst = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                                                    if (radioFirst != null) {
                                                        missingId = R.id.id_form_panel_binding13;
                                                        RadioButton radioSecond = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                                                        if (radioSecond != null) {
                                                            missingId = R.id.id_form_panel_binding14;
                                                            TextView textTwelve = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                                                            if (textTwelve != null) {
                                                                missingId = R.id.id_form_panel_binding15;
                                                                TextView textThirteen = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                                                                if (textThirteen != null) {
                                                                    missingId = R.id.id_form_panel_binding16;
                                                                    TextView textFourteen = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                                                                    if (textFourteen != null) {
                                                                        // Arguments go in the constructor's order, with the
                                                                        // two radio buttons between textEleven and
                                                                        // textTwelve; swapping any pair of same-typed
                                                                        // arguments would compile yet bind the wrong views.
                                                                        return new FormPanelBinding(root, textOne, textTwo, textThree, textFour, textFive, textSix, textSeven, textEight, textNine, textTen, textEleven, radioFirst, radioSecond, textTwelve, textThirteen, textFourteen);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to the ninth exists but the tenth lookup returns null,
        // missingId still holds id_form_panel_binding10, so the message names that resource.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return root;
    }

    // The column switches under the names of the simple monitor's handlers (MonitorActionHandler).
    public TextView getOilView() { return textNine; }
    /**
     * getWaterView returns textEleven while getTempView, next, returns textTen; the accessor order
     * does not follow the field order.
     */
    public TextView getWaterView() { return textEleven; }
    public TextView getTempView() { return textTen; }
    /**
     * getDempView maps to textOne, the first id bind checks.
     */
    public TextView getDempView() { return textOne; }
    public TextView getLoadView() { return textEight; }
    public TextView getStateView() { return textSix; }
    public TextView getSpeedView() { return textFive; }
    /**
     * textTwo and textThree back getDriverView and getMileView, and textFour backs getRunStopView;
     * textSeven and textTwelve to textFourteen have no accessor here and are reached only through
     * the public fields.
     */
    public TextView getDriverView() { return textTwo; }
    public TextView getMileView() { return textThree; }
    public TextView getRunStopView() { return textFour; }
    /**
     * The radio buttons are crossed relative to their field names: getPlateRadio returns
     * radioSecond and getNameRadio returns radioFirst.
     */
    public RadioButton getPlateRadio() { return radioSecond; }
    public RadioButton getNameRadio() { return radioFirst; }
}
