package app.binding3;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;

/** The add / edit platform popup (popup_platform); platformNameEdit is platformEdit under its other name. */
public final class PlatformPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText platformEdit;

  @NonNull
  public final EditText platformNameEdit;

  @NonNull
  public final EditText ipEdit;

  @NonNull
  public final EditText portEdit;

  @NonNull
  public final RadioButton httpRadio;

  @NonNull
  public final RadioButton httpsRadio;

  @NonNull
  public final Button scanButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  private PlatformPopupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.platformEdit = rootView.findViewById(R.id.platformEdit);
    this.platformNameEdit = platformEdit;
    this.ipEdit = rootView.findViewById(R.id.ipEdit);
    this.portEdit = rootView.findViewById(R.id.portEdit);
    this.httpRadio = rootView.findViewById(R.id.httpRadio);
    this.httpsRadio = rootView.findViewById(R.id.httpsRadio);
    this.scanButton = rootView.findViewById(R.id.scanButton);
    this.cancelButton = rootView.findViewById(R.id.cancelButton);
    this.confirmButton = rootView.findViewById(R.id.confirmButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return new PlatformPopupBinding((LinearLayout) inflater.inflate(R.layout.popup_platform, null, false));
  }
}
