package app.res;

import com.qc31.gd_gps.R;

public abstract class ThemeAttributes {
    public static final int[] themeAttrIds;

    static {
        // Thirteen ids: two framework attributes, then eleven app attributes, in this fixed order.
        themeAttrIds = new int[]{android.R.attr.minWidth, android.R.attr.minHeight, R.attr.controlBarState, R.attr.controlBgVertical, R.attr.controlContent, R.attr.controlContentHorizontal, R.attr.controlContentVertical, R.attr.headerContent, R.attr.myState, R.attr.myStateChecked, R.attr.networkStatus, R.attr.secondTextStatus, R.attr.spinnerDropDownVertical};
    }
}
