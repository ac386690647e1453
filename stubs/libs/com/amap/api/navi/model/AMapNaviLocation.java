// Stand-in for the AMap navigation SDK class com.amap.api.navi.model.AMapNaviLocation: the
// location type of INaviInfoCallback.onLocationChange. The stand-in navigation never produces
// one (it has no route engine), so the class has no members.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
