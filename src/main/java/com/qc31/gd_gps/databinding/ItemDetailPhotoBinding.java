/*
 * Binds the item_detail_photo layout, a LinearLayout root holding a PhotoView from the chrisbanes
 * photoview library and three TextViews. Inflate builds the views and bind resolves the PhotoView
 * first, then tv_detail_address, tv_detail_alarm and tv_detail_speed_time. Bind passes them to the
 * private constructor, or throws naming the first id it could not find. The fields are final and
 * public, so callers use the views directly without further lookups.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.qc31.gd_gps.R;

public final class ItemDetailPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView pvDetailPhoto;

  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final TextView tvDetailAlarm;

  @NonNull
  public final TextView tvDetailSpeedTime;

  /**
   * The three TextView parameters share a type, so their order must match the call in bind or the
   * address, alarm and speed-time fields would point at the wrong views.
   */
  private ItemDetailPhotoBinding(@NonNull LinearLayout rootView, @NonNull PhotoView pvDetailPhoto,
      @NonNull TextView tvDetailAddress, @NonNull TextView tvDetailAlarm,
      @NonNull TextView tvDetailSpeedTime) {
    this.rootView = rootView;
    this.pvDetailPhoto = pvDetailPhoto;
    this.tvDetailAddress = tvDetailAddress;
    this.tvDetailAlarm = tvDetailAlarm;
    this.tvDetailSpeedTime = tvDetailSpeedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over the parent while attach stays false lets the inflater pick layout parameters
    // from it. The addView below then attaches the view only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_detail_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The PhotoView lookup uses the same generic findChildViewById as the TextViews. The target
      // type comes from the local variable, so a view of another class under this id would not
      // match the declared type.
      id = R.id.pv_detail_photo;
      PhotoView pvDetailPhoto = ViewBindings.findChildViewById(rootView, id);
      if (pvDetailPhoto == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      TextView tvDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_detail_alarm;
      TextView tvDetailAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAlarm == null) {
        break missingId;
      }

      id = R.id.tv_detail_speed_time;
      TextView tvDetailSpeedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailSpeedTime == null) {
        break missingId;
      }

      // The root cast requires item_detail_photo to start with a LinearLayout.
      return new ItemDetailPhotoBinding((LinearLayout) rootView, pvDetailPhoto, tvDetailAddress,
          tvDetailAlarm, tvDetailSpeedTime);
    }
    // id is the lookup that broke out. For example, a layout lacking only tv_detail_alarm produces
    // a message naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
