package app.res;

import com.qc31.gd_gps.R;

public abstract class ThemeAttributes {
    public static final int[] themeAttrIds;

    static {
        // Thirteen ids: two numeric literals, then eleven app attributes, in this fixed order.
        themeAttrIds = new int[]{16843071, 16843072, R.attr.controlBarState, R.attr.controlBgVertical, R.attr.controlContent, R.attr.controlContentHorizontal, R.attr.controlContentVertical, R.attr.headerContent, R.attr.myState, R.attr.myStateChecked, R.attr.networkStatus, R.attr.secondTextStatus, R.attr.spinnerDropDownVertical};
    }
}
