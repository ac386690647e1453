/*
 * Holds typed references to the fragment_real_video layout: a RecyclerView and a TextView under a
 * RelativeLayout root. inflate builds the tree from the layout and hands it to bind. bind resolves
 * each child by ID in a fixed order and either returns the filled holder or throws, naming the
 * first child it could not find. Callers read the two public fields directly and use getRoot to
 * give the tree to its host.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class FragmentRealVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerVideo;

  @NonNull
  public final TextView tvRealVideoInfo;

  private FragmentRealVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerVideo, @NonNull TextView tvRealVideoInfo) {
    this.rootView = rootView;
    this.recyclerVideo = recyclerVideo;
    this.tvRealVideoInfo = tvRealVideoInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater only borrows the parent's layout params.
    // The explicit addView below does the attaching and needs a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.fragment_real_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      // id is set before each lookup and is left unchanged on a break. If both views were missing,
      // the message would name recyclerVideo, the first failed lookup.
      id = R.id.recyclerVideo;
      RecyclerView recyclerVideo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVideo == null) {
        break missingId;
      }

      id = R.id.tvRealVideoInfo;
      TextView tvRealVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRealVideoInfo == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeeded. The root must be a RelativeLayout
      // or the cast throws.
      return new FragmentRealVideoBinding((RelativeLayout) rootView, recyclerVideo,
          tvRealVideoInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
