/*
 * Binds a layout whose root is a RelativeLayout holding a number TextView. inflate builds the view
 * tree, checks that R.id.number exists and wraps the root, while getNumber looks the text up again
 * on each call.
 */
package app.binding4;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeTextBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootLayout;

  public RelativeTextBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView textView) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /** The number text, the root's only child (R.id.number). */
  @NonNull
  public TextView getNumber() {
    return (TextView) rootLayout.findViewById(com.qc31.gd_gps.R.id.number);
  }

  @NonNull
  public static RelativeTextBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params, and the returned
    // view is the layout's own root. The root is added to parent by hand only when attachToParent
    // is true.
    View root = inflater.inflate(com.qc31.gd_gps.R.layout.relative_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    TextView number = androidx.viewbinding.ViewBindings.findChildViewById(root, com.qc31.gd_gps.R.id.number);
    // A layout without R.id.number fails here, at inflation, with the resource name in the
    // message, rather than later in getNumber.
    if (number == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.qc31.gd_gps.R.id.number)));
    }
    return new RelativeTextBinding((RelativeLayout) root, number);
  }
}
