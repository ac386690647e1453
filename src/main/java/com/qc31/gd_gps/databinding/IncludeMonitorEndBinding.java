/*
 * Holds typed references to eleven views of the include_monitor_end layout: six check boxes, two
 * radio buttons and three text views. inflate adds the layout's views straight into a required
 * parent and then binds against that parent, so the parent itself becomes the root. bind looks up
 * each id among the root's descendants in a fixed order. It builds the holder only when all eleven
 * are found; otherwise it throws a NullPointerException naming the first absent id. Callers read
 * the public fields after bind returns, and none of them changes afterwards.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

import java.util.Objects;

public final class IncludeMonitorEndBinding implements ViewBinding {
    /**
     * When the binding comes from inflate, this is the caller's own parent, so the layout's views
     * share it with any children the parent already had.
     */
    private final View rootView;

    public final CheckBox cbListDriver;

    public final CheckBox cbListMile;

    public final CheckBox cbListRunStop;

    public final CheckBox cbListSpeed;

    public final CheckBox cbListState;

    public final CheckBox cbListTime;

    public final RadioButton rdbListCarName;

    public final RadioButton rdbListPlate;

    public final TextView tvListAllCars;

    public final TextView tvListChooseCar;

    public final TextView tvListClear;

    /**
     * Private, so every instance comes from bind, which only reaches this call once no argument is
     * null.
     */
    private IncludeMonitorEndBinding(View rootView, CheckBox cbListDriver, CheckBox cbListMile,
            CheckBox cbListRunStop, CheckBox cbListSpeed, CheckBox cbListState, CheckBox cbListTime,
            RadioButton rdbListCarName, RadioButton rdbListPlate, TextView tvListAllCars,
            TextView tvListChooseCar, TextView tvListClear) {
        this.rootView = rootView;
        this.cbListDriver = cbListDriver;
        this.cbListMile = cbListMile;
        this.cbListRunStop = cbListRunStop;
        this.cbListSpeed = cbListSpeed;
        this.cbListState = cbListState;
        this.cbListTime = cbListTime;
        this.rdbListCarName = rdbListCarName;
        this.rdbListPlate = rdbListPlate;
        this.tvListAllCars = tvListAllCars;
        this.tvListChooseCar = tvListChooseCar;
        this.tvListClear = tvListClear;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IncludeMonitorEndBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent fails here with the message parent, before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.include_monitor_end, parent);
        // The inflated views were added into parent rather than returned under a separate root, so
        // parent is the view to search.
        return bind(parent);
    }

    public static IncludeMonitorEndBinding bind(View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Lookups run in this order, so if cbListMile and tvListClear are both absent, only
        // cbListMile is named in the error.
        missingId: {
            id = R.id.cbListDriver;
            CheckBox cbListDriver = ViewBindings.findChildViewById(rootView, id);
            if (cbListDriver == null) {
                break missingId;
            }

            id = R.id.cbListMile;
            CheckBox cbListMile = ViewBindings.findChildViewById(rootView, id);
            if (cbListMile == null) {
                break missingId;
            }

            id = R.id.cbListRunStop;
            CheckBox cbListRunStop = ViewBindings.findChildViewById(rootView, id);
            if (cbListRunStop == null) {
                break missingId;
            }

            id = R.id.cbListSpeed;
            CheckBox cbListSpeed = ViewBindings.findChildViewById(rootView, id);
            if (cbListSpeed == null) {
                break missingId;
            }

            id = R.id.cbListState;
            CheckBox cbListState = ViewBindings.findChildViewById(rootView, id);
            if (cbListState == null) {
                break missingId;
            }

            id = R.id.cbListTime;
            CheckBox cbListTime = ViewBindings.findChildViewById(rootView, id);
            if (cbListTime == null) {
                break missingId;
            }

            id = R.id.rdbListCarName;
            RadioButton rdbListCarName = ViewBindings.findChildViewById(rootView, id);
            if (rdbListCarName == null) {
                break missingId;
            }

            id = R.id.rdbListPlate;
            RadioButton rdbListPlate = ViewBindings.findChildViewById(rootView, id);
            if (rdbListPlate == null) {
                break missingId;
            }

            id = R.id.tvListAllCars;
            TextView tvListAllCars = ViewBindings.findChildViewById(rootView, id);
            if (tvListAllCars == null) {
                break missingId;
            }

            id = R.id.tvListChooseCar;
            TextView tvListChooseCar = ViewBindings.findChildViewById(rootView, id);
            if (tvListChooseCar == null) {
                break missingId;
            }

            id = R.id.tvListClear;
            TextView tvListClear = ViewBindings.findChildViewById(rootView, id);
            if (tvListClear == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded, so every field of the new holder is
            // non-null.
            return new IncludeMonitorEndBinding(rootView, cbListDriver, cbListMile, cbListRunStop,
                    cbListSpeed, cbListState, cbListTime, rdbListCarName, rdbListPlate,
                    tvListAllCars, tvListChooseCar, tvListClear);
        }
        // Turns the numeric id into its full resource name, in package:type/entry form, so the
        // message says which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
