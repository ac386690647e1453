package app.binding3;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import app.util.ViewBindings;

/**
 * One binding class for three small layouts: the web page with its progress bar (EditFastDialog),
 * the refresh-time popup's custom row (RefreshTimePopup) and the two tabs of the video channel
 * popup (VideoPassPopup, through bind). primaryView and secondaryView hold the two views each
 * form reads.
 */
public final class TabSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /** The web view, the custom interval input, or the first tab. */
  @NonNull
  public final View primaryView;

  /** The progress bar, the custom row's select icon, or the second tab. */
  @NonNull
  public final View secondaryView;

  /** The web page form: a LinearLayout holding the page and its progress bar. */
  public TabSwitchBinding(@NonNull LinearLayout rootView, @NonNull WebView webView,
      @NonNull AppCompatSeekBar seekBar, int variant) {
    this.rootView = rootView;
    this.primaryView = webView;
    this.secondaryView = seekBar;
  }

  /** The refresh-time form: the custom input and its select icon; the other views are not kept. */
  public TabSwitchBinding(@NonNull FrameLayout rootView, @NonNull EditText refreshInput,
      @NonNull ImageView customSelectIcon, @NonNull ImageView extraIcon,
      @NonNull LinearLayout customLayout) {
    this.rootView = rootView;
    this.primaryView = refreshInput;
    this.secondaryView = customSelectIcon;
  }

  private TabSwitchBinding(@NonNull FrameLayout rootView, @NonNull TextView firstTab,
      @NonNull TextView secondTab) {
    this.rootView = rootView;
    this.primaryView = firstTab;
    this.secondaryView = secondTab;
  }

  /** The two tabs of the video channel popup. */
  @NonNull
  public static TabSwitchBinding bind(@NonNull FrameLayout rootView) {
    int id = com.qc31.gd_gps.R.id.popup_video_pass_text_view;
    TextView firstTab = (TextView) ViewBindings.findChildViewById(id, rootView);
    if (firstTab != null) {
      id = com.qc31.gd_gps.R.id.popup_options_text_view20;
      TextView secondTab = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (secondTab != null) {
        return new TabSwitchBinding(rootView, firstTab, secondTab);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public WebView getWebView() {
    return (WebView) primaryView;
  }

  @NonNull
  public AppCompatSeekBar getSeekBar() {
    return (AppCompatSeekBar) secondaryView;
  }

  @NonNull
  public View getFirstTab() {
    return primaryView;
  }

  @NonNull
  public View getSecondTab() {
    return secondaryView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
