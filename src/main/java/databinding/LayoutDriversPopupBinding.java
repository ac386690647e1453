package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.qc31.gd_gps.R;

/** The drivers popup (layout_drivers_popup): its close button and the driver list. */
public final class LayoutDriversPopupBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivClose;

  public final RecyclerView driverRv;

  private LayoutDriversPopupBinding(LinearLayout rootView, ImageView ivClose, RecyclerView driverRv) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.driverRv = driverRv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutDriversPopupBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_drivers_popup, null, false));
  }

  public static LayoutDriversPopupBinding bind(View rootView) {
    return new LayoutDriversPopupBinding((LinearLayout) rootView, rootView.findViewById(R.id.ivClose),
        rootView.findViewById(R.id.driverRv));
  }
}
