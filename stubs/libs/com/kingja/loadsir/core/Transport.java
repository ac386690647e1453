/*
 * Stand-in for LoadSir's Transport: lets a caller adjust a state page's views
 * (LoadService.setCallBack hands it the page of the given Callback class).
 */
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
