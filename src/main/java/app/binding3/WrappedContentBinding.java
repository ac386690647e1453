/*
 * Binds the wrapped_content layout, a LinearLayout whose one required child is the root of a
 * nested ContentBinding. inflate builds the view and optionally attaches it. It then finds that
 * child and binds it as a ContentBinding, or throws naming the ID if it is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import binding.ContentBinding;
import app.util.ViewLookup;
import com.qc31.gd_gps.R;

public final class WrappedContentBinding implements ViewBinding {
  public final LinearLayout root;

  public final ContentBinding include;

  public WrappedContentBinding(@NonNull LinearLayout rootView,
      @NonNull ContentBinding include) {
    this.root = rootView;
    this.include = include;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static WrappedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root; attaching with true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wrapped_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A single required lookup, so a plain null check replaces the labeled-block chain used by the
    // other bindings.
    int id = R.id.wrapped_content_view;
    View layout = ViewLookup.findChild(id, root);
    if (layout == null) {
      String name = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
    // The found child becomes the root the nested ContentBinding is bound to; this binding keeps
    // that object, not the raw view.
    final ContentBinding content = ContentBinding.bind(layout);
    // The cast relies on the layout's top element being a LinearLayout.
    return new WrappedContentBinding((LinearLayout) root, content);
  }
}
