package app.binding3;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.custom.CodeEditText;

import app.handlers.ActivityFastCodeInflater;

/**
 * The company-code screen (activity_fast_code), built by ActivityFastCodeInflater. btnConfirm,
 * codeView and titleBar are the names FastCodeActivity reads for btnFastId, etFastCode and rlTitle.
 */
public final class FastCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFastId;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final CodeEditText etFastCode;

  @NonNull
  public final CodeEditText codeView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  public FastCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnFastId,
      @NonNull Button btnClear, @NonNull CodeEditText etFastCode, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFastId = btnFastId;
    this.btnConfirm = btnFastId;
    this.btnClear = btnClear;
    this.etFastCode = etFastCode;
    this.codeView = etFastCode;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.titleBar = rlTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityFastCodeInflater.INSTANCE.invoke(inflater);
  }
}
