package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;

/** View binding of layout/activity_exte_web: the web menu screen (toolbar and web view). */
public final class ActivityExtwebBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ActivityExtwebBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityExtwebBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_exte_web, null, false);
    return new ActivityExtwebBinding((LinearLayout) root);
  }
}
