package app.binding4;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeTextBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootLayout;

  /**
   * Only the layout is kept; the TextView argument is not stored, so reach it through getRoot.
   */
  public RelativeTextBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView textView) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
