package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;

/**
 * The photo report result screen: a toolbar over the photo list (productRecyclerView, bound by
 * TypedBindingActivity type 0).
 */
public final class PhotoInfoBinding implements ViewBinding {
    public final @NonNull LinearLayout root;

    public PhotoInfoBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PhotoInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return new PhotoInfoBinding((LinearLayout) inflater.inflate(R.layout.activity_photo_info, null, false));
    }
}
