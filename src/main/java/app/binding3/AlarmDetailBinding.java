/*
 * Holds typed references to the views of the alarm_detail layout, so callers reach the player, the
 * image, four two-sided text rows, the list and the caption without looking them up again. The
 * static inflate builds the layout and attaches it if asked. It then resolves each required child
 * in a fixed order and passes them all to the constructor. getRoot returns the NestedScrollView at
 * the top, and every field points into that one view tree.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.util.ViewLookup;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.ui.videos.players.AlarmPlayer;

public final class AlarmDetailBinding implements ViewBinding {
  public final NestedScrollView root;

  public final TextView caption;

  public final LeftRightTextView firstRow;

  public final LeftRightTextView fourthRow;

  public final ImageView image;

  public final RecyclerView list;

  public final AlarmPlayer player;

  public final LeftRightTextView secondRow;

  public final LeftRightTextView thirdRow;

  public AlarmDetailBinding(@NonNull NestedScrollView rootView, @NonNull AlarmPlayer player,
      @NonNull ImageView image, @NonNull LeftRightTextView first,
      @NonNull LeftRightTextView second, @NonNull LeftRightTextView third,
      @NonNull LeftRightTextView fourth, @NonNull RecyclerView recycler, @NonNull TextView caption) {
    this.root = rootView;
    this.player = player;
    this.image = image;
    this.firstRow = first;
    this.secondRow = second;
    this.thirdRow = third;
    this.fourthRow = fourth;
    this.list = recycler;
    this.caption = caption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own top element rather
    // than the parent; that keeps the NestedScrollView cast below valid even when attaching.
    View root = inflater.inflate(R.layout.alarm_detail, parent, false);
    // attachToParent true needs a non-null parent, because the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // id always holds the ID of the lookup in progress, so when one fails the error message can
    // name exactly that view.
    int id;
    // Each lookup runs only if the one before found its view, and the first null falls through to
    // the break and the throw. Example: if R.id.image is not found, id stays R.id.image and the
    // rows, list and caption are never searched.
    missingId: {
      id = R.id.player;
      AlarmPlayer player = (AlarmPlayer) ViewLookup.findChild(id, root);
      if (player != null) {
        id = R.id.image;
        ImageView image = (ImageView) ViewLookup.findChild(id, root);
        if (image != null) {
          id = R.id.alarm_detail_left_right_text_view;
          LeftRightTextView first = (LeftRightTextView) ViewLookup.findChild(id, root);
          if (first != null) {
            id = R.id.second;
            LeftRightTextView second = (LeftRightTextView) ViewLookup.findChild(id, root);
            if (second != null) {
              id = R.id.alarm_detail_left_right_text_view2;
              LeftRightTextView third = (LeftRightTextView) ViewLookup.findChild(id, root);
              if (third != null) {
                id = R.id.fourth;
                LeftRightTextView fourth = (LeftRightTextView) ViewLookup.findChild(id, root);
                if (fourth != null) {
                  id = R.id.list;
                  RecyclerView recycler = (RecyclerView) ViewLookup.findChild(id, root);
                  if (recycler != null) {
                    id = R.id.alarm_detail_text_view;
                    TextView caption = (TextView) ViewLookup.findChild(id, root);
                    if (caption != null) {
                      // Reached only when all eight children were found; the cast relies on the
                      // layout's top element being a NestedScrollView.
                      return new AlarmDetailBinding((NestedScrollView) root, player, image, first, second, third, fourth, recycler, caption);
                    }
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // Turns the numeric ID into its full resource name for the exception message.
    String name = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
