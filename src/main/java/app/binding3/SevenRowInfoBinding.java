/*
 * Binds a layout of seven LeftRightTextView rows under a LinearLayout root. bind takes an already
 * inflated view, casts it, then looks up the seven rows in a fixed order. It builds the binding
 * only if all seven are found, otherwise it throws naming the first missing ID. Each row field is
 * filled by position from that lookup order.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.util.ViewLookup;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

public final class SevenRowInfoBinding implements ViewBinding {
  public final LinearLayout root;

  public final LeftRightTextView firstRow;

  public final LeftRightTextView fifthRow;

  public final LeftRightTextView fourthRow;

  public final LeftRightTextView secondRow;

  public final LeftRightTextView sixthRow;

  public final LeftRightTextView seventhRow;

  public final LeftRightTextView thirdRow;

  public SevenRowInfoBinding(@NonNull LinearLayout rootView, @NonNull LeftRightTextView first,
      @NonNull LeftRightTextView second, @NonNull LeftRightTextView third,
      @NonNull LeftRightTextView fourth, @NonNull LeftRightTextView fifth,
      @NonNull LeftRightTextView sixth, @NonNull LeftRightTextView seventh) {
    this.root = rootView;
    this.firstRow = first;
    this.secondRow = second;
    this.thirdRow = third;
    this.fourthRow = fourth;
    this.fifthRow = fifth;
    this.sixthRow = sixth;
    this.seventhRow = seventh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SevenRowInfoBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a LinearLayout fails here with
    // ClassCastException before any ID is checked.
    LinearLayout root = (LinearLayout) rootView;
    int id;
    // Each lookup depends on the one before; example: if R.id.content is missing, id stays on it
    // and the sixth and seventh rows are never searched.
    missingId: {
      id = R.id.id_seven_row_info_binding;
      LeftRightTextView first = (LeftRightTextView) ViewLookup.findChild(id, rootView);
      if (first != null) {
        id = R.id.id_seven_row_info_binding2;
        LeftRightTextView second = (LeftRightTextView) ViewLookup.findChild(id, rootView);
        if (second != null) {
          id = R.id.id_seven_row_info_binding3;
          LeftRightTextView third = (LeftRightTextView) ViewLookup.findChild(id, rootView);
          if (third != null) {
            id = R.id.id_seven_row_info_binding4;
            LeftRightTextView fourth = (LeftRightTextView) ViewLookup.findChild(id, rootView);
            if (fourth != null) {
              id = R.id.content;
              // The fifth row comes from the view with ID R.id.content.
              LeftRightTextView fifth = (LeftRightTextView) ViewLookup.findChild(id, rootView);
              if (fifth != null) {
                id = R.id.multi_layout_left_right_text_view3;
                // The sixth row comes from the view with ID
                // R.id.multi_layout_left_right_text_view3.
                LeftRightTextView sixth = (LeftRightTextView) ViewLookup.findChild(id, rootView);
                if (sixth != null) {
                  id = R.id.thirdRow;
                  // The seventh row comes from the view with ID R.id.thirdRow, not from the
                  // thirdRow field, which holds id_seven_row_info_binding3.
                  LeftRightTextView seventh = (LeftRightTextView) ViewLookup.findChild(id, rootView);
                  if (seventh != null) {
                    return new SevenRowInfoBinding(root, first, second, third, fourth, fifth, sixth, seventh);
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // The full resource name of the missing ID goes into the exception message.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
