package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.qc31.gd_gps.R;

/** View binding of layout/activity_study. */
public final class StudyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout titleBar;
  public final Button backButton;
  public final Button homeButton;
  public final WebView webView;

  private StudyBinding(LinearLayout rootView, LinearLayout titleBar, Button backButton, Button homeButton, WebView webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.backButton = backButton;
    this.homeButton = homeButton;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static StudyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StudyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StudyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.homeButton;
      Button homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      return new StudyBinding((LinearLayout) rootView, titleBar, backButton, homeButton, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
