// Stand-in for the AMap navigation SDK enum com.amap.api.navi.AmapNaviType (travel mode).
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
