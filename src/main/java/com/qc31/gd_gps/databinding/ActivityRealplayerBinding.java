package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.baselibrary.custom.MToolbar;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

/**
 * Views of R.layout.activity_realplayer (live video), rooted in a FrameLayout. The tab, talk-button,
 * panel and close fields of the screen's other helpers (tab1..tab5, talkButton, container, ivClose)
 * name the same views as tvTrack..tvRecord, tvTalk, panelLayout and ivPanelClose.
 */
public final class ActivityRealplayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final MToolbar tbRealplayer;

  @NonNull
  public final LeftRightTextView carBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout talkLayout;

  @NonNull
  public final TextView talkHint;

  @NonNull
  public final FrameLayout panelLayout;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivPanelClose;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TextView tvTalk;

  @NonNull
  public final TextView tvTrack;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvMonitor;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView floatMenu;

  @NonNull
  public final ImageView sIvOpera;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final TextView tab3;

  @NonNull
  public final TextView tab4;

  @NonNull
  public final TextView tab5;

  @NonNull
  public final TextView talkButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivClose;

  private ActivityRealplayerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout toolbar, @NonNull MToolbar tbRealplayer, @NonNull LeftRightTextView carBar, @NonNull RecyclerView recyclerView, @NonNull LinearLayout talkLayout, @NonNull TextView talkHint, @NonNull FrameLayout panelLayout, @NonNull FrameLayout content, @NonNull ImageView ivPanelClose, @NonNull LinearLayout menuLayout, @NonNull TextView tvTalk, @NonNull TextView tvTrack, @NonNull TextView tvAlarm, @NonNull TextView tvMonitor, @NonNull TextView tvChannel, @NonNull TextView tvRecord, @NonNull ImageView moreButton, @NonNull ImageView floatMenu, @NonNull ImageView sIvOpera) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.toolbar = toolbar;
    this.tbRealplayer = tbRealplayer;
    this.carBar = carBar;
    this.recyclerView = recyclerView;
    this.talkLayout = talkLayout;
    this.talkHint = talkHint;
    this.panelLayout = panelLayout;
    this.content = content;
    this.ivPanelClose = ivPanelClose;
    this.menuLayout = menuLayout;
    this.tvTalk = tvTalk;
    this.tvTrack = tvTrack;
    this.tvAlarm = tvAlarm;
    this.tvMonitor = tvMonitor;
    this.tvChannel = tvChannel;
    this.tvRecord = tvRecord;
    this.moreButton = moreButton;
    this.floatMenu = floatMenu;
    this.sIvOpera = sIvOpera;
    this.tab1 = tvTrack;
    this.tab2 = tvAlarm;
    this.tab3 = tvMonitor;
    this.tab4 = tvChannel;
    this.tab5 = tvRecord;
    this.talkButton = tvTalk;
    this.container = panelLayout;
    this.ivClose = ivPanelClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_realplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealplayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tb_realplayer;
      MToolbar tbRealplayer = ViewBindings.findChildViewById(rootView, id);
      if (tbRealplayer == null) {
        break missingId;
      }

      id = R.id.carBar;
      LeftRightTextView carBar = ViewBindings.findChildViewById(rootView, id);
      if (carBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.talkLayout;
      LinearLayout talkLayout = ViewBindings.findChildViewById(rootView, id);
      if (talkLayout == null) {
        break missingId;
      }

      id = R.id.talkHint;
      TextView talkHint = ViewBindings.findChildViewById(rootView, id);
      if (talkHint == null) {
        break missingId;
      }

      id = R.id.panelLayout;
      FrameLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivPanelClose;
      ImageView ivPanelClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPanelClose == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.tvTalk;
      TextView tvTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvTalk == null) {
        break missingId;
      }

      id = R.id.tvTrack;
      TextView tvTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvTrack == null) {
        break missingId;
      }

      id = R.id.tvAlarm;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tvMonitor;
      TextView tvMonitor = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitor == null) {
        break missingId;
      }

      id = R.id.tvChannel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.floatMenu;
      ImageView floatMenu = ViewBindings.findChildViewById(rootView, id);
      if (floatMenu == null) {
        break missingId;
      }

      id = R.id.sIvOpera;
      ImageView sIvOpera = ViewBindings.findChildViewById(rootView, id);
      if (sIvOpera == null) {
        break missingId;
      }

      return new ActivityRealplayerBinding((FrameLayout) rootView, toolbar, tbRealplayer, carBar, recyclerView, talkLayout, talkHint, panelLayout, content, ivPanelClose, menuLayout, tvTalk, tvTrack, tvAlarm, tvMonitor, tvChannel, tvRecord, moreButton, floatMenu, sIvOpera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
