package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.MScrollMap;

/**
 * Holds typed references to the views of activity_repairs.
 */
public final class ActivityRepairsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final ImageView locateButton;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio5;

  @NonNull
  public final RadioButton radio10;

  @NonNull
  public final RadioButton radio20;

  @NonNull
  public final RadioButton radio30;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MScrollMap mapView;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityRepairsBinding(@NonNull LinearLayout rootView, @NonNull EditText searchEdit, @NonNull ImageView backButton, @NonNull ImageView clearIcon, @NonNull ImageView leftButton, @NonNull ImageView searchIcon, @NonNull ImageView rightButton, @NonNull ImageView locateButton, @NonNull ImageView refreshButton, @NonNull LinearLayout titleBar, @NonNull RadioButton radio1, @NonNull RadioButton radio5, @NonNull RadioButton radio10, @NonNull RadioButton radio20, @NonNull RadioButton radio30, @NonNull RadioGroup radioGroup, @NonNull MScrollMap mapView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.backButton = backButton;
    this.clearIcon = clearIcon;
    this.leftButton = leftButton;
    this.searchIcon = searchIcon;
    this.rightButton = rightButton;
    this.locateButton = locateButton;
    this.refreshButton = refreshButton;
    this.titleBar = titleBar;
    this.radio1 = radio1;
    this.radio5 = radio5;
    this.radio10 = radio10;
    this.radio20 = radio20;
    this.radio30 = radio30;
    this.radioGroup = radioGroup;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_repairs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_search;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.dec;
      ImageView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.du;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.inc;
      ImageView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.location;
      ImageView locateButton = ViewBindings.findChildViewById(rootView, id);
      if (locateButton == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.radio_group;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.radio10;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio20;
      RadioButton radio5 = ViewBindings.findChildViewById(rootView, id);
      if (radio5 == null) {
        break missingId;
      }

      id = R.id.radio30;
      RadioButton radio10 = ViewBindings.findChildViewById(rootView, id);
      if (radio10 == null) {
        break missingId;
      }

      id = R.id.radio50;
      RadioButton radio20 = ViewBindings.findChildViewById(rootView, id);
      if (radio20 == null) {
        break missingId;
      }

      id = R.id.radio70;
      RadioButton radio30 = ViewBindings.findChildViewById(rootView, id);
      if (radio30 == null) {
        break missingId;
      }

      id = R.id.radio_group_content;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.map;
      MScrollMap mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityRepairsBinding((LinearLayout) rootView, searchEdit, backButton, clearIcon, leftButton, searchIcon, rightButton, locateButton, refreshButton, titleBar, radio1, radio5, radio10, radio20, radio30, radioGroup, mapView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
