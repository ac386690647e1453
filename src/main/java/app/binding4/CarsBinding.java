package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.custom.MineItemView;

/**
 * Views of the many-car home screen (layout activity_cars_mode), built by app.vehicle.ActivityCarsModeInflater in its lookup order.
 */
public final class CarsBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final DrawerLayout drawerLayout;

  @NonNull public final ImageView ivTeamBack;

  @NonNull public final ImageView iVCallTips;

  @NonNull public final ImageView ivLoading;

  @NonNull public final ImageView ivMenu;

  @NonNull public final ImageView ivObd;

  @NonNull public final ImageView ivTeamSelector;

  @NonNull public final ImageView ivSmooth;

  @NonNull public final LinearLayout llRefresh;

  @NonNull public final LinearLayout llTeamSelector;

  @NonNull public final MineItemView mBtnInfo;

  @NonNull public final MineItemView mBtnOper;

  @NonNull public final MineItemView mBtnOrg;

  @NonNull public final MineItemView mBtnStatus;

  @NonNull public final MineItemView mBtnVideo;

  @NonNull public final MineItemView mBtnAlarm;

  @NonNull public final MineItemView mBtnDriver;

  @NonNull public final RecyclerView operationRecyclerView;

  @NonNull public final RelativeLayout reMenu0;

  @NonNull public final RelativeLayout reMenu1;

  @NonNull public final RelativeLayout reTeamBar;

  @NonNull public final ImageView ivTeamEntry;

  @NonNull public final TextView tvCarStatus;

  @NonNull public final TextView tvCurrentPage;

  @NonNull public final TextView tvDetailCall;

  @NonNull public final TextView tvDetailLine;

  @NonNull public final TextView tvTeamName;

  @NonNull public final TextView tvOil;

  @NonNull public final ImageView ivTeamClose;

  @NonNull public final TextView tvCarTip;

  @NonNull public final TextView tvFace;

  @NonNull public final TextView tvVin;

  @NonNull public final View lineView;

  public CarsBinding(@NonNull LinearLayout rootView,
      @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView ivTeamBack,
      @NonNull ImageView iVCallTips,
      @NonNull ImageView ivLoading,
      @NonNull ImageView ivMenu,
      @NonNull ImageView ivObd,
      @NonNull ImageView ivTeamSelector,
      @NonNull ImageView ivSmooth,
      @NonNull LinearLayout llRefresh,
      @NonNull LinearLayout llTeamSelector,
      @NonNull MineItemView mBtnInfo,
      @NonNull MineItemView mBtnOper,
      @NonNull MineItemView mBtnOrg,
      @NonNull MineItemView mBtnStatus,
      @NonNull MineItemView mBtnVideo,
      @NonNull MineItemView mBtnAlarm,
      @NonNull MineItemView mBtnDriver,
      @NonNull RecyclerView operationRecyclerView,
      @NonNull RelativeLayout reMenu0,
      @NonNull RelativeLayout reMenu1,
      @NonNull RelativeLayout reTeamBar,
      @NonNull ImageView ivTeamEntry,
      @NonNull TextView tvCarStatus,
      @NonNull TextView tvCurrentPage,
      @NonNull TextView tvDetailCall,
      @NonNull TextView tvDetailLine,
      @NonNull TextView tvTeamName,
      @NonNull TextView tvOil,
      @NonNull ImageView ivTeamClose,
      @NonNull TextView tvCarTip,
      @NonNull TextView tvFace,
      @NonNull TextView tvVin,
      @NonNull View lineView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.ivTeamBack = ivTeamBack;
    this.iVCallTips = iVCallTips;
    this.ivLoading = ivLoading;
    this.ivMenu = ivMenu;
    this.ivObd = ivObd;
    this.ivTeamSelector = ivTeamSelector;
    this.ivSmooth = ivSmooth;
    this.llRefresh = llRefresh;
    this.llTeamSelector = llTeamSelector;
    this.mBtnInfo = mBtnInfo;
    this.mBtnOper = mBtnOper;
    this.mBtnOrg = mBtnOrg;
    this.mBtnStatus = mBtnStatus;
    this.mBtnVideo = mBtnVideo;
    this.mBtnAlarm = mBtnAlarm;
    this.mBtnDriver = mBtnDriver;
    this.operationRecyclerView = operationRecyclerView;
    this.reMenu0 = reMenu0;
    this.reMenu1 = reMenu1;
    this.reTeamBar = reTeamBar;
    this.ivTeamEntry = ivTeamEntry;
    this.tvCarStatus = tvCarStatus;
    this.tvCurrentPage = tvCurrentPage;
    this.tvDetailCall = tvDetailCall;
    this.tvDetailLine = tvDetailLine;
    this.tvTeamName = tvTeamName;
    this.tvOil = tvOil;
    this.ivTeamClose = ivTeamClose;
    this.tvCarTip = tvCarTip;
    this.tvFace = tvFace;
    this.tvVin = tvVin;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  // The names the screen's code reads the views by.
  @NonNull public MineItemView getAccountEntry() { return mBtnOper; }
  @NonNull public ImageView getAvatarImage() { return ivTeamEntry; }
  @NonNull public ImageView getBackButton() { return ivTeamBack; }
  @NonNull public ImageView getBackToMyLocation() { return ivTeamEntry; }
  @NonNull public RelativeLayout getBottomPanel() { return reMenu0; }
  @NonNull public ImageView getCameraButton() { return ivTeamClose; }
  @NonNull public RelativeLayout getCarListPanel() { return reMenu0; }
  @NonNull public MineItemView getCenterButton() { return mBtnAlarm; }
  @NonNull public ImageView getClearButton() { return ivTeamClose; }
  @NonNull public TextView getCountdownView() { return tvCurrentPage; }
  @NonNull public MineItemView getFabButton() { return mBtnDriver; }
  @NonNull public TextView getHintView() { return tvCarTip; }
  @NonNull public RelativeLayout getInfoBar() { return reMenu1; }
  @NonNull public RelativeLayout getInfoLayout() { return reMenu1; }
  @NonNull public MineItemView getItemMessage() { return mBtnInfo; }
  @NonNull public ImageView getIvMessageDot() { return iVCallTips; }
  @NonNull public ImageView getIvMore() { return ivMenu; }
  @NonNull public ImageView getIvRefresh() { return ivSmooth; }
  @NonNull public ImageView getIvTraffic() { return ivObd; }
  @NonNull public ImageView getLayerButton() { return ivTeamSelector; }
  @NonNull public LinearLayout getListToggleButton() { return llRefresh; }
  @NonNull public ImageView getLoadingIcon() { return ivLoading; }
  @NonNull public MineItemView getLocateButton() { return mBtnStatus; }
  @NonNull public ImageView getLogoImage() { return ivLoading; }
  @NonNull public RelativeLayout getMapMoreLayout() { return reMenu1; }
  @NonNull public TextView getMapTypeText() { return tvDetailCall; }
  @NonNull public TextView getModeText() { return tvDetailLine; }
  @NonNull public RelativeLayout getMonitorBar() { return reTeamBar; }
  @NonNull public LinearLayout getMonitorControls() { return llTeamSelector; }
  @NonNull public ImageView getMoreButton() { return ivMenu; }
  @NonNull public TextView getNotice() { return tvVin; }
  @NonNull public View getOverlay() { return lineView; }
  @NonNull public RecyclerView getRecyclerView() { return operationRecyclerView; }
  @NonNull public LinearLayout getRefreshPanel() { return llRefresh; }
  @NonNull public MineItemView getSearchBox() { return mBtnOrg; }
  @NonNull public MineItemView getSearchButton() { return mBtnOrg; }
  @NonNull public MineItemView getSettingsButton() { return mBtnVideo; }
  @NonNull public LinearLayout getShortcutPanel() { return llTeamSelector; }
  @NonNull public RelativeLayout getTeamBar() { return reTeamBar; }
  @NonNull public MineItemView getTeamButton() { return mBtnStatus; }
  @NonNull public TextView getTimeText() { return tvCurrentPage; }
  @NonNull public View getTitleBarView() { return lineView; }
  @NonNull public TextView getTitleText() { return tvCarStatus; }
  @NonNull public TextView getTitleView() { return tvTeamName; }
  @NonNull public ImageView getTrafficButton() { return ivObd; }
  @NonNull public TextView getTvCarPlate() { return tvCarTip; }
  @NonNull public TextView getTvFrequency() { return tvOil; }
  @NonNull public TextView getTvHint() { return tvCarTip; }
  @NonNull public TextView getTvLabelType() { return tvDetailLine; }
  @NonNull public TextView getTvMapType() { return tvDetailCall; }
  @NonNull public ImageView getZoomButton() { return ivTeamSelector; }
  @NonNull public TextView getCountText() { return tvFace; }
}
