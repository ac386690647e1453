/*
 * Inflates activity_photo_detail without a parent and binds the PhotoRecyclerView at
 * R.id.recyclerPhoto, throwing a NullPointerException that names that id if it is absent.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import com.qc31.gd_gps.custom.PhotoRecyclerView;


import androidx.viewbinding.ViewBinding;
public final class PhotoListBinding implements ViewBinding {
    public final LinearLayout root;
    public final PhotoRecyclerView photoList;
    public PhotoListBinding(LinearLayout root, PhotoRecyclerView photoList) {
        this.root = root;
        this.photoList = photoList;
    }
    @Override public View getRoot() { return root; }

    /** Inflates activity_photo_detail (toolbar over the horizontal photo list). */
    public static PhotoListBinding inflate(android.view.LayoutInflater inflater) {
        // The root is cast to LinearLayout at once, before any lookup, so a different root type
        // fails here with ClassCastException.
        LinearLayout root = (LinearLayout) inflater.inflate(com.qc31.gd_gps.R.layout.activity_photo_detail, null, false);
        // View.findViewById checks the root itself as well as its descendants. Its generic result
        // is inferred as PhotoRecyclerView, so a different view type at that id throws
        // ClassCastException.
        PhotoRecyclerView photoList = root.findViewById(com.qc31.gd_gps.R.id.recyclerPhoto);
        if (photoList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(com.qc31.gd_gps.R.id.recyclerPhoto)));
        }
        return new PhotoListBinding(root, photoList);
    }
}
