/*
 * Binds the views of an info panel that is already part of the view tree. inflate creates nothing:
 * it looks up twenty ids under the given parent, keeps nineteen of the views, and keeps parent
 * itself as the root. The lookups run in a fixed order, and the first id that is absent ends them
 * with a NullPointerException naming that id. bind casts a View to ViewGroup and delegates to
 * inflate. The remaining methods are sets of aliases that give different screens their own names
 * for the same few fields, so several getters return one shared view.
 */
package app.binding4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.ScrollingTextView;

/**
 * Every field is final and set once by the constructor, and after a successful inflate none of
 * them is null.
 */
public final class ScrollListBinding implements ViewBinding {
  /**
   * This is the parent given to inflate or bind, not a newly created view, so getRoot returns a
   * view the caller already holds.
   */
  @NonNull public final ViewGroup rootView;

  @NonNull public final ImageView icon1;

  @NonNull public final ImageView icon2;

  @NonNull public final ImageView icon3;

  @NonNull public final ImageView icon4;

  @NonNull public final ImageView icon5;

  @NonNull public final ImageView icon6;

  @NonNull public final RecyclerView listView1;

  @NonNull public final RecyclerView listView2;

  /**
   * This one LinearLayout is reached through getLlCarInfo, getVideoRl and getInfoPanel alike, so a
   * visibility change made under one name shows under the others.
   */
  @NonNull public final LinearLayout panel;

  @NonNull public final ScrollingTextView scrollLabel1;

  @NonNull public final ScrollingTextView scrollLabel2;

  @NonNull public final TextView text1;

  @NonNull public final TextView text2;

  @NonNull public final TextView text3;

  @NonNull public final TextView text4;

  @NonNull public final TextView text5;

  @NonNull public final TextView text6;

  @NonNull public final TextView text7;

  @NonNull public final TextView text8;

