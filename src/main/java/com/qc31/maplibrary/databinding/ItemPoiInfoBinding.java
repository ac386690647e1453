/*
 * Binds the item_poi_info layout: a LinearLayout root with five TextViews for address, name, navi,
 * phone and range. The inflate overloads create the tree and delegate to bind. bind looks the
 * views up in name order and stops at the first missing id, throwing a NullPointerException that
 * names it. Only a complete set reaches the private constructor, so every public field is
 * non-null.
 */
package com.qc31.maplibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.maplibrary.R;

public final class ItemPoiInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView poiAddrItem;

  @NonNull
  public final TextView poiNameItem;

  @NonNull
  public final TextView poiNaviItem;

  @NonNull
  public final TextView poiPhoneItem;

  @NonNull
  public final TextView poiRangeItem;

  /**
   * The parameters follow the alphabetical field order (Addr, Name, Navi, Phone, Range), which
   * bind's constructor call must match positionally, since every argument is a TextView and a swap
   * would not fail to compile.
   */
  private ItemPoiInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView poiAddrItem,
      @NonNull TextView poiNameItem, @NonNull TextView poiNaviItem, @NonNull TextView poiPhoneItem,
      @NonNull TextView poiRangeItem) {
    this.rootView = rootView;
    this.poiAddrItem = poiAddrItem;
    this.poiNameItem = poiNameItem;
    this.poiNaviItem = poiNaviItem;
    this.poiPhoneItem = poiPhoneItem;
    this.poiRangeItem = poiRangeItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; the view joins the parent only through
    // the explicit addView.
    View root = inflater.inflate(R.layout.item_poi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoiInfoBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // Lookup order is the same as the constructor's parameter order, which decides which id is
      // reported when several are absent.
      id = R.id.poiAddrItem;
      TextView poiAddrItem = ViewBindings.findChildViewById(rootView, id);
      if (poiAddrItem == null) {
        break missingId;
      }

      id = R.id.poiNameItem;
      TextView poiNameItem = ViewBindings.findChildViewById(rootView, id);
      if (poiNameItem == null) {
        break missingId;
      }

      id = R.id.poiNaviItem;
      TextView poiNaviItem = ViewBindings.findChildViewById(rootView, id);
      if (poiNaviItem == null) {
        break missingId;
      }

      id = R.id.poiPhoneItem;
      TextView poiPhoneItem = ViewBindings.findChildViewById(rootView, id);
      if (poiPhoneItem == null) {
        break missingId;
      }

      id = R.id.poiRangeItem;
      TextView poiRangeItem = ViewBindings.findChildViewById(rootView, id);
      if (poiRangeItem == null) {
        break missingId;
      }

      return new ItemPoiInfoBinding((LinearLayout) rootView, poiAddrItem, poiNameItem, poiNaviItem,
          poiPhoneItem, poiRangeItem);
    }
    // For example, if the address, name and navi views are found but poiPhoneItem is not, the
    // message names poiPhoneItem, even if poiRangeItem is missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
