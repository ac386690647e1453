/*
 * Reads a plate and begin and end coordinates from the launching intent and keeps them in public
 * fields. It then gives each of four buttons its own click listener, built from this activity and
 * an index from 0 to 3. These fields are the state the listeners can reach through the activity
 * they are given.
 */
package com.qc31.amap;

import app.base.BaseActivity;
import app.binding3.PopupNaviChooseBinding;
import app.monitor.NaviChooseBindingInflater;
import app.monitor.NaviClickListener;

public final class NaviActivity extends BaseActivity<PopupNaviChooseBinding> {

    public static final int DEFAULT_VALUE = 0;

    public String plate;
    public String endLat;
    public String endLng;
    public String beginLat;
    public String beginLng;

    public NaviActivity() {
        super(NaviChooseBindingInflater.INSTANCE);
    }

    @Override
    public final void initViews() {
        String plate = this.getIntent().getStringExtra("plate");
        // Missing extras fall back to an empty plate and "0" for each coordinate, so none of these
        // fields is null once initViews has run.
        this.plate = plate == null ? "" : plate;
        String eLat = this.getIntent().getStringExtra("eLat");
        this.endLat = eLat == null ? "0" : eLat;
        String eLng = this.getIntent().getStringExtra("eLng");
        this.endLng = eLng == null ? "0" : eLng;
        String bLat = this.getIntent().getStringExtra("bLat");
        this.beginLat = bLat == null ? "0" : bLat;
        String bLng = this.getIntent().getStringExtra("bLng");
        this.beginLng = bLng == null ? "0" : bLng;
    }

    @Override
    public final void initData() {
        // The buttons share one listener type, and only the second argument (0 to 3) tells the
        // handler which button fired.
        this.getBinding().amapButton.setOnClickListener(new NaviClickListener(this, 0));
        this.getBinding().baiduButton.setOnClickListener(new NaviClickListener(this, 1));
        this.getBinding().tencentButton.setOnClickListener(new NaviClickListener(this, 2));
        this.getBinding().cancelButton.setOnClickListener(new NaviClickListener(this, 3));
    }
}