  /**
   * Parameter order differs from field order: panel comes before the lists, and the scrolling
   * labels are interleaved with text2, text3 and text4. inflate passes its arguments in this
   * order, so a new view must be added to both in the same position.
   */
  public ScrollListBinding(@NonNull ViewGroup rootView, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon4,
      @NonNull ImageView icon5, @NonNull ImageView icon6, @NonNull LinearLayout panel,
      @NonNull RecyclerView listView1, @NonNull RecyclerView listView2, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull ScrollingTextView scrollLabel1, @NonNull TextView text3,
      @NonNull ScrollingTextView scrollLabel2, @NonNull TextView text4, @NonNull TextView text5,
      @NonNull TextView text6, @NonNull TextView text7, @NonNull TextView text8) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.panel = panel;
    this.listView1 = listView1;
    this.listView2 = listView2;
    this.text1 = text1;
    this.text2 = text2;
    this.scrollLabel1 = scrollLabel1;
    this.text3 = text3;
    this.scrollLabel2 = scrollLabel2;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes a parent whose children already exist. Nothing is inflated, and each lookup searches the
   * views under parent.
   */
  @NonNull
  public static ScrollListBinding inflate(@NonNull ViewGroup parent) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // The block ends in a return, so the code after it runs only when a break leaves it, and id
    // then holds the id that was not found. For example, if icon3 is absent, the checks stop at
    // the third lookup, id is R.id.icon3, and the exception names that resource.
    missingId: {
      id = R.id.icon1;
      ImageView icon1 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      ImageView icon5 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.icon6;
      ImageView icon6 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
      if (icon6 == null) {
        break missingId;
      }

      id = R.id.panel;
      LinearLayout panel = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
      if (panel == null) {
        break missingId;
      }

      // grid must exist for inflate to succeed, yet it is not passed to the constructor;
      // getLayoutRoute finds it again by id.
      id = R.id.grid;
      LinearLayout grid = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.listView1;
      RecyclerView listView1 = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.listView2;
      RecyclerView listView2 = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
      if (listView2 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
      if (text2 == null) {
        break missingId;
      }

      // The ids textView1 and textView2 fill scrollLabel1 and scrollLabel2. A view of another type
      // under those ids fails the cast with a ClassCastException instead of the missing-view
      // exception.
      id = R.id.textView1;
      ScrollingTextView scrollLabel1 = (ScrollingTextView) androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
      if (scrollLabel1 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.textView2;
      ScrollingTextView scrollLabel2 = (ScrollingTextView) androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
      if (scrollLabel2 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text7;
      TextView text7 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text8;
      TextView text8 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
      if (text8 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view; parent becomes rootView.
      return new ScrollListBinding(parent, icon1, icon2, icon3, icon4, icon5,
          icon6, panel, listView1, listView2, text1, text2, scrollLabel1, text3, scrollLabel2,
          text4, text5, text6, text7, text8);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Binds the info panel (layout map_info_panel) included under root. */
  @NonNull
  public static ScrollListBinding bind(@NonNull View root) {
    // A root that is not a ViewGroup fails this cast with a ClassCastException; otherwise the
    // result is the same as calling inflate on it.
    return inflate((ViewGroup) root);
  }

  // The names the map screens read the panel's views by.
  @NonNull public TextView getLabel1() { return text1; }
  /**
   * getLabel1 to getLabel8 map straight to text1 to text8, in order.
   */
  @NonNull public TextView getLabel2() { return text2; }
  @NonNull public TextView getLabel3() { return text3; }
  @NonNull public TextView getLabel4() { return text4; }
  @NonNull public TextView getLabel5() { return text5; }
  @NonNull public TextView getLabel6() { return text6; }
  @NonNull public TextView getLabel7() { return text7; }
  @NonNull public TextView getLabel8() { return text8; }
  @NonNull public ScrollingTextView getScrollText1() { return scrollLabel1; }
  @NonNull public ScrollingTextView getScrollText2() { return scrollLabel2; }
  /**
   * getLlCarInfo, getVideoRl and getInfoPanel all return panel, so the three names are one view.
   */
  @NonNull public LinearLayout getLlCarInfo() { return panel; }
  @NonNull public LinearLayout getVideoRl() { return panel; }
  /**
   * getRecyclerCarInfo, getRvCarInfo and getCarInfoList all return listView1; only getRvOperInfo
   * and getOperInfoList reach listView2.
   */
  @NonNull public RecyclerView getRecyclerCarInfo() { return listView1; }
  @NonNull public RecyclerView getRvCarInfo() { return listView1; }
  @NonNull public RecyclerView getRvOperInfo() { return listView2; }
  /**
   * icon1 to icon6 are also returned by getNextIcon to getListModeButton below. For example,
   * getTvRecord and getNextIcon give the same ImageView.
   */
  @NonNull public ImageView getTvRecord() { return icon1; }
  @NonNull public ImageView getTvAlarm() { return icon2; }
  @NonNull public ImageView getTvTrack() { return icon3; }
  @NonNull public ImageView getTvVideo() { return icon4; }
  @NonNull public ImageView getTvHistory() { return icon5; }
  @NonNull public ImageView getTvInfoToggle() { return icon6; }

  /** The grid row under the panel (the route row of the single car map). */
  @NonNull
  public View getLayoutRoute() {
    // inflate does not store grid, so it is found again here. findViewById searches rootView and
    // every view beneath it, and each call walks the tree again.
    return rootView.findViewById(R.id.grid);
  }

  // The names the many-car map's detail panel reads (the order of PopupActivity's panel).
  @NonNull public TextView getTvSpeed() { return text2; }
  @NonNull public ScrollingTextView getTvRunStopTime() { return scrollLabel1; }
  @NonNull public TextView getTvPreMile() { return text1; }
  @NonNull public ScrollingTextView getTvMile() { return scrollLabel2; }
  @NonNull public TextView getTvTime() { return text3; }
  @NonNull public TextView getTvState() { return text4; }
  @NonNull public TextView getTvPlate() { return text5; }
  @NonNull public TextView getTvPlateColor() { return text6; }
  @NonNull public TextView getTvSatl() { return text7; }
  @NonNull public TextView getTvSignal() { return text8; }

  // The names the many-car screens (CarsModeActivity, MultiVehicleFragment) read the panel by.
  @NonNull public RecyclerView getCarInfoList() { return listView1; }
  /**
   * These lists are listView1 and listView2, the same views that getRvCarInfo and getRvOperInfo
   * return.
   */
  @NonNull public RecyclerView getOperInfoList() { return listView2; }
  /**
   * These map icon1 to icon6 in order, matching getTvRecord to getTvInfoToggle one for one.
   */
  @NonNull public ImageView getNextIcon() { return icon1; }
  @NonNull public ImageView getPrevIcon() { return icon2; }
  @NonNull public ImageView getCloseIcon() { return icon3; }
  @NonNull public ImageView getHideIcon() { return icon4; }
  @NonNull public ImageView getExtraIcon() { return icon5; }
  @NonNull public ImageView getListModeButton() { return icon6; }
  @NonNull public LinearLayout getInfoPanel() { return panel; }
  /**
   * text8 is also returned by getLabel8 and getTvSignal, so text set through any of the three
   * names replaces what the others set.
   */
  @NonNull public TextView getTipView() { return text8; }
}
