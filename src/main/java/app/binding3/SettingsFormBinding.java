package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.custom.UnitEditText;


import androidx.viewbinding.ViewBinding;
/**
 * Binding for a form with a text input, three radio buttons and their group, a list, and two
 * UnitEditText fields.
 */
public final class SettingsFormBinding implements ViewBinding {

    public final EditText inputField;

    public final UnitEditText unitInput;

    public final RadioGroup optionGroup;

    public final RadioButton optionOne;

    public final RadioButton optionTwo;

    public final RadioButton optionThree;

    public final RecyclerView itemList;

    public final ImageView photoIcon;

    public final LeftRightTextView labelRow;

    public final LinearLayout root;

    public final TextView subtitleText;

    public final TextView titleText;

    public final UnitEditText valueInput;

    /**
     * Many parameters share a type: three RadioButtons, two TextViews and two UnitEditTexts.
     * inflate matches them by position, so a reordering compiles but swaps views.
     */
    public SettingsFormBinding(LinearLayout rootView, EditText inputField, ImageView photoIcon, LeftRightTextView labelRow, RadioButton optionOne, RadioButton optionTwo, RadioButton optionThree, RadioGroup optionGroup, RecyclerView itemList, TextView titleText, TextView subtitleText, UnitEditText valueInput, UnitEditText unitInput) {
        this.root = rootView;
        this.inputField = inputField;
        this.photoIcon = photoIcon;
        this.labelRow = labelRow;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionGroup = optionGroup;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueInput = valueInput;
        this.unitInput = unitInput;
    }

    /**
     * Inflated detached, so the caller attaches getRoot(). Lookups are checked in the order
     * listed, and the throw names only the first missing one.
     */
    public static SettingsFormBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(2131558564, null, false);
        int missingId;
        EditText editText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362171);
        if (editText != null) {
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362482);
            if (imageView != null) {
                // This LinearLayout is required for binding to succeed but is not stored in any
                // field.
                if (((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362598)) != null) {
                    LeftRightTextView leftRightTextView = (LeftRightTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362781);
                    if (leftRightTextView != null) {
                        RadioButton radioButton = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363391);
                        if (radioButton != null) {
                            RadioButton radioButton2 = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363440);
                            if (radioButton2 != null) {
                                RadioButton radioButton3 = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363452);
                                if (radioButton3 != null) {
                                    RadioGroup radioGroup = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363478);
                                    if (radioGroup != null) {
                                        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363502);
                                        if (recyclerView != null) {
                                            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131364137);
                                            if (textView != null) {
                                                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131364147);
                                                if (textView2 != null) {
                                                    // The view at 2131364343 becomes valueInput and the
                                                    // one at 2131364356 becomes unitInput, purely by
                                                    // argument position.
                                                    UnitEditText unitEditText = (UnitEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131364343);
                                                    if (unitEditText != null) {
                                                        UnitEditText unitEditText2 = (UnitEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131364356);
                                                        if (unitEditText2 != null) {
                                                            // The root must be a LinearLayout. Otherwise the
                                                            // cast throws ClassCastException rather than the
                                                            // missing-view exception.
                                                            return new SettingsFormBinding((LinearLayout) view, editText, imageView, leftRightTextView, radioButton, radioButton2, radioButton3, radioGroup, recyclerView, textView, textView2, unitEditText, unitEditText2);
                                                        }
                                                        missingId = 2131364356;
                                                    } else {
                                                        missingId = 2131364343;
                                                    }
                                                } else {
                                                    missingId = 2131364147;
                                                }
                                            } else {
                                                missingId = 2131364137;
                                            }
                                        } else {
                                            missingId = 2131363502;
                                        }
                                    } else {
                                        missingId = 2131363478;
                                    }
                                } else {
                                    missingId = 2131363452;
                                }
                            } else {
                                missingId = 2131363440;
                            }
                        } else {
                            missingId = 2131363391;
                        }
                    } else {
                        missingId = 2131362781;
                    }
                } else {
                    missingId = 2131362598;
                }
            } else {
                missingId = 2131362482;
            }
        } else {
            missingId = 2131362171;
        }
        // Resolving the name needs the id to exist in the view's resources; an unknown id throws
        // Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /** The rows under the names the modify-terminal screen reads them by. */
    public final LeftRightTextView getItemTeam() {
        return this.labelRow;
    }

    public final UnitEditText getItemSim() {
        return this.unitInput;
    }

    public final UnitEditText getItemKey() {
        return this.valueInput;
    }

    public final EditText getEtTmnNo() {
        return this.inputField;
    }

    public final RecyclerView getRvPhotos() {
        return this.itemList;
    }

    public final RadioGroup getRgMode() {
        return this.optionGroup;
    }

    public final RadioButton getRbModeOne() {
        return this.optionTwo;
    }

    public final RadioButton getRbModeTwo() {
        return this.optionThree;
    }

    public final RadioButton getRbModeThree() {
        return this.optionOne;
    }

    public final TextView getTvTips() {
        return this.titleText;
    }

    public final TextView getTvHelp() {
        return this.subtitleText;
    }

    public final ImageView getBtnSave() {
        return this.photoIcon;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
