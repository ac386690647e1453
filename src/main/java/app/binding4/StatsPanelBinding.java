/*
 * Builds and binds a stats panel whose root is a RelativeLayout. inflate inflates
 * R.layout.stats_panel, optionally adds it to parent, then looks up thirty-seven ids in a fixed
 * order and stops at the first one absent with a NullPointerException naming it. The constructor
 * only stores the found views in final fields. Two of the ids are required but not kept, and the
 * text ids are passed on shifted, so the field names label1 to label9, icon10 and icon11 do not
 * match the layout ids. A few getters give the track page its own names for some fields.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LineStatsView;

/**
 * Every field is final, set only by the constructor, and non-null after a successful inflate.
 */
public final class StatsPanelBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootLayout;

  @NonNull public final ImageView icon1;

  /**
   * icon10 and icon11 are filled from the layout ids text3 and text8, which inflate looks up as
   * ImageViews.
   */
  @NonNull public final ImageView icon10;

  @NonNull public final ImageView icon11;

  @NonNull public final ImageView icon2;

  @NonNull public final ImageView icon3;

  @NonNull public final ImageView icon4;

  @NonNull public final ImageView icon5;

  @NonNull public final ImageView icon6;

  @NonNull public final ImageView icon7;

  @NonNull public final ImageView icon8;

  @NonNull public final ImageView icon9;

  /**
   * label1 and label2 come from the ids text1 and text2. label3 to label9 come from text4, text5,
   * text6, text7, text9, text10 and text11, because text3 and text8 go to icon10 and icon11.
   */
  @NonNull public final TextView label1;

  @NonNull public final TextView label2;

  @NonNull public final TextView label3;

  @NonNull public final TextView label4;

  @NonNull public final TextView label5;

  @NonNull public final TextView label6;

  @NonNull public final TextView label7;

  @NonNull public final TextView label8;

  @NonNull public final TextView label9;

  @NonNull public final LinearLayout panel1;

  @NonNull public final LinearLayout panel2;

  @NonNull public final LinearLayout panel3;

  @NonNull public final LinearLayout panel4;

  @NonNull public final LinearLayout panel5;

  /**
   * Found under R.id.seek_bar, while the spinner field comes from R.id.spinner2.
   */
  @NonNull public final AppCompatSeekBar seekBar;

  @NonNull public final AppCompatSpinner spinner;

  @NonNull public final LineStatsView stats1;

  @NonNull public final LineStatsView stats2;

  @NonNull public final LineStatsView stats3;

  @NonNull public final LineStatsView stats4;

  @NonNull public final LineStatsView stats5;

  @NonNull public final LineStatsView stats6;

  @NonNull public final LineStatsView stats7;

  @NonNull public final LineStatsView stats8;

  /**
   * Parameter order differs from field order: seekBar follows icon9, the panels and stats views
   * follow it, and icon10 and icon11 sit between label2 and label3. The call in inflate relies on
   * this order, so adding a view means changing both together.
   */
  public StatsPanelBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon4,
      @NonNull ImageView icon5, @NonNull ImageView icon6, @NonNull ImageView icon7,
      @NonNull ImageView icon8, @NonNull ImageView icon9, @NonNull AppCompatSeekBar seekBar,
      @NonNull LinearLayout panel1, @NonNull LinearLayout panel2, @NonNull LinearLayout panel3,
      @NonNull LinearLayout panel4, @NonNull LinearLayout panel5, @NonNull LineStatsView stats1,
      @NonNull LineStatsView stats2, @NonNull LineStatsView stats3, @NonNull LineStatsView stats4,
      @NonNull LineStatsView stats5, @NonNull LineStatsView stats6, @NonNull LineStatsView stats7,
      @NonNull LineStatsView stats8, @NonNull AppCompatSpinner spinner, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull ImageView icon10, @NonNull ImageView icon11,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
      @NonNull TextView label6, @NonNull TextView label7, @NonNull TextView label8,
      @NonNull TextView label9) {
    this.rootLayout = rootLayout;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.icon8 = icon8;
    this.icon9 = icon9;
    this.seekBar = seekBar;
    this.panel1 = panel1;
    this.panel2 = panel2;
    this.panel3 = panel3;
    this.panel4 = panel4;
    this.panel5 = panel5;
    this.stats1 = stats1;
    this.stats2 = stats2;
    this.stats3 = stats3;
    this.stats4 = stats4;
    this.stats5 = stats5;
    this.stats6 = stats6;
    this.stats7 = stats7;
    this.stats8 = stats8;
    this.spinner = spinner;
    this.label1 = label1;
    this.label2 = label2;
    this.icon10 = icon10;
    this.icon11 = icon11;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Unlike ScrollListBinding.inflate, this one really inflates. parent may be null only when
   * attachToParent is false, because addView is called on it otherwise.
   */
  @NonNull
  public static StatsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root rather than parent. A
    // non-null parent still supplies the layout params, and the root must be a RelativeLayout for
    // the cast at the return.
    View root = inflater.inflate(R.layout.stats_panel, parent, false);
    // Adding happens before the lookups, so if a view then turns out to be missing, the exception
    // leaves root already attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Each null result breaks out with id still set to the id just tried, and the return at the
    // end of the block means the throw below runs only after such a break. For example, if stats4
    // is absent, the checks from icon1 through stats3 pass, id is R.id.stats4, and the message
    // names that resource.
    missingId: {
      id = R.id.icon1;
      ImageView icon1 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (icon2 == null) {
        break missingId;
      }

      // icon_layout must be present but is not passed on; it serves only as a presence check.
      id = R.id.icon_layout;
      LinearLayout iconLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      ImageView icon5 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.icon6;
      ImageView icon6 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (icon6 == null) {
        break missingId;
      }

      id = R.id.icon7;
      ImageView icon7 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (icon7 == null) {
        break missingId;
      }

      id = R.id.icon8;
      ImageView icon8 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (icon8 == null) {
        break missingId;
      }

      id = R.id.icon9;
      ImageView icon9 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (icon9 == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = (AppCompatSeekBar) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (seekBar == null) {
        break missingId;
      }

      // Like icon_layout, shape_rectangle is checked for presence and then dropped.
      id = R.id.shape_rectangle;
      LinearLayout shapeRectangle = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (shapeRectangle == null) {
        break missingId;
      }

      id = R.id.panel1;
      LinearLayout panel1 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (panel1 == null) {
        break missingId;
      }

      id = R.id.panel2;
      LinearLayout panel2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (panel2 == null) {
        break missingId;
      }

      id = R.id.panel3;
      LinearLayout panel3 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (panel3 == null) {
        break missingId;
      }

      id = R.id.panel4;
      LinearLayout panel4 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (panel4 == null) {
        break missingId;
      }

      id = R.id.panel5;
      LinearLayout panel5 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (panel5 == null) {
        break missingId;
      }

      // stats1 to stats8 must be LineStatsView instances. A view of another type under these ids
      // gives a ClassCastException instead of the missing-view exception.
      id = R.id.stats1;
      LineStatsView stats1 = (LineStatsView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (stats1 == null) {
        break missingId;
      }

      id = R.id.stats2;
      LineStatsView stats2 = (LineStatsView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (stats2 == null) {
        break missingId;
      }

      id = R.id.stats3;
      LineStatsView stats3 = (LineStatsView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (stats3 == null) {
        break missingId;
      }

      id = R.id.stats4;
      LineStatsView stats4 = (LineStatsView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (stats4 == null) {
        break missingId;
      }

      id = R.id.stats5;
      LineStatsView stats5 = (LineStatsView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (stats5 == null) {
        break missingId;
      }

      id = R.id.stats6;
      LineStatsView stats6 = (LineStatsView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (stats6 == null) {
        break missingId;
      }

      id = R.id.stats7;
      LineStatsView stats7 = (LineStatsView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (stats7 == null) {
        break missingId;
      }

      id = R.id.stats8;
      LineStatsView stats8 = (LineStatsView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (stats8 == null) {
        break missingId;
      }

      id = R.id.spinner2;
      AppCompatSpinner spinner = (AppCompatSpinner) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (text2 == null) {
        break missingId;
      }

      // text3 and text8 are looked up as ImageViews despite their ids and become icon10 and
      // icon11. text8 is checked before text4, so when both are missing the message names text8.
      id = R.id.text3;
      ImageView text3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text8;
      ImageView text8 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text7;
      TextView text7 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (text7 == null) {
        break missingId;
      }

      // text9, text10 and text11 end up as label7, label8 and label9.
      id = R.id.text9;
      TextView text9 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.text10;
      TextView text10 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.text11;
      TextView text11 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (text11 == null) {
        break missingId;
      }

      // Traced against the constructor, the tail of the arguments runs: text1 goes to label1,
      // text2 to label2, text3 to icon10, text8 to icon11, and text4, text5, text6, text7, text9,
      // text10 and text11 to label3 through label9.
      return new StatsPanelBinding((RelativeLayout) root, icon1, icon2, icon3, icon4, icon5,
          icon6, icon7, icon8, icon9, seekBar, panel1, panel2, panel3, panel4, panel5, stats1,
          stats2, stats3, stats4, stats5, stats6, stats7, stats8, spinner, text1, text2, text3,
          text8, text4, text5, text6, text7, text9, text10, text11);
    }
    // id is the one that broke out of the block, and getResourceName gives its full resource name
    // for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The summary rows of the track page (shown with the all-data switch). */
  @NonNull
  public LinearLayout getLlTotalData() {
    // Returns panel5. getLlStartEnd returns a different view, panel3, so showing this one does not
    // by itself show the start and end rows.
    return panel5;
  }

  /** The start and end rows, shown with the summary. */
  @NonNull
  public LinearLayout getLlStartEnd() {
    return panel3;
  }

  /** The all-data switch. */
  @NonNull
  public ImageView getCbAllData() {
    // Returns icon1, the first view inflate looks up. ImageView has no checked state of its own,
    // so any on or off state must be kept by the caller.
    return icon1;
  }

  /** The current point's details. */
  @NonNull
  public LinearLayout getLlPointInfo() {
    // Returns panel2, the view found under R.id.panel2.
    return panel2;
  }

  /** The line width and colour settings. */
  @NonNull
  public LinearLayout getLlLineSetting() {
    // Returns panel1, the first of the five panels inflate checks.
    return panel1;
  }

  /** The play state icon. */
  @NonNull
  public ImageView getPlayIcon() {
    // Returns icon5, the ImageView found under R.id.icon5.
    return icon5;
  }
}
