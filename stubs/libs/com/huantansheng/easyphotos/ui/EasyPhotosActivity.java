/*
 * Part of the EasyPhotos stand-in: a screen without views that starts the system camera
 * (ACTION_IMAGE_CAPTURE into a file of the app's pictures directory) or the system picker
 * (ACTION_PICK, or ACTION_GET_CONTENT when more than one picture may be chosen), turns what comes
 * back into Photo entries and finishes with them under EasyPhotos.RESULT_PHOTOS. Picked pictures
 * are copied into the app's cache so each Photo has a file path. Cancelling finishes with
 * RESULT_CANCELED.
 */
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class EasyPhotosActivity extends Activity {

    public static final String EXTRA_CAMERA = "easyPhotosCamera";
    public static final String EXTRA_AUTHORITY = "easyPhotosAuthority";
    public static final String EXTRA_COUNT = "easyPhotosCount";

    private static final int REQUEST_SYSTEM = 1;
    private static final String STATE_FILE = "cameraFile";

    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_FILE);
            cameraFile = path == null ? null : new File(path);
            return;
        }
        Intent in = getIntent();
        Intent request;
        if (in.getBooleanExtra(EXTRA_CAMERA, false)) {
            File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = new File(getFilesDir(), "Pictures");
            }
            dir.mkdirs();
            cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            String authority = in.getStringExtra(EXTRA_AUTHORITY);
            Uri output = authority == null ? Uri.fromFile(cameraFile)
                    : FileProvider.getUriForFile(this, authority, cameraFile);
            request = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else if (in.getIntExtra(EXTRA_COUNT, 1) > 1) {
            request = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        } else {
            request = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        try {
            startActivityForResult(request, REQUEST_SYSTEM);
        } catch (android.content.ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(STATE_FILE, cameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Photo> photos = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            if (cameraFile != null) {
                if (cameraFile.length() > 0) {
                    photos.add(toPhoto(Uri.fromFile(cameraFile), cameraFile));
                }
            } else if (data != null) {
                int max = Math.max(1, getIntent().getIntExtra(EXTRA_COUNT, 1));
                for (Uri uri : pickedUris(data)) {
                    if (photos.size() >= max) {
                        break;
                    }
                    File copy = copyToCache(uri, photos.size());
                    if (copy != null) {
                        photos.add(toPhoto(uri, copy));
                    }
                }
            }
        }
        if (photos.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        }
        finish();
    }

    private static List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private File copyToCache(Uri uri, int index) {
        File dir = new File(getCacheDir(), "easyphotos");
        dir.mkdirs();
        File out = new File(dir, "PICK_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream is = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (is == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private static Photo toPhoto(Uri uri, File file) {
        return new Photo(file.getName(), uri, file.getAbsolutePath(), file.lastModified(),
                file.length(), "image/jpeg");
    }
}
