/*
 * Binds the activity_navigation_poi layout: a LinearLayout root, a RadioGroup, six RadioButtons
 * and a RecyclerView. The inflate overloads build the tree and delegate to bind. bind resolves the
 * eight children by id in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that names it. Only a complete set reaches the private constructor, so
 * every public field is non-null.
 */
package com.qc31.maplibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.maplibrary.R;

public final class ActivityNavigationPoiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six buttons are looked up separately from this group, so bind does not check that they sit
   * inside it.
   */
  @NonNull
  public final RadioGroup poiRdg;

  @NonNull
  public final RadioButton poiRdgFive;

  @NonNull
  public final RadioButton poiRdgFour;

  @NonNull
  public final RadioButton poiRdgOne;

  @NonNull
  public final RadioButton poiRdgSix;

  @NonNull
  public final RadioButton poiRdgThree;

  @NonNull
  public final RadioButton poiRdgTwo;

  @NonNull
  public final RecyclerView recyclerPoi;

  /**
   * The buttons follow field order, sorted by name (Five, Four, One, Six, Three, Two) rather than
   * by number. Passing them positionally in numeric order would put views into the wrong fields.
   */
  private ActivityNavigationPoiBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup poiRdg,
      @NonNull RadioButton poiRdgFive, @NonNull RadioButton poiRdgFour,
      @NonNull RadioButton poiRdgOne, @NonNull RadioButton poiRdgSix,
      @NonNull RadioButton poiRdgThree, @NonNull RadioButton poiRdgTwo,
      @NonNull RecyclerView recyclerPoi) {
    this.rootView = rootView;
    this.poiRdg = poiRdg;
    this.poiRdgFive = poiRdgFive;
    this.poiRdgFour = poiRdgFour;
    this.poiRdgOne = poiRdgOne;
    this.poiRdgSix = poiRdgSix;
    this.poiRdgThree = poiRdgThree;
    this.poiRdgTwo = poiRdgTwo;
    this.recyclerPoi = recyclerPoi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is added to it only when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_navigation_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationPoiBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // Lookups run in the same name-sorted order as the constructor parameters, which fixes which
      // id the error reports when several are missing.
      id = R.id.poiRdg;
      RadioGroup poiRdg = ViewBindings.findChildViewById(rootView, id);
      if (poiRdg == null) {
        break missingId;
      }

      id = R.id.poiRdgFive;
      RadioButton poiRdgFive = ViewBindings.findChildViewById(rootView, id);
      if (poiRdgFive == null) {
        break missingId;
      }

      id = R.id.poiRdgFour;
      RadioButton poiRdgFour = ViewBindings.findChildViewById(rootView, id);
      if (poiRdgFour == null) {
        break missingId;
      }

      id = R.id.poiRdgOne;
      RadioButton poiRdgOne = ViewBindings.findChildViewById(rootView, id);
      if (poiRdgOne == null) {
        break missingId;
      }

      id = R.id.poiRdgSix;
      RadioButton poiRdgSix = ViewBindings.findChildViewById(rootView, id);
      if (poiRdgSix == null) {
        break missingId;
      }

      id = R.id.poiRdgThree;
      RadioButton poiRdgThree = ViewBindings.findChildViewById(rootView, id);
      if (poiRdgThree == null) {
        break missingId;
      }

      id = R.id.poiRdgTwo;
      RadioButton poiRdgTwo = ViewBindings.findChildViewById(rootView, id);
      if (poiRdgTwo == null) {
        break missingId;
      }

      id = R.id.recyclerPoi;
      RecyclerView recyclerPoi = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPoi == null) {
        break missingId;
      }

      return new ActivityNavigationPoiBinding((LinearLayout) rootView, poiRdg, poiRdgFive,
          poiRdgFour, poiRdgOne, poiRdgSix, poiRdgThree, poiRdgTwo, recyclerPoi);
    }
    // If poiRdg and poiRdgFive are found but poiRdgFour is not, id holds poiRdgFour and the
    // message names it, even if the later buttons and recyclerPoi are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
