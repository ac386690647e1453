package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.qc31.gd_gps.R;

/** The start and end address texts of a trip (layoutLeft, layoutRight) inside a larger layout. */
public final class LayoutStartEndBinding implements ViewBinding {
  private final View rootView;

  public final TextView layoutLeft;

  public final TextView layoutRight;

  private LayoutStartEndBinding(View rootView, TextView layoutLeft, TextView layoutRight) {
    this.rootView = rootView;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutStartEndBinding bind(View rootView) {
    return new LayoutStartEndBinding(rootView, rootView.findViewById(R.id.layoutLeft),
        rootView.findViewById(R.id.layoutRight));
  }
}
