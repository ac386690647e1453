// Stand-in for the AMap navigation SDK class com.amap.api.navi.AmapNaviParams: keeps the start,
// way points, end, travel mode, page type and the switches the app sets.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {
    private final Poi start;
    private final List<Poi> ways;
    private final Poi end;
    private final AmapNaviType naviType;
    private final AmapPageType pageType;
    private boolean useInnerVoice;
    private boolean needDestroyDriveManagerInstanceWhenNaviExit;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType, AmapPageType pageType) {
        this.start = start;
        this.ways = ways;
        this.end = end;
        this.naviType = naviType;
        this.pageType = pageType;
    }

    public Poi getStart() {
        return start;
    }

    public List<Poi> getWays() {
        return ways;
    }

    public Poi getEnd() {
        return end;
    }

    public AmapNaviType getNaviType() {
        return naviType;
    }

    public AmapPageType getPageType() {
        return pageType;
    }

    public boolean isUseInnerVoice() {
        return useInnerVoice;
    }

    public AmapNaviParams setUseInnerVoice(boolean useInnerVoice) {
        this.useInnerVoice = useInnerVoice;
        return this;
    }

    public boolean isNeedDestroyDriveManagerInstanceWhenNaviExit() {
        return needDestroyDriveManagerInstanceWhenNaviExit;
    }

    public void setNeedDestroyDriveManagerInstanceWhenNaviExit(boolean value) {
        this.needDestroyDriveManagerInstanceWhenNaviExit = value;
    }
}
