package app.binding3;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the talk panel, built by TalkBindingFactory: the microphone level image, the status
 * text and the talk button. getRoot returns the LinearLayout.
 */
public final class FragTalkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView talkImage;

  @NonNull
  public final TextView talkStatus;

  @NonNull
  public final TextView talkButton;

  public FragTalkBinding(@NonNull LinearLayout rootView, @NonNull ImageView talkImage,
      @NonNull TextView talkStatus, @NonNull TextView talkButton) {
    this.rootView = rootView;
    this.talkImage = talkImage;
    this.talkStatus = talkStatus;
    this.talkButton = talkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
