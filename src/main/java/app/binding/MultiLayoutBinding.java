/*
 * One binding class serves several layouts. classId, set by each factory or constructor, picks the
 * cast getRoot applies to rootLayout, and the three slots content, primaryView and secondaryView
 * hold whichever views that variant found. bindRows and bindTexts bind an existing root, while
 * inflate builds the header layout itself and checks its included layout first. Most accessors
 * below only rename or cast one slot, so each is correct only for the variant whose slot holds
 * that type.
 */
package app.binding;

import app.util.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

import app.binding3.AddrBinding;

public final class MultiLayoutBinding implements ViewBinding {
  /**
   * Selects getRoot's cast: 2 and 4 give LinearLayout, 0 gives RelativeLayout, 3 returns
   * rootLayout uncast, and 1 or any other value gives FrameLayout.
   */
  public final int classId;

  public final @NonNull View rootLayout;

  /**
   * Typed Object rather than View, so getInnerBinding hands it back uncast and each typed accessor
   * casts it.
   */
  public final Object content;

  public final View primaryView;

  public final View secondaryView;

  public MultiLayoutBinding(@NonNull View rootView, Object content, View primaryView, View secondaryView,
      int classId) {
    this.classId = classId;
    this.rootLayout = rootView;
    this.content = content;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
  }

  /**
   * Chosen over the general constructor whenever the root is a ViewGroup and the next two
   * arguments are TextViews, as in bindTexts. Here content comes last, so the fourth argument, not
   * the second, becomes content.
   */
  public MultiLayoutBinding(@NonNull ViewGroup rootGroup, TextView primaryView, TextView secondaryView,
      View content, int classId) {
    this.classId = classId;
    this.rootLayout = rootGroup;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.content = content;
  }

  /**
   * Sets classId 5, which getRoot treats as FrameLayout; content is the EditText, while
   * primaryView and secondaryView take the fifth and seventh arguments.
   */
  public MultiLayoutBinding(@NonNull FrameLayout frameLayout, EditText editText, ImageView imageView,
      LinearLayout linearLayout, TextView primaryView, TextView textView, TextView secondaryView,
      TextView otherTextView) {
    this.classId = 5;
    this.rootLayout = frameLayout;
    this.content = editText;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
  }

