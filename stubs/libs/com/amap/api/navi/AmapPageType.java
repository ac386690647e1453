// Stand-in for the AMap navigation SDK enum com.amap.api.navi.AmapPageType (which page the
// navigation component opens on).
package com.amap.api.navi;

public enum AmapPageType {
    ROUTE,
    NAVI
}
