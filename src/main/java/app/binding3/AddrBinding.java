package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

/**
 * A block with one text line: the title of a report header (MultiLayoutBinding.inflate), the
 * address of a scanned car, or the hint line under EditPopup's list. The text is held under the
 * names each caller uses.
 */
public final class AddrBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView addr;

  @NonNull
  public final TextView textView;

  @Nullable
  public final RecyclerView recyclerView;

  public final int classId;

  public AddrBinding(@NonNull LinearLayout root, @NonNull TextView text, int classId) {
    this(root, null, text, classId);
  }

  public AddrBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView,
      @NonNull TextView text) {
    this(root, recyclerView, text, 0);
  }

  private AddrBinding(@NonNull View root, @Nullable RecyclerView recyclerView,
      @NonNull TextView text, int classId) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.tvTitle = text;
    this.addr = text;
    this.textView = text;
    this.classId = classId;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Binds the address text (id addr) inside rootView. */
  @NonNull
  public static AddrBinding bind(@NonNull View rootView) {
    TextView addr = ViewBindings.findChildViewById(rootView, R.id.addr);
    if (addr == null) {
      String missingId = rootView.getResources().getResourceName(R.id.addr);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new AddrBinding(rootView, null, addr, 2);
  }
}
