package com.qc31.amap.databinding;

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
 * Views of the many-car fragment (layout multi_vehicle), built by app.vehicle.MultiVehicleBindingInflater; the root is the drawer itself.
 */
public final class FragmentVehicleMultiBinding implements ViewBinding {
  @NonNull public final DrawerLayout rootView;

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

  public FragmentVehicleMultiBinding(@NonNull DrawerLayout rootView,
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
  public DrawerLayout getRoot() {
    return rootView;
  }

  // The names the screen's code reads the views by.
  @NonNull public ImageView getAlarmIcon() { return ivObd; }
  @NonNull public RecyclerView getAllRecycler() { return operationRecyclerView; }
  @NonNull public MineItemView getAutoRefreshButton() { return mBtnVideo; }
  @NonNull public RelativeLayout getBottomPanel() { return reMenu0; }
  @NonNull public TextView getCarTitle() { return tvCarStatus; }
  @NonNull public MineItemView getClearButton() { return mBtnAlarm; }
  @NonNull public TextView getHeaderText() { return tvCurrentPage; }
  @NonNull public MineItemView getHideAllButton() { return mBtnOrg; }
  @NonNull public LinearLayout getInfoLayout() { return llRefresh; }
  @NonNull public RelativeLayout getInfoPanel() { return reMenu1; }
  @NonNull public ImageView getIvRefresh() { return ivSmooth; }
  @NonNull public RelativeLayout getLayoutCarInfo() { return reMenu1; }
  @NonNull public MineItemView getLegendButton() { return mBtnDriver; }
  @NonNull public LinearLayout getListPanel() { return llTeamSelector; }
  @NonNull public ImageView getLoadingIcon() { return ivLoading; }
  @NonNull public ImageView getLoadingImage() { return ivLoading; }
  @NonNull public MineItemView getLocationButton() { return mBtnInfo; }
  @NonNull public ImageView getLogoImage() { return ivTeamEntry; }
  @NonNull public RelativeLayout getMapControls() { return reMenu0; }
  @NonNull public TextView getMapTypeButton() { return tvDetailCall; }
  @NonNull public TextView getMapTypeText() { return tvDetailCall; }
  @NonNull public ImageView getMenuIcon() { return ivMenu; }
  @NonNull public ImageView getMessageIcon() { return iVCallTips; }
  @NonNull public ImageView getMoreButton() { return ivMenu; }
  @NonNull public ImageView getMoreIcon() { return ivSmooth; }
  @NonNull public TextView getNameTypeText() { return tvDetailLine; }
  @NonNull public RelativeLayout getNaviLayout() { return reTeamBar; }
  @NonNull public TextView getPlateSwitch() { return tvDetailLine; }
  @NonNull public MineItemView getPopupButton() { return mBtnOper; }
  @NonNull public View getProgressBar() { return lineView; }
  @NonNull public ImageView getRedPacketIcon() { return ivTeamClose; }
  @NonNull public ImageView getRefreshView() { return ivSmooth; }
  @NonNull public LinearLayout getSearchBar() { return llTeamSelector; }
  @NonNull public ImageView getSearchIcon() { return ivTeamSelector; }
  @NonNull public MineItemView getShowAllButton() { return mBtnStatus; }
  @NonNull public ImageView getSwitchIcon() { return ivTeamBack; }
  @NonNull public LinearLayout getTeamButton() { return llTeamSelector; }
  @NonNull public LinearLayout getTeamLayout() { return llTeamSelector; }
  @NonNull public TextView getTeamText() { return tvTeamName; }
  @NonNull public View getTitleBar() { return lineView; }
  @NonNull public ImageView getTrafficButton() { return ivObd; }
  @NonNull public TextView getTvCarName() { return tvVin; }
  @NonNull public TextView getTvCountdown() { return tvOil; }
  @NonNull public RelativeLayout getUserLayout() { return reTeamBar; }
  @NonNull public TextView getUserNameText() { return tvFace; }
}
