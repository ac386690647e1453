/*
 * Wraps a single TextView that is the whole layout, so getRoot returns that text view itself; the
 * binding keeps no other view.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * TitleText 數據綁定層
 */
public final class TitleTextBinding implements ViewBinding {
  @NonNull public final TextView rootView;

  public TitleTextBinding(@NonNull TextView rootView, @NonNull TextView textView5) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
