package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.qc31.gd_gps.R;

/** View binding of layout/activity_toolbar_recycler_top, used for the list of one car's stops. */
public final class ActivityStopCarDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView productRecyclerView;

  private ActivityStopCarDetailBinding(LinearLayout rootView, RecyclerView productRecyclerView) {
    this.rootView = rootView;
    this.productRecyclerView = productRecyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityStopCarDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityStopCarDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_toolbar_recycler_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityStopCarDetailBinding bind(View rootView) {
    RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.productRecyclerView);
    if (list == null) {
      String missingId = rootView.getResources().getResourceName(R.id.productRecyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityStopCarDetailBinding((LinearLayout) rootView, list);
  }
}
