/*
 * Binds a form with a spinner, two edit fields, three LeftRightTextView rows and a text label
 * under a LinearLayout root. The constructor only stores the views it is given, and the named
 * getters return the same fields under other names.
 */
package app.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.custom.LeftRightTextView;

public final class SpinnerFormBinding implements ViewBinding {
  public final LinearLayout root;

  public final EditText firstInput;

  public final TextView label;

  public final EditText secondInput;

  public final LeftRightTextView firstRow;

  public final LeftRightTextView secondRow;

  public final LeftRightTextView thirdRow;

  public final Spinner spinner;

  /**
   * Mapping by position: caption fills spinner, first and second fill the inputs, third to fifth
   * fill firstRow to thirdRow, and last fills label.
   */
  public SpinnerFormBinding(@NonNull LinearLayout rootView, @NonNull Spinner caption,
      @NonNull EditText first, @NonNull EditText second, @NonNull LeftRightTextView third,
      @NonNull LeftRightTextView fourth, @NonNull LeftRightTextView fifth, @NonNull TextView last) {
    this.root = rootView;
    this.spinner = caption;
    this.firstInput = first;
    this.secondInput = second;
    this.firstRow = third;
    this.secondRow = fourth;
    this.thirdRow = fifth;
    this.label = last;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  // The alarm report form (AlarmBaseActivity) names its views: the alarm type row, the speed and
  // duration inputs and the car or team label.
  @NonNull
  public LeftRightTextView getTypeView() {
    return firstRow;
  }

  @NonNull
  public EditText getSpeedView() {
    return firstInput;
  }

  @NonNull
  public EditText getDurationView() {
    return secondInput;
  }

  @NonNull
  public TextView getTips() {
    return label;
  }
}
