/*
 * Binds the form layout: an edit field, an icon, a section layout, a list and three text views
 * under a LinearLayout root. inflate creates the layout with no parent and finds each required
 * child in a fixed order. It then builds the binding, or throws naming the first ID it could not
 * find. The constructor matches its arguments to fields by position, not by name, so that order is
 * what ties each found view to its field.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.util.ViewLookup;
import com.qc31.gd_gps.R;

public final class FormBinding implements ViewBinding {
  public final LinearLayout root;

  public final EditText input;

  public final ImageView icon;

  public final RecyclerView list;

  public final LinearLayout section;

  public final TextView subtitle;

  public final TextView title;

  public final TextView footer;

  /**
   * Mapping by position: caption fills input, first fills section, first2 fills title, secondRow
   * fills subtitle, and footer fills footer.
   */
  public FormBinding(@NonNull LinearLayout rootView, @NonNull EditText caption,
      @NonNull ImageView icon, @NonNull LinearLayout first, @NonNull RecyclerView recycler,
      @NonNull TextView first2, @NonNull TextView secondRow, @NonNull TextView footer) {
    this.root = rootView;
    this.input = caption;
    this.icon = icon;
    this.section = first;
    this.list = recycler;
    this.title = first2;
    this.subtitle = secondRow;
    this.footer = footer;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // own layout_ attributes are not applied until the view is added somewhere.
    View currentView = inflater.inflate(R.layout.form, null, false);
    View root;
    int id;
    missingId: {
      // root and currentView name the same view; the error path below reads resources from
      // currentView.
      root = currentView;
      id = R.id.etContent;
      // Lookups are chained, so a null stops the chain and leaves id on the missing view. Example:
      // if R.id.recycler is not found, first2, tvNoChoose and tvContentLeft are never searched.
      EditText caption = (EditText) ViewLookup.findChild(id, root);
      if (caption != null) {
        id = R.id.ivClear;
        ImageView icon = (ImageView) ViewLookup.findChild(id, root);
        if (icon != null) {
          id = R.id.llAllChoose;
          LinearLayout first = (LinearLayout) ViewLookup.findChild(id, root);
          if (first != null) {
            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewLookup.findChild(id, root);
            if (recycler != null) {
              id = R.id.first2;
              TextView first2 = (TextView) ViewLookup.findChild(id, root);
              if (first2 != null) {
                id = R.id.tvNoChoose;
                TextView second = (TextView) ViewLookup.findChild(id, root);
                if (second != null) {
                  id = R.id.tvContentLeft;
                  TextView footer = (TextView) ViewLookup.findChild(id, root);
                  if (footer != null) {
                    // The cast relies on the form layout's top element being a LinearLayout.
                    return new FormBinding((LinearLayout) root, caption, icon, first, recycler, first2, second, footer);
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // The full resource name of the first missing ID goes into the exception message.
    String name = currentView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
