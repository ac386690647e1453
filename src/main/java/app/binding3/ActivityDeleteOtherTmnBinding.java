package app.binding3;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.tmn.ui.DeleteOtherTmnBindingInflater;

/**
 * Delete-other-terminals page (layout activity_delete_other_tmn): the list holder, the tip row and
 * the select-all / cancel / delete buttons. Built by app.tmn.ui.DeleteOtherTmnBindingInflater.
 */
public final class ActivityDeleteOtherTmnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** Holds the terminal list; hidden with the tip when the list is empty. */
  @NonNull
  public final FrameLayout rvTmn;

  @NonNull
  public final LinearLayout tvTip;

  @NonNull
  public final TextView selectAllButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView deleteButton;

  public ActivityDeleteOtherTmnBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout layout,
      @NonNull LinearLayout layout1, @NonNull TextView tvLeft, @NonNull TextView tvMiddle,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.rvTmn = layout;
    this.tvTip = layout1;
    this.selectAllButton = tvLeft;
    this.cancelButton = tvMiddle;
    this.deleteButton = tvRight;
  }

  @NonNull
  public static ActivityDeleteOtherTmnBinding inflate(@NonNull LayoutInflater inflater) {
    return new DeleteOtherTmnBindingInflater().invoke(inflater);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
