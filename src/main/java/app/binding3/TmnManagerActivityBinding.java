package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Terminal list screen (layout tmn_manager_activity): the status and type pickers, the search box
 * with its clear, reset and submit controls, and the refresh layout around the list.
 */
public final class TmnManagerActivityBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView statusTitle;
  @NonNull public final TextView typeTitle;
  @NonNull public final TextView tmnStatus;
  @NonNull public final EditText filterEdit;
  @NonNull public final View clearImg;
  @NonNull public final View resetBtn;
  @NonNull public final View filterSubmitBtn;
  @NonNull public final SmartRefreshLayout refreshLayout;

  private TmnManagerActivityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.statusTitle = rootView.findViewById(R.id.status_title);
    this.typeTitle = rootView.findViewById(R.id.type_title);
    this.tmnStatus = rootView.findViewById(R.id.tmn_status);
    this.filterEdit = rootView.findViewById(R.id.filter_edit);
    this.clearImg = rootView.findViewById(R.id.clear_img);
    this.resetBtn = rootView.findViewById(R.id.reset_btn);
    this.filterSubmitBtn = rootView.findViewById(R.id.filter_submit_btn);
    this.refreshLayout = rootView.findViewById(R.id.refresh_layout);
  }

  @NonNull
  public static TmnManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return new TmnManagerActivityBinding((LinearLayout) inflater.inflate(R.layout.tmn_manager_activity, null, false));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
