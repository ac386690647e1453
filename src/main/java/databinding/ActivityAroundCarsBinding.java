package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

/**
 * Holds typed references to the views of activity_around_cars.
 */
public final class ActivityAroundCarsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout navigateTop;

  @NonNull
  public final CheckBox cbMonitor;

  @NonNull
  public final CheckBox cbPhoto;

  @NonNull
  public final ImageView imageLocation;

  @NonNull
  public final ImageView imageSelfCar;

  @NonNull
  public final RadioGroup rbSearchRange;

  @NonNull
  public final TextView tvApart;

  @NonNull
  public final TextView tvApart2;

  @NonNull
  public final TextView tvApart3;

  @NonNull
  public final TextView tvApart4;

  @NonNull
  public final TextView tvApart5;

  @NonNull
  public final TextView tvApart6;

  @NonNull
  public final RecyclerView rvCars;

  private ActivityAroundCarsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout navigateTop, @NonNull CheckBox cbMonitor, @NonNull CheckBox cbPhoto, @NonNull ImageView imageLocation, @NonNull ImageView imageSelfCar, @NonNull RadioGroup rbSearchRange, @NonNull TextView tvApart, @NonNull TextView tvApart2, @NonNull TextView tvApart3, @NonNull TextView tvApart4, @NonNull TextView tvApart5, @NonNull TextView tvApart6, @NonNull RecyclerView rvCars) {
    this.rootView = rootView;
    this.navigateTop = navigateTop;
    this.cbMonitor = cbMonitor;
    this.cbPhoto = cbPhoto;
    this.imageLocation = imageLocation;
    this.imageSelfCar = imageSelfCar;
    this.rbSearchRange = rbSearchRange;
    this.tvApart = tvApart;
    this.tvApart2 = tvApart2;
    this.tvApart3 = tvApart3;
    this.tvApart4 = tvApart4;
    this.tvApart5 = tvApart5;
    this.tvApart6 = tvApart6;
    this.rvCars = rvCars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAroundCarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAroundCarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_around_cars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAroundCarsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navigateTop;
      LinearLayout navigateTop = ViewBindings.findChildViewById(rootView, id);
      if (navigateTop == null) {
        break missingId;
      }

      id = R.id.cbMonitor;
      CheckBox cbMonitor = ViewBindings.findChildViewById(rootView, id);
      if (cbMonitor == null) {
        break missingId;
      }

      id = R.id.cbPhoto;
      CheckBox cbPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cbPhoto == null) {
        break missingId;
      }

      id = R.id.imageLocation;
      ImageView imageLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageLocation == null) {
        break missingId;
      }

      id = R.id.imageSelfCar;
      ImageView imageSelfCar = ViewBindings.findChildViewById(rootView, id);
      if (imageSelfCar == null) {
        break missingId;
      }

      id = R.id.rbSearchRange;
      RadioGroup rbSearchRange = ViewBindings.findChildViewById(rootView, id);
      if (rbSearchRange == null) {
        break missingId;
      }

      id = R.id.tvApart;
      TextView tvApart = ViewBindings.findChildViewById(rootView, id);
      if (tvApart == null) {
        break missingId;
      }

      id = R.id.tvApart2;
      TextView tvApart2 = ViewBindings.findChildViewById(rootView, id);
      if (tvApart2 == null) {
        break missingId;
      }

      id = R.id.tvApart3;
      TextView tvApart3 = ViewBindings.findChildViewById(rootView, id);
      if (tvApart3 == null) {
        break missingId;
      }

      id = R.id.tvApart4;
      TextView tvApart4 = ViewBindings.findChildViewById(rootView, id);
      if (tvApart4 == null) {
        break missingId;
      }

      id = R.id.tvApart5;
      TextView tvApart5 = ViewBindings.findChildViewById(rootView, id);
      if (tvApart5 == null) {
        break missingId;
      }

      id = R.id.tvApart6;
      TextView tvApart6 = ViewBindings.findChildViewById(rootView, id);
      if (tvApart6 == null) {
        break missingId;
      }

      id = R.id.rvCars;
      RecyclerView rvCars = ViewBindings.findChildViewById(rootView, id);
      if (rvCars == null) {
        break missingId;
      }

      return new ActivityAroundCarsBinding((LinearLayout) rootView, navigateTop, cbMonitor, cbPhoto, imageLocation, imageSelfCar, rbSearchRange, tvApart, tvApart2, tvApart3, tvApart4, tvApart5, tvApart6, rvCars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
