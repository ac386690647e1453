package decode;

import java.util.EnumMap;

/**
 * 二维码分析配置类
 */
public final class DecodeConfig {

    public EnumMap hints;
    public boolean isMultiDecode;
    public boolean isSupportLuminanceInvert;
    public boolean isSupportVerticalCode;
    public float areaRectRatio;

    /**
     * Prints the stored fields mixed with fixed values (false, null and 0) for settings this class
     * does not keep as fields.
     */
    public final String toString() {
        return "DecodeConfig{hints=" + this.hints + ", isMultiDecode=" + this.isMultiDecode + ", isSupportLuminanceInvert=" + this.isSupportLuminanceInvert + ", isSupportLuminanceInvertMultiDecode=false, isSupportVerticalCode=" + this.isSupportVerticalCode + ", isSupportVerticalCodeMultiDecode=false, analyzeAreaRect=null, isFullAreaScan=false, areaRectRatio=" + this.areaRectRatio + ", areaRectVerticalOffset=0, areaRectHorizontalOffset=0}";
    }

}
