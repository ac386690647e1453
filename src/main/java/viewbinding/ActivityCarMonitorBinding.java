package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.qc31.gd_gps.custom.SearchCarEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

/**
 * Holds typed references to the views of activity_car_monitor2.
 */
public final class ActivityCarMonitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchCarEditText actvCarId;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout navigateTop;

  private ActivityCarMonitorBinding(@NonNull LinearLayout rootView, @NonNull SearchCarEditText actvCarId, @NonNull ImageView imgBack, @NonNull ImageView imgClear, @NonNull RecyclerView list, @NonNull LinearLayout navigateTop) {
    this.rootView = rootView;
    this.actvCarId = actvCarId;
    this.imgBack = imgBack;
    this.imgClear = imgClear;
    this.list = list;
    this.navigateTop = navigateTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_car_monitor2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarMonitorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actvCarId;
      SearchCarEditText actvCarId = ViewBindings.findChildViewById(rootView, id);
      if (actvCarId == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgClear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.navigateTop;
      LinearLayout navigateTop = ViewBindings.findChildViewById(rootView, id);
      if (navigateTop == null) {
        break missingId;
      }

      return new ActivityCarMonitorBinding((LinearLayout) rootView, actvCarId, imgBack, imgClear, list, navigateTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
