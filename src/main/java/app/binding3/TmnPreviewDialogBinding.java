package app.binding3;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the terminal change preview (each field before and after the edit); built by
 * app.tmn.ui.TmnDetailPopup.
 */
public final class TmnPreviewDialogBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearLayout signTitleRow;
  public final LinearLayout signValueRow;
  public final TextView afterKeyType;
  public final TextView beforeKeyType;
  public final TextView afterSimCard;
  public final TextView beforeSimCard;
  public final TextView afterTeamName;
  public final TextView beforeTeamName;
  public final TextView afterTmnNo;
  public final TextView beforeTmnNo;
  public final TextView afterTmnSign;
  public final TextView beforeTmnSign;

  public TmnPreviewDialogBinding(FrameLayout rootView, LinearLayout signTitleRow,
      LinearLayout signValueRow, TextView afterKeyType, TextView beforeKeyType,
      TextView afterSimCard, TextView beforeSimCard, TextView afterTeamName,
      TextView beforeTeamName, TextView afterTmnNo, TextView beforeTmnNo, TextView afterTmnSign,
      TextView beforeTmnSign) {
    this.rootView = rootView;
    this.signTitleRow = signTitleRow;
    this.signValueRow = signValueRow;
    this.afterKeyType = afterKeyType;
    this.beforeKeyType = beforeKeyType;
    this.afterSimCard = afterSimCard;
    this.beforeSimCard = beforeSimCard;
    this.afterTeamName = afterTeamName;
    this.beforeTeamName = beforeTeamName;
    this.afterTmnNo = afterTmnNo;
    this.beforeTmnNo = beforeTmnNo;
    this.afterTmnSign = afterTmnSign;
    this.beforeTmnSign = beforeTmnSign;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
