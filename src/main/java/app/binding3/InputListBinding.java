/*
 * Binds the input_list layout, made of an edit field, a list and a footer text view under a
 * LinearLayout root. inflate creates it, optionally adds it to the parent, then checks each of the
 * three children in turn before building the binding.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.util.ViewLookup;
import com.qc31.gd_gps.R;

public final class InputListBinding implements ViewBinding {
  public final LinearLayout root;

  public final EditText input;

  public final RecyclerView list;

  public final TextView footer;

  public InputListBinding(@NonNull LinearLayout rootView, @NonNull EditText caption,
      @NonNull RecyclerView recycler, @NonNull TextView footer) {
    this.root = rootView;
    this.input = caption;
    this.list = recycler;
    this.footer = footer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static InputListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; attaching, if asked, is
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.input_list, parent, false);
    // Passing true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // id tracks the lookup in progress; if R.id.input_list_recycler_view is not found, the error
    // names that ID and tvContentLeft is not searched.
    int id;
    missingId: {
      id = R.id.etContent;
      EditText caption = (EditText) ViewLookup.findChild(id, root);
      if (caption != null) {
        id = R.id.input_list_recycler_view;
        RecyclerView recycler = (RecyclerView) ViewLookup.findChild(id, root);
        if (recycler != null) {
          id = R.id.tvContentLeft;
          TextView footer = (TextView) ViewLookup.findChild(id, root);
          if (footer != null) {
            // Reached only when all three children exist; the root must be a LinearLayout for this
            // cast.
            return new InputListBinding((LinearLayout) root, caption, recycler, footer);
          }
        }
      }
      break missingId;
    }
    String name = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
