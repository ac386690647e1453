package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.qc31.gd_gps.R;

/** View binding of layout/activity_sms_cmd_list. */
public final class ActivitySmsCmdBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText searchInput;
  public final LinearLayout selectAll;
  public final CheckBox selectAllCheckBox;
  public final RecyclerView recycler;

  private ActivitySmsCmdBinding(LinearLayout rootView, EditText searchInput, LinearLayout selectAll, CheckBox selectAllCheckBox, RecyclerView recycler) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.selectAll = selectAll;
    this.selectAllCheckBox = selectAllCheckBox;
    this.recycler = recycler;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySmsCmdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySmsCmdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sms_cmd_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySmsCmdBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.smsSearchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }
      id = R.id.smsSelectAll;
      LinearLayout selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }
      id = R.id.smsSelectAllCheck;
      CheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }
      id = R.id.smsCmdRecycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      return new ActivitySmsCmdBinding((LinearLayout) rootView, searchInput, selectAll, selectAllCheckBox, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
