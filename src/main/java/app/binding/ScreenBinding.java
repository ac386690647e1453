/*
 * A shared binding for several screens. Its factories either bind an existing root or inflate a
 * layout themselves, look up each required child in order, and throw a NullPointerException naming
 * the first missing id. Found views go into four generic slots, primaryView through
 * quaternaryView, whose meaning depends on the variant. classId records the variant so getRoot can
 * cast rootGroup back to its layout type. The constructors put their arguments into the slots in
 * different orders, so which view a slot holds must be read from the constructor that variant
 * used.
 */
package app.binding;

import app.util.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.haibin.calendarview.CalendarView;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.NoScrollViewPager;
import com.qc31.gd_gps.custom.SwitchView;

public final class ScreenBinding implements ViewBinding {
  /**
   * Variants built here: 6 by bind, 5 by bindRadioButtons, 3 by inflateFrame, 13 by
   * inflateRadioGroup and 12 by inflateRelative; the other constructors set 2, 8, 9, 10 and 11
   * themselves.
   */
  public final int classId;

  public final @NonNull ViewGroup rootGroup;

  public final View primaryView;

  public final View secondaryView;

  public final View tertiaryView;

  public final View quaternaryView;

  /**
   * General constructor: arguments fill the slots in order, and the fourth must be a TextView,
   * which a RadioButton satisfies.
   */
  public ScreenBinding(@NonNull ViewGroup rootGroup, View primaryView, View secondaryView,
      TextView tertiaryView, View quaternaryView, int classId) {
    this.classId = classId;
    this.rootGroup = rootGroup;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.quaternaryView = quaternaryView;
  }

  /**
   * Argument order does not match slot order: the first button goes to secondaryView, the second
   * to tertiaryView, the third to quaternaryView and the fourth to primaryView.
   */
  public ScreenBinding(@NonNull LinearLayout linearLayout, RadioButton secondaryButton,
      RadioButton tertiaryButton, RadioButton quaternaryButton, RadioButton primaryButton) {
    this.classId = 5;
    this.rootGroup = linearLayout;
    this.secondaryView = secondaryButton;
    this.tertiaryView = tertiaryButton;
    this.quaternaryView = quaternaryButton;
    this.primaryView = primaryButton;
  }

  /**
   * Search row variant, classId 2: the ImageView goes to primaryView, the EditText to
   * secondaryView, the inner layout to tertiaryView and the text to quaternaryView.
   */
  public ScreenBinding(@NonNull LinearLayout linearLayout, EditText editText, ImageView imageView,
      LinearLayout innerLayout, TextView textView) {
    this.classId = 2;
    this.rootGroup = linearLayout;
    this.secondaryView = editText;
    this.primaryView = imageView;
    this.tertiaryView = innerLayout;
    this.quaternaryView = textView;
  }

  /**
   * classId 10: the first two images fill primaryView and secondaryView, the text fills
   * tertiaryView and the pager fills quaternaryView.
   */
  public ScreenBinding(@NonNull RelativeLayout relativeLayout, ImageView firstImage, ImageView secondImage,
      ImageView thirdImage, TextView textView, NoScrollViewPager noScrollViewPager) {
    this.classId = 10;
    this.rootGroup = relativeLayout;
    this.primaryView = firstImage;
    this.secondaryView = secondImage;
    this.tertiaryView = textView;
    this.quaternaryView = noScrollViewPager;
  }

  /**
   * classId 9: the second image, not the first, becomes primaryView; the calendar is secondaryView
   * and the two texts fill the last two slots.
   */
  public ScreenBinding(@NonNull LinearLayout linearLayout, CalendarView calendarView, ImageView firstImage,
      ImageView secondImage, ImageView thirdImage, TextView firstText, TextView secondText) {
    this.classId = 9;
    this.rootGroup = linearLayout;
    this.secondaryView = calendarView;
    this.primaryView = secondImage;
    this.tertiaryView = firstText;
    this.quaternaryView = secondText;
  }

  /**
   * classId 11: the three edits fill the first three slots, and the second text, not the first,
   * becomes quaternaryView.
   */
  public ScreenBinding(@NonNull FrameLayout frameLayout, EditText firstEdit, EditText secondEdit,
      EditText thirdEdit, RecyclerView recyclerView, TextView firstText, TextView secondText,
      TextView thirdText) {
    this.classId = 11;
    this.rootGroup = frameLayout;
    this.primaryView = firstEdit;
    this.secondaryView = secondEdit;
    this.tertiaryView = thirdEdit;
    this.quaternaryView = secondText;
  }

