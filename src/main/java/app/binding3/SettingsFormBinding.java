/*
 * Inflates settings_form without a parent, binds twelve child views by id, and exposes them both
 * as fields and through getters under a second set of names. inflate checks thirteen ids in a
 * fixed order; R.id.settings_form_linear_layout must exist but is not kept, and the first id not
 * found is named in a NullPointerException. The getters add no state: each returns one field, so
 * either name reaches the same view.
 */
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

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.custom.UnitEditText;


import androidx.viewbinding.ViewBinding;
public final class SettingsFormBinding implements ViewBinding {

    public final EditText inputField;

    public final UnitEditText unitInput;

    /**
     * Found at R.id.optionGroup and looked up after its three buttons, so a missing button is
     * reported before a missing group.
     */
    public final RadioGroup optionGroup;

    public final RadioButton optionOne;

    public final RadioButton optionTwo;

    public final RadioButton optionThree;

    public final RecyclerView itemList;

    /**
     * Found at R.id.photoIcon and also returned by getBtnSave.
     */
    public final ImageView photoIcon;

    public final LeftRightTextView labelRow;

    public final LinearLayout root;

    /**
     * Holds the view found at R.id.settings_form_text_view.
     */
    public final TextView subtitleText;

    /**
     * Holds the view found at R.id.tmnPicsTitle.
     */
    public final TextView titleText;

    public final UnitEditText valueInput;

    /**
     * inflate passes the views in this order, which differs from the field declarations. The three
     * RadioButton slots and the two UnitEditText slots share types, so a swap among them would
     * compile.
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

    public static SettingsFormBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflated root is unattached and becomes the binding root.
        View view = inflater.inflate(R.layout.settings_form, null, false);
        int missingId;
        // Each branch below sets missingId only when its lookup returns null, so the success path
        // leaves it unassigned.
        EditText editText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.inputField);
        if (editText != null) {
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.photoIcon);
            if (imageView != null) {
                // Presence check only; the LinearLayout found here is not stored.
                if (((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.settings_form_linear_layout)) != null) {
                    LeftRightTextView leftRightTextView = (LeftRightTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.labelRow);
                    if (leftRightTextView != null) {
                        RadioButton radioButton = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.optionOne);
                        if (radioButton != null) {
                            RadioButton radioButton2 = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.optionTwo);
                            if (radioButton2 != null) {
                                RadioButton radioButton3 = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.optionThree);
                                if (radioButton3 != null) {
                                    RadioGroup radioGroup = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.optionGroup);
                                    if (radioGroup != null) {
                                        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.itemList);
                                        if (recyclerView != null) {
                                            // Looked up at R.id.tmnPicsTitle; this view becomes
                                            // titleText.
                                            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tmnPicsTitle);
                                            if (textView != null) {
                                                // This view becomes subtitleText.
                                                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.settings_form_text_view);
                                                if (textView2 != null) {
                                                    // The view at R.id.valueInput becomes valueInput and the
                                                    // one at R.id.unitInput becomes unitInput, purely by
                                                    // argument position.
                                                    UnitEditText unitEditText = (UnitEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.valueInput);
                                                    if (unitEditText != null) {
                                                        UnitEditText unitEditText2 = (UnitEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.unitInput);
                                                        if (unitEditText2 != null) {
                                                            // Arguments follow the constructor's order: input,
                                                            // icon, labelRow, the three options, the group, the
                                                            // list, the two texts, then valueInput and
                                                            // unitInput.
                                                            return new SettingsFormBinding((LinearLayout) view, editText, imageView, leftRightTextView, radioButton, radioButton2, radioButton3, radioGroup, recyclerView, textView, textView2, unitEditText, unitEditText2);
                                                        }
                                                        missingId = R.id.unitInput;
                                                    } else {
                                                        missingId = R.id.valueInput;
                                                    }
                                                } else {
                                                    missingId = R.id.settings_form_text_view;
                                                }
                                            } else {
                                                missingId = R.id.tmnPicsTitle;
                                            }
                                        } else {
                                            missingId = R.id.itemList;
                                        }
                                    } else {
                                        missingId = R.id.optionGroup;
                                    }
                                } else {
                                    missingId = R.id.optionThree;
                                }
                            } else {
                                missingId = R.id.optionTwo;
                            }
                        } else {
                            missingId = R.id.optionOne;
                        }
                    } else {
                        missingId = R.id.labelRow;
                    }
                } else {
                    missingId = R.id.settings_form_linear_layout;
                }
            } else {
                missingId = R.id.photoIcon;
            }
        } else {
            missingId = R.id.inputField;
        }
        // For example, if every view up to optionTwo exists but optionThree does not, missingId is
        // R.id.optionThree, and the group, list, texts and unit fields are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /** The rows under the names the modify-terminal screen reads them by. */
    public final LeftRightTextView getItemTeam() {
        return this.labelRow;
    }

    /**
     * Returns unitInput, the view found at R.id.unitInput.
     */
    public final UnitEditText getItemSim() {
        return this.unitInput;
    }

    /**
     * Returns valueInput, the view found at R.id.valueInput.
     */
    public final UnitEditText getItemKey() {
        return this.valueInput;
    }

    /**
     * Returns inputField, the view found at R.id.inputField.
     */
    public final EditText getEtTmnNo() {
        return this.inputField;
    }

    /**
     * Returns itemList, the view found at R.id.itemList.
     */
    public final RecyclerView getRvPhotos() {
        return this.itemList;
    }

    public final RadioGroup getRgMode() {
        return this.optionGroup;
    }

    /**
     * Returns optionTwo. The three mode getters map One to optionTwo, Two to optionThree and Three
     * to optionOne, so a change to the radio ids must keep this mapping.
     */
    public final RadioButton getRbModeOne() {
        return this.optionTwo;
    }

    public final RadioButton getRbModeTwo() {
        return this.optionThree;
    }

    public final RadioButton getRbModeThree() {
        return this.optionOne;
    }

    /**
     * Returns titleText, which holds the view from R.id.tmnPicsTitle.
     */
    public final TextView getTvTips() {
        return this.titleText;
    }

    /**
     * Returns subtitleText, which holds the view from R.id.settings_form_text_view.
     */
    public final TextView getTvHelp() {
        return this.subtitleText;
    }

    /**
     * Returns the ImageView found at R.id.photoIcon.
     */
    public final ImageView getBtnSave() {
        return this.photoIcon;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
