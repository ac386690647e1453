package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

/**
 * Binding for fragment_real_play, the live-video tab (RealPlayFragment). Every child view must
 * exist, or bind throws before any instance is made.
 */
public final class RealPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /** The root itself. */
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final RecyclerView rvVideos;
  @NonNull
  public final TextView tvFullScreen;
  @NonNull
  public final TextView tvStop;
  @NonNull
  public final TextView tvCloud;
  @NonNull
  public final TextView tvKeep;
  @NonNull
  public final TextView tvRefresh;
  @NonNull
  public final TextView tvAudioPanel;
  @NonNull
  public final TextView tvRecord;
  @NonNull
  public final TextView tvPtz;
  @NonNull
  public final TextView tvSplit;
  @NonNull
  public final TextView tvSplitRows;
  @NonNull
  public final TextView tvSplitColumns;
  @NonNull
  public final TextView tvSingle;
  @NonNull
  public final TextView tvTalk;
  @NonNull
  public final TextView tvColumns;
  @NonNull
  public final TextView tvRows;
  @NonNull
  public final TextView tvAudio;
  @NonNull
  public final TextView tvProgress;
  @NonNull
  public final LinearLayout llPtz;
  @NonNull
  public final LinearLayout llSplit;
  @NonNull
  public final LinearLayout llAudio;
  @NonNull
  public final ImageView ivAudio;
  @NonNull
  public final SeekBar sbVolume;

  private RealPlayBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView rvVideos,
      @NonNull TextView tvFullScreen,
      @NonNull TextView tvStop,
      @NonNull TextView tvCloud,
      @NonNull TextView tvKeep,
      @NonNull TextView tvRefresh,
      @NonNull TextView tvAudioPanel,
      @NonNull TextView tvRecord,
      @NonNull TextView tvPtz,
      @NonNull TextView tvSplit,
      @NonNull TextView tvSplitRows,
      @NonNull TextView tvSplitColumns,
      @NonNull TextView tvSingle,
      @NonNull TextView tvTalk,
      @NonNull TextView tvColumns,
      @NonNull TextView tvRows,
      @NonNull TextView tvAudio,
      @NonNull TextView tvProgress,
      @NonNull LinearLayout llPtz,
      @NonNull LinearLayout llSplit,
      @NonNull LinearLayout llAudio,
      @NonNull ImageView ivAudio,
      @NonNull SeekBar sbVolume) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.rvVideos = rvVideos;
    this.tvFullScreen = tvFullScreen;
    this.tvStop = tvStop;
    this.tvCloud = tvCloud;
    this.tvKeep = tvKeep;
    this.tvRefresh = tvRefresh;
    this.tvAudioPanel = tvAudioPanel;
    this.tvRecord = tvRecord;
    this.tvPtz = tvPtz;
    this.tvSplit = tvSplit;
    this.tvSplitRows = tvSplitRows;
    this.tvSplitColumns = tvSplitColumns;
    this.tvSingle = tvSingle;
    this.tvTalk = tvTalk;
    this.tvColumns = tvColumns;
    this.tvRows = tvRows;
    this.tvAudio = tvAudio;
    this.tvProgress = tvProgress;
    this.llPtz = llPtz;
    this.llSplit = llSplit;
    this.llAudio = llAudio;
    this.ivAudio = ivAudio;
    this.sbVolume = sbVolume;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_real_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealPlayBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the thrown message names the first missing view.
    int id;
    missingId: {
      id = R.id.rvVideos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.tvFullScreen;
      TextView tvFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvFullScreen == null) {
        break missingId;
      }

      id = R.id.tvStop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tvCloud;
      TextView tvCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvCloud == null) {
        break missingId;
      }

      id = R.id.tvKeep;
      TextView tvKeep = ViewBindings.findChildViewById(rootView, id);
      if (tvKeep == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tvAudioPanel;
      TextView tvAudioPanel = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioPanel == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvPtz;
      TextView tvPtz = ViewBindings.findChildViewById(rootView, id);
      if (tvPtz == null) {
        break missingId;
      }

      id = R.id.tvSplit;
      TextView tvSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvSplit == null) {
        break missingId;
      }

      id = R.id.tvSplitRows;
      TextView tvSplitRows = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitRows == null) {
        break missingId;
      }

      id = R.id.tvSplitColumns;
      TextView tvSplitColumns = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitColumns == null) {
        break missingId;
      }

      id = R.id.tvSingle;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tvTalk;
      TextView tvTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvTalk == null) {
        break missingId;
      }

      id = R.id.tvColumns;
      TextView tvColumns = ViewBindings.findChildViewById(rootView, id);
      if (tvColumns == null) {
        break missingId;
      }

      id = R.id.tvRows;
      TextView tvRows = ViewBindings.findChildViewById(rootView, id);
      if (tvRows == null) {
        break missingId;
      }

      id = R.id.tvAudio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.llPtz;
      LinearLayout llPtz = ViewBindings.findChildViewById(rootView, id);
      if (llPtz == null) {
        break missingId;
      }

      id = R.id.llSplit;
      LinearLayout llSplit = ViewBindings.findChildViewById(rootView, id);
      if (llSplit == null) {
        break missingId;
      }

      id = R.id.llAudio;
      LinearLayout llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      SeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      RelativeLayout rootLayout = (RelativeLayout) rootView;
      return new RealPlayBinding(rootLayout, rootLayout, rvVideos, tvFullScreen, tvStop, tvCloud,
          tvKeep, tvRefresh, tvAudioPanel, tvRecord, tvPtz, tvSplit, tvSplitRows, tvSplitColumns,
          tvSingle, tvTalk, tvColumns, tvRows, tvAudio, tvProgress, llPtz, llSplit, llAudio, ivAudio,
          sbVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
