package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.qc31.gd_gps.R;

/** View binding of layout/activity_share_app. */
public final class ShareBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button wechat;
  public final Button moments;
  public final Button copyLink;
  public final Button friend;
  public final Button email;
  public final Button weibo;
  public final Button qq;
  public final Button save;
  public final Button cancel;

  private ShareBinding(LinearLayout rootView, Button wechat, Button moments, Button copyLink, Button friend, Button email, Button weibo, Button qq, Button save, Button cancel) {
    this.rootView = rootView;
    this.wechat = wechat;
    this.moments = moments;
    this.copyLink = copyLink;
    this.friend = friend;
    this.email = email;
    this.weibo = weibo;
    this.qq = qq;
    this.save = save;
    this.cancel = cancel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ShareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShareBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.shareWechat;
      Button wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }
      id = R.id.shareMoments;
      Button moments = ViewBindings.findChildViewById(rootView, id);
      if (moments == null) {
        break missingId;
      }
      id = R.id.shareCopyLink;
      Button copyLink = ViewBindings.findChildViewById(rootView, id);
      if (copyLink == null) {
        break missingId;
      }
      id = R.id.shareFriend;
      Button friend = ViewBindings.findChildViewById(rootView, id);
      if (friend == null) {
        break missingId;
      }
      id = R.id.shareEmail;
      Button email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }
      id = R.id.shareWeibo;
      Button weibo = ViewBindings.findChildViewById(rootView, id);
      if (weibo == null) {
        break missingId;
      }
      id = R.id.shareQq;
      Button qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }
      id = R.id.shareSave;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }
      id = R.id.shareCancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }
      return new ShareBinding((LinearLayout) rootView, wechat, moments, copyLink, friend, email, weibo, qq, save, cancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
