/*
 * One binding class serves several layouts. Each constructor takes one layout's views, stores them
 * in the same generic View fields and fixes variant, which getRoot switches on. bind wraps an
 * already inflated LinearLayout and yields variant 1. inflate builds multi_layout2 with a
 * FrameLayout root and yields variant 3. The kind of view behind each field depends on which
 * constructor ran.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.util.ViewLookup;
import com.qc31.gd_gps.R;

public final class MultiLayoutBinding implements ViewBinding {
  // Which of the layouts this binding was built from; picks the root's type in getRoot().
  public final int variant;

  public final ViewGroup root;

  /**
   * Holds an ImageView in variant 1 and a TextView in every other constructor, so it is declared
   * as View.
   */
  public final View firstRow;

  /**
   * Holds a FrameLayout in variant 1, a RecyclerView in variant 3 and a plain View otherwise.
   */
  public final View fourthRow;

  /**
   * Holds an EditText in variant 2, an ImageView in variants 1 and 3, and a plain View from the
   * first constructor.
   */
  public final View secondRow;

  /**
   * Holds an ImageView in variant 1, a RecyclerView in variant 3 and a plain View otherwise.
   */
  public final View thirdRow;

  public final TextView titleView;

  /**
   * The only constructor where the caller chooses variant; it is stored as given, and getRoot
   * treats any value except 2 or 3 as a LinearLayout root, matching this constructor's root type.
   */
  public MultiLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView caption,
      @NonNull TextView first, @NonNull View second, @NonNull View third, @NonNull View fourth,
      int variant) {
    this.variant = variant;
    this.root = rootView;
    this.titleView = caption;
    this.firstRow = first;
    this.secondRow = second;
    this.thirdRow = third;
    this.fourthRow = fourth;
  }

  /**
   * Sets variant 2; arguments do not follow field order: edit fills secondRow, third fills
   * thirdRow, caption fills titleView, first fills firstRow and fourth fills fourthRow.
   */
  public MultiLayoutBinding(@NonNull FrameLayout rootView, @NonNull EditText edit,
      @NonNull View third, @NonNull TextView caption, @NonNull TextView first,
      @NonNull View fourth) {
    this.variant = 2;
    this.root = rootView;
    this.secondRow = edit;
    this.thirdRow = third;
    this.titleView = caption;
    this.firstRow = first;
    this.fourthRow = fourth;
  }

  /**
   * Sets variant 3 and is the one inflate uses: the image goes to secondRow and the two lists to
   * thirdRow and fourthRow.
   */
  public MultiLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView second,
      @NonNull RecyclerView third, @NonNull RecyclerView fourth, @NonNull TextView caption,
      @NonNull TextView first) {
    this.variant = 3;
    this.root = rootView;
    this.secondRow = second;
    this.thirdRow = third;
    this.fourthRow = fourth;
    this.titleView = caption;
    this.firstRow = first;
  }

  /**
   * Sets variant 1 and is the one bind uses: three images fill firstRow to thirdRow and the
   * FrameLayout fills fourthRow.
   */
  public MultiLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView first,
      @NonNull ImageView second, @NonNull ImageView third, @NonNull FrameLayout fourth,
      @NonNull TextView caption) {
    this.variant = 1;
    this.root = rootView;
    this.firstRow = first;
    this.secondRow = second;
    this.thirdRow = third;
    this.fourthRow = fourth;
    this.titleView = caption;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Every branch returns the same root object and only the cast differs; 0, 1 and default cast
    // to LinearLayout, 2 and 3 to FrameLayout, so the stored variant must agree with the root's
    // real type.
    switch (variant) {
      case 0:
        return (LinearLayout) root;
      case 1:
        return (LinearLayout) root;
      case 2:
        return (FrameLayout) root;
      case 3:
        return (FrameLayout) root;
      default:
        return (LinearLayout) root;
    }
  }

  @NonNull
  public static MultiLayoutBinding bind(@NonNull LinearLayout rootView) {
    int id;
    // Chained lookups: the first null breaks out with id still on that view. Example: if
    // R.id.rightIcon is missing, contentFrame, toggle_text and i13 are never searched.
    missingId: {
      id = R.id.first;
      ImageView first = (ImageView) ViewLookup.findChild(id, rootView);
      if (first != null) {
        id = R.id.leftIcon;
        ImageView second = (ImageView) ViewLookup.findChild(id, rootView);
        if (second != null) {
          id = R.id.rightIcon;
          ImageView third = (ImageView) ViewLookup.findChild(id, rootView);
          if (third != null) {
            id = R.id.contentFrame;
            FrameLayout last = (FrameLayout) ViewLookup.findChild(id, rootView);
            if (last != null) {
              id = R.id.toggle_text;
              // Required by the layout, but not kept in the binding.
              if ((TextView) ViewLookup.findChild(id, rootView) != null) {
                id = R.id.i13;
                TextView caption = (TextView) ViewLookup.findChild(id, rootView);
                if (caption != null) {
                  // Mapping: first goes to firstRow, leftIcon to secondRow, rightIcon to thirdRow,
                  // contentFrame to fourthRow and i13 to titleView; variant becomes 1.
                  return new MultiLayoutBinding(rootView, first, second, third, last, caption);
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // Resources are read from the given root, so the message carries the full name of the missing
    // ID.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  @NonNull
  public static MultiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and never attached, so the caller must add the returned root to a
    // container itself.
    View root = inflater.inflate(R.layout.multi_layout2, null, false);
    int id;
    // Same chain for multi_layout2: ivVideo, firstList, secondList and the two text views are
    // checked in that order.
    missingId: {
      id = R.id.ivVideo;
      ImageView image = (ImageView) ViewLookup.findChild(id, root);
      if (image != null) {
        id = R.id.firstList;
        RecyclerView firstList = (RecyclerView) ViewLookup.findChild(id, root);
        if (firstList != null) {
          id = R.id.secondList;
          RecyclerView secondList = (RecyclerView) ViewLookup.findChild(id, root);
          if (secondList != null) {
            id = R.id.multi_layout2_text_view;
            TextView caption = (TextView) ViewLookup.findChild(id, root);
            if (caption != null) {
              id = R.id.multi_layout2_text_view2;
              TextView first = (TextView) ViewLookup.findChild(id, root);
              if (first != null) {
                // Mapping: ivVideo fills secondRow, firstList thirdRow, secondList fourthRow,
                // multi_layout2_text_view titleView and multi_layout2_text_view2 firstRow; the
                // root must be a FrameLayout.
                return new MultiLayoutBinding((FrameLayout) root, image, firstList, secondList, caption, first);
              }
            }
          }
        }
      }
      break missingId;
    }
    String name = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  /** The list monitor bar's icons under the names the list screen uses. */
  @NonNull
  public View getIvMapMode() {
    // In variant 1 this is the view with ID R.id.first.
    return firstRow;
  }

  @NonNull
  public View getLlSearch() {
    // In variant 1 this is the leftIcon image, and in variant 3 the ivVideo image.
    return secondRow;
  }

  @NonNull
  public View getLlCar() {
    // In variant 1 this is the rightIcon image, and in variant 3 the firstList RecyclerView.
    return thirdRow;
  }
}
