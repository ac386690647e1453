/*
 * Binds the popup_pohoto_image layout, a FrameLayout holding three text views, to typed fields.
 * inflate creates the view tree and passes its root to bind. bind resolves the children in the
 * order album, camera, cancel and stops at the first one not found. Each field is final and
 * non-null after construction, so callers can use them without checks.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class PopupPohotoImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPopupPhotoAlbum;

  @NonNull
  public final TextView tvPopupPhotoCamera;

  @NonNull
  public final TextView tvPopupPhotoCancel;

  private PopupPohotoImageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvPopupPhotoAlbum, @NonNull TextView tvPopupPhotoCamera,
      @NonNull TextView tvPopupPhotoCancel) {
    this.rootView = rootView;
    this.tvPopupPhotoAlbum = tvPopupPhotoAlbum;
    this.tvPopupPhotoCamera = tvPopupPhotoCamera;
    this.tvPopupPhotoCancel = tvPopupPhotoCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPohotoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPohotoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted here only for layout params. Attachment happens below when
    // requested, so attachToParent set to true with a null parent cannot work.
    View root = inflater.inflate(R.layout.popup_pohoto_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPohotoImageBinding bind(@NonNull View rootView) {
    int id;
    // The label lets every null check share one throw. id is reassigned before each lookup, so on
    // a break it identifies the child that failed.
    missingId: {
      id = R.id.tv_popup_photo_album;
      TextView tvPopupPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.tv_popup_photo_camera;
      TextView tvPopupPhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupPhotoCamera == null) {
        break missingId;
      }

      id = R.id.tv_popup_photo_cancel;
      TextView tvPopupPhotoCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupPhotoCancel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here rather than later.
      return new PopupPohotoImageBinding((FrameLayout) rootView, tvPopupPhotoAlbum,
          tvPopupPhotoCamera, tvPopupPhotoCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
