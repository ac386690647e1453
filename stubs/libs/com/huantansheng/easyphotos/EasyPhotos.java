/*
 * Stand-in for EasyPhotos (com.github.HuanTanSheng:EasyPhotos, JitPack only), the photo picker.
 * Instead of the library's own album screen it hands the work to the system: createCamera takes
 * one picture with the camera app, createAlbum picks pictures with the system picker. Either way
 * the caller's onActivityResult gets RESULT_OK and an ArrayList<Photo> under RESULT_PHOTOS, as
 * with the library. The image engine is accepted but the system screens do not use it.
 * EasyPhotosActivity must be declared in the app's manifest.
 */
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {

    /** Result extra: ArrayList<Photo> of the chosen pictures. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    private EasyPhotos() {
    }

    public static AlbumBuilder createCamera(Activity activity) {
        return new AlbumBuilder(activity, true, null);
    }

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, false, imageEngine);
    }
}
