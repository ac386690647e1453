/*
 * Binds an alarm history row: a LinearLayout root and three TextViews that bind finds by id and
 * the private constructor stores. The inflate overloads create the tree from item_history_alarm
 * and pass it to bind. A binding comes back only when all three children exist; otherwise a
 * NullPointerException names the first missing id.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

public final class ItemHistoryAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlarmNum;

  @NonNull
  public final TextView tvAlarmOrder;

  @NonNull
  public final TextView tvAlarmType;

  private ItemHistoryAlarmBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAlarmNum,
      @NonNull TextView tvAlarmOrder, @NonNull TextView tvAlarmType) {
    this.rootView = rootView;
    this.tvAlarmNum = tvAlarmNum;
    this.tvAlarmOrder = tvAlarmOrder;
    this.tvAlarmType = tvAlarmType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent shape layout params without attaching. The manual addView means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryAlarmBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // id is updated before each lookup. If tv_alarm_order is absent, id equals R.id.tv_alarm_order
    // when the block is left, and tv_alarm_type is never searched.
    missingId: {
      id = R.id.tv_alarm_num;
      TextView tvAlarmNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmNum == null) {
        break missingId;
      }

      id = R.id.tv_alarm_order;
      TextView tvAlarmOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmOrder == null) {
        break missingId;
      }

      id = R.id.tv_alarm_type;
      TextView tvAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmType == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all three lookups succeed. It throws
      // ClassCastException for any other root type.
      return new ItemHistoryAlarmBinding((LinearLayout) rootView, tvAlarmNum, tvAlarmOrder,
          tvAlarmType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
