package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

/**
 * Views of layout/velro_tec, the speed statistics query: the speed threshold and minimum duration
 * inputs, the time range rows and the team row, also under the names the screen and its helpers
 * use.
 */
public final class VelroTecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** Minimum speed (km/h). */
  @NonNull
  public final EditText speedStart;
  /** Minimum overspeed duration (minutes). */
  @NonNull
  public final EditText speedEnd;
  @NonNull
  public final LeftRightTextView startView;
  @NonNull
  public final LeftRightTextView endView;
  @NonNull
  public final LeftRightTextView teamSelectCb;

  /* The same views under the other names. */
  @NonNull
  public final EditText etSpeed;
  @NonNull
  public final EditText etDuration;
  @NonNull
  public final LeftRightTextView tvStartTime;
  @NonNull
  public final LeftRightTextView startTime;
  @NonNull
  public final LeftRightTextView tvEndTime;
  @NonNull
  public final LeftRightTextView endTime;
  @NonNull
  public final LeftRightTextView tvSelectCar;
  @NonNull
  public final LinearLayout layoutReport;

  public VelroTecBinding(@NonNull LinearLayout rootView, @NonNull EditText speedStart,
      @NonNull EditText speedEnd, @NonNull LeftRightTextView startView,
      @NonNull LeftRightTextView endView, @NonNull LeftRightTextView teamSelectCb) {
    this.rootView = rootView;
    this.speedStart = speedStart;
    this.speedEnd = speedEnd;
    this.startView = startView;
    this.endView = endView;
    this.teamSelectCb = teamSelectCb;
    this.etSpeed = speedStart;
    this.etDuration = speedEnd;
    this.tvStartTime = startView;
    this.startTime = startView;
    this.tvEndTime = endView;
    this.endTime = endView;
    this.tvSelectCar = teamSelectCb;
    this.layoutReport = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VelroTecBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.velro_tec, null, false);
    int id = R.id.speedStart;
    EditText speedStart = ViewBindings.findChildViewById(root, id);
    if (speedStart != null) {
      id = R.id.speedEnd;
      EditText speedEnd = ViewBindings.findChildViewById(root, id);
      if (speedEnd != null) {
        id = R.id.startView;
        LeftRightTextView startView = ViewBindings.findChildViewById(root, id);
        if (startView != null) {
          id = R.id.endView;
          LeftRightTextView endView = ViewBindings.findChildViewById(root, id);
          if (endView != null) {
            id = R.id.teamSelectCb;
            LeftRightTextView teamSelectCb = ViewBindings.findChildViewById(root, id);
            if (teamSelectCb != null) {
              return new VelroTecBinding((LinearLayout) root, speedStart, speedEnd, startView,
                  endView, teamSelectCb);
            }
          }
        }
      }
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
