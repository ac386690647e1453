/*
 * Binds the input_recycler layout, an edit field and a list under a LinearLayout root. inflate
 * builds the view, attaches it if asked, then finds R.id.caption and R.id.rvList in that order. It
 * throws naming whichever is missing first.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.util.ViewLookup;
import com.qc31.gd_gps.R;

public final class InputRecyclerBinding implements ViewBinding {
  public final LinearLayout root;

  public final EditText input;

  public final RecyclerView list;

  public InputRecyclerBinding(@NonNull LinearLayout rootView, @NonNull EditText caption,
      @NonNull RecyclerView recycler) {
    this.root = rootView;
    this.input = caption;
    this.list = recycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static InputRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root; the optional attach follows,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.input_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // If R.id.caption is missing, id stays on it and rvList is never searched; the break leads to
    // the throw.
    missingId: {
      id = R.id.caption;
      EditText caption = (EditText) ViewLookup.findChild(id, root);
      if (caption != null) {
        id = R.id.rvList;
        RecyclerView recycler = (RecyclerView) ViewLookup.findChild(id, root);
        if (recycler != null) {
          // The root cast assumes the layout's top element is a LinearLayout.
          return new InputRecyclerBinding((LinearLayout) root, caption, recycler);
        }
      }
      break missingId;
    }
    String name = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
