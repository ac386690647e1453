package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import com.qc31.gd_gps.custom.PhotoRecyclerView;


import androidx.viewbinding.ViewBinding;
/**
 * Root LinearLayout plus a PhotoRecyclerView. getRoot returns the root, not the list.
 */
public final class PhotoListBinding implements ViewBinding {
    public final LinearLayout root;
    public final PhotoRecyclerView photoList;
    public PhotoListBinding(LinearLayout root, PhotoRecyclerView photoList) {
        this.root = root;
        this.photoList = photoList;
    }
    @Override public View getRoot() { return root; }
}
