package app.binding3;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of layout/activity_choose_region, looked up and handed in by its inflater.
 */
public final class ActivityChooseRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView regionAllCheck;

  @NonNull
  public final ImageView exp;

  @NonNull
  public final RelativeLayout chooseLayout;

  @NonNull
  public final LinearLayout treeTop;

  @NonNull
  public final LinearLayout regionLayout;

  @NonNull
  public final LinearLayout adminLayout;

  @NonNull
  public final RadioButton regionRadio;

  @NonNull
  public final RecyclerView regionTitleRec;

  @NonNull
  public final RecyclerView regionsRec;

  @NonNull
  public final RadioGroup typeGroup;

  @NonNull
  public final RecyclerView adminChooseChileRec;

  @NonNull
  public final RecyclerView adminRightTree;

  @NonNull
  public final RecyclerView adminTopChildTree;

  @NonNull
  public final RecyclerView adminLeftTree;

  @NonNull
  public final TextView adminAllCheck;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleRegion;

  public ActivityChooseRegionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView regionAllCheck,
      @NonNull ImageView exp,
      @NonNull RelativeLayout chooseLayout,
      @NonNull LinearLayout treeTop,
      @NonNull LinearLayout regionLayout,
      @NonNull LinearLayout adminLayout,
      @NonNull RadioButton regionRadio,
      @NonNull RecyclerView regionTitleRec,
      @NonNull RecyclerView regionsRec,
      @NonNull RadioGroup typeGroup,
      @NonNull RecyclerView adminChooseChileRec,
      @NonNull RecyclerView adminRightTree,
      @NonNull RecyclerView adminTopChildTree,
      @NonNull RecyclerView adminLeftTree,
      @NonNull TextView adminAllCheck,
      @NonNull TextView title,
      @NonNull TextView titleRegion) {
    this.rootView = rootView;
    this.regionAllCheck = regionAllCheck;
    this.exp = exp;
    this.chooseLayout = chooseLayout;
    this.treeTop = treeTop;
    this.regionLayout = regionLayout;
    this.adminLayout = adminLayout;
    this.regionRadio = regionRadio;
    this.regionTitleRec = regionTitleRec;
    this.regionsRec = regionsRec;
    this.typeGroup = typeGroup;
    this.adminChooseChileRec = adminChooseChileRec;
    this.adminRightTree = adminRightTree;
    this.adminTopChildTree = adminTopChildTree;
    this.adminLeftTree = adminLeftTree;
    this.adminAllCheck = adminAllCheck;
    this.title = title;
    this.titleRegion = titleRegion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return app.region2.ChooseRegionBindingInflater.Companion.getInflater().invoke(inflater);
  }

  // The same views under the names ChooseRegionsActivity and its callbacks use.
  public RelativeLayout getMScrollView() { return chooseLayout; }
  public LinearLayout getMSecondContainer() { return treeTop; }
  public LinearLayout getLlDefined() { return regionLayout; }
  public LinearLayout getLlAdmin() { return adminLayout; }
  public RecyclerView getMRecyclerView() { return regionTitleRec; }
  public RecyclerView getMDefinedRecyclerView() { return regionsRec; }
  public RecyclerView getMAllChooseRecyclerView() { return adminChooseChileRec; }
  public RecyclerView getMLeftRecyclerView() { return adminLeftTree; }
  public RecyclerView getMRightRecyclerView() { return adminRightTree; }
  public RecyclerView getMTopChildRecyclerView() { return adminTopChildTree; }
  public RadioGroup getMRadioGroup() { return typeGroup; }
  public ImageView getMExpanded() { return exp; }
  public ImageView getMImageReset() { return regionAllCheck; }
  public TextView getMTextReset() { return titleRegion; }
  public TextView getMTextClear() { return title; }
  public TextView getMTextCommit() { return adminAllCheck; }
}
