package app.binding3;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;

/** The company-code screen's second view (server_config3): a root only, no view of it is read. */
public final class ServerConfig3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ServerConfig3Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerConfig3Binding inflate(@NonNull LayoutInflater inflater) {
    return new ServerConfig3Binding((FrameLayout) inflater.inflate(R.layout.server_config3, null, false));
  }
}