  /**
   * classId 8: the image is primaryView, the edit secondaryView, the list tertiaryView and the
   * tabs quaternaryView.
   */
  public ScreenBinding(@NonNull FrameLayout frameLayout, EditText editText, ImageView imageView,
      RecyclerView recyclerView, TabLayout tabLayout, TextView textView) {
    this.classId = 8;
    this.rootGroup = frameLayout;
    this.secondaryView = editText;
    this.primaryView = imageView;
    this.tertiaryView = recyclerView;
    this.quaternaryView = tabLayout;
  }

  /**
   * Accepts any ViewGroup and resolves to the general constructor, so the primaryView image, the
   * view2 and view3 texts and thirdText fill the slots in that order. classId 6 makes getRoot
   * return the root uncast.
   */
  public static ScreenBinding bind(@NonNull ViewGroup rootGroup) {
    int id;
    missingId: {
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(R.id.primaryView, rootGroup);
      if (imageView == null) {
        id = R.id.primaryView;
        break missingId;
      }
      TextView firstText = (TextView) ViewBindings.findChildViewById(R.id.screen_text_view2, rootGroup);
      if (firstText == null) {
        id = R.id.screen_text_view2;
        break missingId;
      }
      TextView secondText = (TextView) ViewBindings.findChildViewById(R.id.screen_text_view3, rootGroup);
      if (secondText == null) {
        id = R.id.screen_text_view3;
        break missingId;
      }
      TextView thirdText = (TextView) ViewBindings.findChildViewById(R.id.thirdText, rootGroup);
      if (thirdText == null) {
        id = R.id.thirdText;
        break missingId;
      }
      return new ScreenBinding(rootGroup, imageView, firstText, secondText, thirdText, 6);
    }
    String missingId = rootGroup.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The reordering in practice: the screen_radio_button view becomes secondaryView, secondButton
   * becomes tertiaryView, quaternaryButton becomes quaternaryView and primaryButton becomes
   * primaryView, under classId 5.
   */
  public static ScreenBinding bindRadioButtons(@NonNull LinearLayout linearLayout) {
    int id;
    missingId: {
      RadioButton firstButton = (RadioButton) ViewBindings.findChildViewById(R.id.screen_radio_button, linearLayout);
      if (firstButton == null) {
        id = R.id.screen_radio_button;
        break missingId;
      }
      RadioButton secondButton = (RadioButton) ViewBindings.findChildViewById(R.id.secondButton, linearLayout);
      if (secondButton == null) {
        id = R.id.secondButton;
        break missingId;
      }
      RadioButton thirdButton = (RadioButton) ViewBindings.findChildViewById(R.id.quaternaryButton, linearLayout);
      if (thirdButton == null) {
        id = R.id.quaternaryButton;
        break missingId;
      }
      RadioButton fourthButton = (RadioButton) ViewBindings.findChildViewById(R.id.primaryButton, linearLayout);
      if (fourthButton == null) {
        id = R.id.primaryButton;
        break missingId;
      }
      return new ScreenBinding(linearLayout, firstButton, secondButton, thirdButton, fourthButton);
    }
    String missingId = linearLayout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ScreenBinding inflateFrame(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches getRoot; the FrameLayout cast is applied
    // only after all four texts are found.
    View root = inflater.inflate(R.layout.screen, null, false);
    int id;
    missingId: {
      TextView firstText = (TextView) ViewBindings.findChildViewById(R.id.screen_text_view, root);
      if (firstText == null) {
        id = R.id.screen_text_view;
        break missingId;
      }
      TextView secondText = (TextView) ViewBindings.findChildViewById(R.id.screen_text_view4, root);
      if (secondText == null) {
        id = R.id.screen_text_view4;
        break missingId;
      }
      TextView thirdText = (TextView) ViewBindings.findChildViewById(R.id.screen_text_view5, root);
      if (thirdText == null) {
        id = R.id.screen_text_view5;
        break missingId;
      }
      TextView fourthText = (TextView) ViewBindings.findChildViewById(R.id.screen_text_view6, root);
      if (fourthText == null) {
        id = R.id.screen_text_view6;
        break missingId;
      }
      return new ScreenBinding((FrameLayout) root, firstText, secondText, thirdText, fourthText, 3);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ScreenBinding inflateRadioGroup(@NonNull LayoutInflater inflater, @NonNull SwitchView switchView) {
    // Inflates with switchView as parent so the root gets layout params from it, then attaches the
    // root by hand. Because addView runs before the lookups, the root stays inside switchView even
    // when a missing id makes this method throw.
    View root = inflater.inflate(R.layout.screen2, switchView, false);
    switchView.addView(root);
    int id;
    missingId: {
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(R.id.screen2_image_view, root);
      if (imageView == null) {
        id = R.id.screen2_image_view;
        break missingId;
      }
      RadioButton firstButton = (RadioButton) ViewBindings.findChildViewById(R.id.firstButton, root);
      if (firstButton == null) {
        id = R.id.firstButton;
        break missingId;
      }
      RadioButton secondButton = (RadioButton) ViewBindings.findChildViewById(R.id.tertiaryView, root);
      if (secondButton == null) {
        id = R.id.tertiaryView;
        break missingId;
      }
      TextView textView = (TextView) ViewBindings.findChildViewById(R.id.screen2_text_view, root);
      if (textView == null) {
        id = R.id.screen2_text_view;
        break missingId;
      }
      // classId 13 has no case in getRoot, so its default branch casts the root to RadioGroup, the
      // same cast applied here.
      return new ScreenBinding((RadioGroup) root, imageView, firstButton, secondButton, textView, 13);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ScreenBinding inflateRelative(@NonNull LayoutInflater inflater) {
    // No parent is given; the screen3 linear layout must exist but is not placed in any slot.
    View root = inflater.inflate(R.layout.screen3, null, false);
    int id;
    missingId: {
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(R.id.ivVideo, root);
      if (imageView == null) {
        id = R.id.ivVideo;
        break missingId;
      }
      if ((LinearLayout) ViewBindings.findChildViewById(R.id.screen3_linear_layout, root) == null) {
        id = R.id.screen3_linear_layout;
        break missingId;
      }
      TextView firstText = (TextView) ViewBindings.findChildViewById(R.id.screen3_text_view, root);
      if (firstText == null) {
        id = R.id.screen3_text_view;
        break missingId;
      }
      TextView secondText = (TextView) ViewBindings.findChildViewById(R.id.screen3_text_view2, root);
      if (secondText == null) {
        id = R.id.screen3_text_view2;
        break missingId;
      }
      TextView thirdText = (TextView) ViewBindings.findChildViewById(R.id.screen3_text_view3, root);
      if (thirdText == null) {
        id = R.id.screen3_text_view3;
        break missingId;
      }
      return new ScreenBinding((RelativeLayout) root, imageView, firstText, secondText, thirdText, 12);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Each cast throws ClassCastException if rootGroup is not that type. Case 6 returns it uncast,
    // and any value above 12 or below 0 falls to the RadioGroup cast.
    switch (classId) {
      case 0:
        return (RelativeLayout) rootGroup;
      case 1:
        return (RelativeLayout) rootGroup;
      case 2:
        return (LinearLayout) rootGroup;
      case 3:
        return (FrameLayout) rootGroup;
      case 4:
        return (LinearLayout) rootGroup;
      case 5:
        return (LinearLayout) rootGroup;
      case 6:
        return rootGroup;
      case 7:
        return (LinearLayout) rootGroup;
      case 8:
        return (FrameLayout) rootGroup;
      case 9:
        return (LinearLayout) rootGroup;
      case 10:
        return (RelativeLayout) rootGroup;
      case 11:
        return (FrameLayout) rootGroup;
      case 12:
        return (RelativeLayout) rootGroup;
      default:
        return (RadioGroup) rootGroup;
    }
  }

  // The names the single car map reads bind's views by (bind's order).
  public View getIvTraffic() { return primaryView; }
  /**
   * Casts secondaryView, which for bind is the view2 text. For other variants it holds whatever
   * their constructor placed there, and the cast fails unless that is a TextView.
   */
  public TextView getTvMapType() { return (TextView) secondaryView; }
  /**
   * For bind this is the view3 text.
   */
  public TextView getTvClient() { return (TextView) tertiaryView; }
  /**
   * For bind this is the thirdText view.
   */
  public TextView getTvMore() { return (TextView) quaternaryView; }

  /** The car search row (classId 2): primaryView is its clear icon. */
  public ImageView getIvCustomDelete() { return (ImageView) primaryView; }
}
