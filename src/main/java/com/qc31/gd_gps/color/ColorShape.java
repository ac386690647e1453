/*
 * Int constants for drawn shape types, checked by the IntDef annotation.
 */
package com.qc31.gd_gps.color;

import androidx.annotation.IntDef;

//图形
@IntDef({
        ColorShape.SQUARE,
        ColorShape.CIRCLE})
public @interface ColorShape {

    int SQUARE=0;
    int CIRCLE=1;
}
