package app.binding3;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/activity_repair_info (built by app.repair.ActivityRepairInfoInflater): the
 * reply text, the entries to the record's photos and to its repair status, and the new photos.
 */
public final class ActivityRepairInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText descEdit;
  public final ImageView photoEntry;
  public final ImageView repairEntry;
  public final RecyclerView photoList;

  public ActivityRepairInfoBinding(LinearLayout rootView, EditText descEdit, ImageView photoEntry, ImageView repairEntry, RecyclerView photoList) {
    this.rootView = rootView;
    this.descEdit = descEdit;
    this.photoEntry = photoEntry;
    this.repairEntry = repairEntry;
    this.photoList = photoList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
