package app.binding3;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.custom.LeftRightTextView;

import app.tmn.ui.DeleteTmnBindingInflater;

/**
 * Batch terminal delete page (layout activity_delete_tmn): the team row, the two layouts hidden
 * when the list is empty and the select-all / clear / delete buttons. Built by
 * app.tmn.ui.DeleteTmnBindingInflater.
 */
public final class DeleteTmnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final LinearLayout layout1;

  /** The team row (layout id tmnStats). */
  @NonNull
  public final LeftRightTextView itemTeam;

  @NonNull
  public final TextView selectAllView;

  @NonNull
  public final TextView clearView;

  @NonNull
  public final TextView deleteView;

  public DeleteTmnBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout layout,
      @NonNull LinearLayout layout1, @NonNull LeftRightTextView tmnStats,
      @NonNull TextView tvLeft, @NonNull TextView tvMiddle, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.layout = layout;
    this.layout1 = layout1;
    this.itemTeam = tmnStats;
    this.selectAllView = tvLeft;
    this.clearView = tvMiddle;
    this.deleteView = tvRight;
  }

  @NonNull
  public static DeleteTmnBinding inflate(@NonNull LayoutInflater inflater) {
    return new DeleteTmnBindingInflater().invoke(inflater);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
