package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

import app.handlers.ActivityHostSetInflater;

/**
 * The host screen (activity_host_set), built by ActivityHostSetInflater. The fields carry the
 * names SetHostActivity and its handlers read; codeInput is the host field under the name the
 * host-history search writes to.
 */
public final class SetHostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatSpinner spinnerProtocol;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnPaste;

  @NonNull
  public final Button btnFastCode;

  @NonNull
  public final EditText etHost;

  @NonNull
  public final EditText codeInput;

  /** etHost, etPort, spinnerProtocol and ivCheck under the names the host handlers use. */
  @NonNull
  public final EditText ipText;

  @NonNull
  public final EditText portText;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final ImageView hostChecked;

  @NonNull
  public final EditText etPort;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView btnScan;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvAgreement;

  public SetHostBinding(@NonNull FrameLayout rootView, @NonNull AppCompatSpinner spinnerProtocol,
      @NonNull Button btnLogin, @NonNull Button btnPaste, @NonNull Button btnFastCode,
      @NonNull EditText etHost, @NonNull EditText etPort, @NonNull Banner banner,
      @NonNull ImageView ivCheck, @NonNull ImageView btnScan, @NonNull LinearLayout llAgreement,
      @NonNull TextView tvCheck, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.spinnerProtocol = spinnerProtocol;
    this.btnLogin = btnLogin;
    this.btnPaste = btnPaste;
    this.btnFastCode = btnFastCode;
    this.etHost = etHost;
    this.codeInput = etHost;
    this.ipText = etHost;
    this.portText = etPort;
    this.spinner = spinnerProtocol;
    this.hostChecked = ivCheck;
    this.etPort = etPort;
    this.banner = banner;
    this.ivCheck = ivCheck;
    this.btnScan = btnScan;
    this.llAgreement = llAgreement;
    this.tvCheck = tvCheck;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetHostBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityHostSetInflater.INSTANCE.invoke(inflater);
  }
}
