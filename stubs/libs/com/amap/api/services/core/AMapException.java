// Stand-in for the AMap search SDK class com.amap.api.services.core.AMapException: the search
// error type, with the success code the app compares result codes against.
package com.amap.api.services.core;

public class AMapException extends Exception {
    private static final long serialVersionUID = 1L;
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