  /**
   * Binds three LeftRightTextView rows under any root. Because rootView is a plain View, the call
   * below resolves to the general constructor: the content row goes to content, the view3 row to
   * primaryView and thirdRow to secondaryView. classId 3 makes getRoot return the root uncast.
   */
  public static MultiLayoutBinding bindRows(@NonNull View rootView) {
    int id;
    missingId: {
      LeftRightTextView firstRow = (LeftRightTextView) ViewBindings.findChildViewById(R.id.content, rootView);
      if (firstRow == null) {
        id = R.id.content;
        break missingId;
      }
      LeftRightTextView secondRow = (LeftRightTextView) ViewBindings.findChildViewById(R.id.multi_layout_left_right_text_view3, rootView);
      if (secondRow == null) {
        id = R.id.multi_layout_left_right_text_view3;
        break missingId;
      }
      LeftRightTextView thirdRow = (LeftRightTextView) ViewBindings.findChildViewById(R.id.thirdRow, rootView);
      if (thirdRow == null) {
        id = R.id.thirdRow;
        break missingId;
      }
      return new MultiLayoutBinding(rootView, firstRow, secondRow, thirdRow, 3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Requires the inner linear layout to exist but stores only the three texts. A LinearLayout root
   * with three TextViews resolves to the second constructor, so view4 becomes primaryView, view5
   * secondaryView and teamText content, under classId 4.
   */
  public static MultiLayoutBinding bindTexts(@NonNull LinearLayout linearLayout) {
    int id;
    missingId: {
      if ((LinearLayout) ViewBindings.findChildViewById(R.id.multi_layout_linear_layout, linearLayout) == null) {
        id = R.id.multi_layout_linear_layout;
        break missingId;
      }
      TextView firstText = (TextView) ViewBindings.findChildViewById(R.id.multi_layout_text_view4, linearLayout);
      if (firstText == null) {
        id = R.id.multi_layout_text_view4;
        break missingId;
      }
      TextView secondText = (TextView) ViewBindings.findChildViewById(R.id.multi_layout_text_view5, linearLayout);
      if (secondText == null) {
        id = R.id.multi_layout_text_view5;
        break missingId;
      }
      TextView thirdText = (TextView) ViewBindings.findChildViewById(R.id.teamText, linearLayout);
      if (thirdText == null) {
        id = R.id.teamText;
        break missingId;
      }
      return new MultiLayoutBinding(linearLayout, firstText, secondText, thirdText, 4);
    }
    String missingId = linearLayout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates report_total_header with no parent, so the caller attaches getRoot; root is cast to
   * LinearLayout only at the end, after every lookup succeeds.
   */
  public static MultiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.report_total_header, null, false);
    int id;
    missingId: {
      View includedView = ViewBindings.findChildViewById(R.id.multi_layout_view, root);
      if (includedView == null) {
        id = R.id.multi_layout_view;
        break missingId;
      }
      // ids missing inside the included layout are reported from that layout
      int includedId;
      // The included view's three texts are all checked before either outer row, so when an inner
      // text and an outer row are both missing, the inner one is reported.
      missingIncludedId: {
        if ((TextView) ViewBindings.findChildViewById(R.id.multi_layout_text_view, includedView) == null) {
          includedId = R.id.multi_layout_text_view;
          break missingIncludedId;
        }
        if ((TextView) ViewBindings.findChildViewById(R.id.multi_layout_text_view2, includedView) == null) {
          includedId = R.id.multi_layout_text_view2;
          break missingIncludedId;
        }
        TextView includedText = (TextView) ViewBindings.findChildViewById(R.id.multi_layout_text_view3, includedView);
        if (includedText == null) {
          includedId = R.id.multi_layout_text_view3;
          break missingIncludedId;
        }
        // Receives the included view cast to LinearLayout, its third text and 1; an included root
        // of another type throws ClassCastException here.
        AddrBinding included = new AddrBinding((LinearLayout) includedView, includedText, 1);
        LeftRightTextView firstRow = (LeftRightTextView) ViewBindings.findChildViewById(R.id.multi_layout_left_right_text_view, root);
        // A missing outer row breaks to the outer label from inside the inner block, so its name
        // is resolved against root.
        if (firstRow == null) {
          id = R.id.multi_layout_left_right_text_view;
          break missingId;
        }
        LeftRightTextView secondRow = (LeftRightTextView) ViewBindings.findChildViewById(R.id.multi_layout_left_right_text_view2, root);
        if (secondRow == null) {
          id = R.id.multi_layout_left_right_text_view2;
          break missingId;
        }
        return new MultiLayoutBinding((LinearLayout) root, included, firstRow, secondRow, 2);
      }
      String missingIncluded = includedView.getResources().getResourceName(includedId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingIncluded));
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Each cast throws ClassCastException if rootLayout is not of that type, so classId must match
    // the root the variant was built with.
    switch (classId) {
      case 0:
        return (RelativeLayout) rootLayout;
      case 1:
        return (FrameLayout) rootLayout;
      case 2:
        return (LinearLayout) rootLayout;
      case 3:
        return rootLayout;
      case 4:
        return (LinearLayout) rootLayout;
      default:
        return (FrameLayout) rootLayout;
    }
  }

  /** The first row (content), under the name the report screens use. */
  public Object getInnerBinding() {
    return content;
  }

  /** primaryView, under the name the report screens use. */
  public View getFirstView() {
    return primaryView;
  }

  /** secondaryView, under the name the report screens use. */
  public View getSecondView() {
    return secondaryView;
  }
  // The toolbar variant (MToolbar, classId 0): content is the start icon, primaryView the action
  // text on the right and secondaryView the title. MToolbar reads them under these names.
  public ImageView getStartIcon() {
    // Casts content, so it fails with ClassCastException for any variant whose content is not an
    // ImageView.
    return (ImageView) content;
  }

  public TextView getTvRight() {
    // This accessor and the next two return the same primaryView cast to TextView, so they are
    // interchangeable; for bindTexts they yield the view4 text.
    return (TextView) primaryView;
  }

  public TextView getRightView() {
    return (TextView) primaryView;
  }

  public TextView getMax() {
    return (TextView) primaryView;
  }

  public TextView getToolbarTitle() {
    return (TextView) secondaryView;
  }

  /** The car row of the rows variant (primaryView), under the name the track query page uses. */
  public View getChooseText() {
    return primaryView;
  }

  // The rows variant (bindRows) under the names the sensor report screens and their callbacks
  // use: the car row (content), the start time row (primaryView) and the end time row
  // (secondaryView).
  /** The run report's rows: team and date rows of its layout, the car row (content). */
  public LeftRightTextView getLrtTeam() {
    // Looks the row up by id under rootLayout rather than reading a slot, so it returns null when
    // the layout has no lrtTeam view. The generic findViewById cast fails at the caller if that
    // view has another type.
    return rootLayout.findViewById(com.qc31.gd_gps.R.id.lrtTeam);
  }

  public LeftRightTextView getLrtCar() {
    // getLrtCar, getCarSelect and getCarText all return content; for bindRows that is the content
    // row.
    return (LeftRightTextView) content;
  }

  public LeftRightTextView getLrtDate() {
    return rootLayout.findViewById(com.qc31.gd_gps.R.id.lrtDate);
  }

  public LeftRightTextView getCarSelect() {
    return (LeftRightTextView) content;
  }

  public LeftRightTextView getCarText() {
    return (LeftRightTextView) content;
  }

  public LeftRightTextView getTimeSelect() {
    // Returns primaryView cast; getStartTime and getStartTimeView return it uncast, so only this
    // one can throw ClassCastException.
    return (LeftRightTextView) primaryView;
  }

  public View getStartTime() {
    return primaryView;
  }

  public View getStartTimeView() {
    return primaryView;
  }

  public LeftRightTextView getOptionSelect() {
    // Same pattern for secondaryView, which for bindRows is thirdRow; getEndTime and
    // getEndTimeView return it uncast.
    return (LeftRightTextView) secondaryView;
  }

  public View getEndTime() {
    return secondaryView;
  }

  public View getEndTimeView() {
    return secondaryView;
  }
}
