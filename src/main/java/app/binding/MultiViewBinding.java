/*
 * Each static factory looks up one required child under the root it is given and wraps root and
 * child with a fixed classId. When the lookup fails, it throws a NullPointerException naming the
 * missing id. Some factories share a classId: bindText and bindSure both use 4. The TextView
 * accessors at the end all return contentView cast, so they work only for variants whose child is
 * a TextView.
 */
package app.binding;

import app.util.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.MapView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.tabs.TabLayout;
import com.qc31.baselibrary.custom.MRadioToolbar;
import com.qc31.baselibrary.custom.MToolbar;

/**
 * One binding for several layouts. classId records which factory built it and picks the cast in
 * getRoot, while contentView holds the one child each factory looks up.
 */
public final class MultiViewBinding implements ViewBinding {
  public final int classId;

  public final @NonNull View rootLayout;

  public final @NonNull View contentView;

  /**
   * Stores the root and the looked-up child; the factories below pass 0, 1, 2, 4, 5, 6, 7 or 10.
   */
  public MultiViewBinding(@NonNull View rootView, @NonNull View childView, int classId) {
    this.classId = classId;
    this.rootLayout = rootView;
    this.contentView = childView;
  }

  /**
   * Sets classId 9 so getRoot casts to FrameLayout, and keeps the PhotoView as contentView.
   */
  public MultiViewBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout_,
      @NonNull ImageView imageView,
      @NonNull PhotoView photoView) {
    this.classId = 9;
    this.rootLayout = frameLayout;
    this.contentView = photoView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // classId 0, 4, 10 and any unlisted value return rootLayout uncast. The others cast it,
    // throwing ClassCastException when the root is not the type its classId expects.
    switch (classId) {
      case 0:
        return rootLayout;
      case 1:
        return (LinearLayout) rootLayout;
      case 2:
        return (NestedScrollView) rootLayout;
      case 3:
        return (RecyclerView) rootLayout;
      case 4:
        return rootLayout;
      case 5:
        return (LinearLayout) rootLayout;
      case 6:
        return (LinearLayout) rootLayout;
      case 7:
        return (LinearLayout) rootLayout;
      case 8:
        return (LinearLayout) rootLayout;
      case 9:
        return (FrameLayout) rootLayout;
      default:
        return rootLayout;
    }
  }

  /**
   * Accepts any View root and needs the child to be an MToolbar. A child of another type under
   * that id fails the cast with ClassCastException rather than the missing-id exception.
   */
  public static MultiViewBinding bindToolbar(@NonNull View rootView) {
    int id;
    // The labeled block stores the failing id and breaks to the shared throw; success returns from
    // inside it.
    missingId: {
      MToolbar mToolbar = (MToolbar) ViewBindings.findChildViewById(
          com.qc31.gd_gps.R.id.toolbar, rootView);
      if (mToolbar == null) {
        id = com.qc31.gd_gps.R.id.toolbar;
        break missingId;
      }
      return new MultiViewBinding(rootView, mToolbar, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Requires a LinearLayout root, which getRoot casts back to for classId 1.
   */
  public static MultiViewBinding bindRecycler(@NonNull LinearLayout linearLayout) {
    int id;
    missingId: {
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(
          com.qc31.gd_gps.R.id.recyclerView, linearLayout);
      if (recyclerView == null) {
        id = com.qc31.gd_gps.R.id.recyclerView;
        break missingId;
      }
      return new MultiViewBinding(linearLayout, recyclerView, 1);
    }
    String missingId = linearLayout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Requires linearLayout6 to exist as well, but contentView is only the EditText. Since EditText
   * is a TextView, the TextView accessors below work on this variant.
   */
  public static MultiViewBinding bindEditor(@NonNull NestedScrollView nestedScrollView) {
    int id;
    missingId: {
      EditText editText = (EditText) ViewBindings.findChildViewById(
          com.qc31.gd_gps.R.id.editText, nestedScrollView);
      if (editText == null) {
        id = com.qc31.gd_gps.R.id.editText;
        break missingId;
      }
      LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(
          com.qc31.gd_gps.R.id.linearLayout6, nestedScrollView);
      if (linearLayout1 == null) {
        id = com.qc31.gd_gps.R.id.linearLayout6;
        break missingId;
      }
      return new MultiViewBinding(nestedScrollView, editText, 2);
    }
    String missingId = nestedScrollView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * bindText and bindSure both build classId 4 and differ only in the child id they require:
   * textView here, tvSure in bindSure.
   */
  public static MultiViewBinding bindText(@NonNull View rootView) {
    int id;
    missingId: {
      TextView textView = (TextView) ViewBindings.findChildViewById(
          com.qc31.gd_gps.R.id.textView, rootView);
      if (textView == null) {
        id = com.qc31.gd_gps.R.id.textView;
        break missingId;
      }
      return new MultiViewBinding(rootView, textView, 4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * bindTabs, bindRadioToolbar and bindPager all need a LinearLayout root and use classIds 5, 6
   * and 7, which getRoot casts to LinearLayout.
   */
  public static MultiViewBinding bindTabs(@NonNull LinearLayout linearLayout) {
    int id;
    missingId: {
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(
          com.qc31.gd_gps.R.id.tabLayout, linearLayout);
      if (tabLayout == null) {
        id = com.qc31.gd_gps.R.id.tabLayout;
        break missingId;
      }
      return new MultiViewBinding(linearLayout, tabLayout, 5);
    }
    String missingId = linearLayout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Uses classId 10, which getRoot has no case for, so the root comes back through the default
   * branch uncast.
   */
  public static MultiViewBinding bindMap(@NonNull View rootView) {
    int id;
    missingId: {
      MapView mapView = (MapView) ViewBindings.findChildViewById(
          com.qc31.gd_gps.R.id.mapView, rootView);
      if (mapView == null) {
        id = com.qc31.gd_gps.R.id.mapView;
        break missingId;
      }
      return new MultiViewBinding(rootView, mapView, 10);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MultiViewBinding bindRadioToolbar(@NonNull LinearLayout linearLayout) {
    int id;
    missingId: {
      MRadioToolbar mRadioToolbar = (MRadioToolbar) ViewBindings.findChildViewById(
          com.qc31.gd_gps.R.id.radiaToolbar, linearLayout);
      if (mRadioToolbar == null) {
        id = com.qc31.gd_gps.R.id.radiaToolbar;
        break missingId;
      }
      return new MultiViewBinding(linearLayout, mRadioToolbar, 6);
    }
    String missingId = linearLayout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MultiViewBinding bindPager(@NonNull LinearLayout linearLayout) {
    int id;
    missingId: {
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(
          com.qc31.gd_gps.R.id.viewPager, linearLayout);
      if (viewPager == null) {
        id = com.qc31.gd_gps.R.id.viewPager;
        break missingId;
      }
      return new MultiViewBinding(linearLayout, viewPager, 7);
    }
    String missingId = linearLayout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The include holding the confirm text; contentView is that text.
   */
  public static MultiViewBinding bindSure(@NonNull View rootView) {
    int id;
    missingId: {
      TextView tvSure = (TextView) ViewBindings.findChildViewById(
          com.qc31.gd_gps.R.id.tvSure, rootView);
      if (tvSure == null) {
        id = com.qc31.gd_gps.R.id.tvSure;
        break missingId;
      }
      // Same classId as bindText, so getRoot returns the root uncast and the TextView accessors
      // apply.
      return new MultiViewBinding(rootView, tvSure, 4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The confirm text of bindText and bindSure: contentView as a TextView. */
  @NonNull
  public TextView getSureText() {
    // Casts contentView on every call, so it throws ClassCastException for variants whose child is
    // not a TextView, such as bindTabs's TabLayout.
    return (TextView) contentView;
  }

  /** The confirm text under the names other screens read it by. */
  @NonNull
  public TextView getTvSure() {
    // getTvSure, getTvQuery, getSureButton and getTvRight repeat the same cast, so all of them
    // return the same object.
    return (TextView) contentView;
  }

  /** The confirm text as the query button (TempActivity's queryBinding.tvQuery). */
  @NonNull
  public TextView getTvQuery() {
    return (TextView) contentView;
  }

  @NonNull
  public TextView getSureButton() {
    return (TextView) contentView;
  }

  @NonNull
  public TextView getTvRight() {
    return (TextView) contentView;
  }

  @NonNull
  public View getView() {
    // The only accessor that works for every variant, since it returns contentView without a cast.
    return contentView;
  }
}
