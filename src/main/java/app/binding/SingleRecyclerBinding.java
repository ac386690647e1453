/*
 * Wraps a layout whose root is itself a RecyclerView, so both fields refer to the same list.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SingleRecyclerBinding implements ViewBinding {
  public final @NonNull RecyclerView rootList;

  public final @NonNull RecyclerView recyclerView;

  public SingleRecyclerBinding(
      @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView_) {
    this.rootList = recyclerView;
    this.recyclerView = recyclerView_;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootList;
  }

  public static SingleRecyclerBinding bind(@NonNull View rootView) {
    // Checks for null explicitly so that a null root fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException when the root is not a RecyclerView.
    RecyclerView rootList = (RecyclerView) rootView;
    return new SingleRecyclerBinding(rootList, rootList);
  }

  public static SingleRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from it, then adds the root
    // manually; attachToParent true needs a non-null parent.
    View root = inflater.inflate(com.qc31.gd_gps.R.layout.activity_information_sub_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
