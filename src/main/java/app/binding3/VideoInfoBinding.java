package app.binding3;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.privira.VideoInfoBindingInflater;

import com.qc31.gd_gps.custom.LeftRightTextView;

/**
 * Views of R.layout.activity_video_info (a car's history video files): the channel row and the
 * file list.
 */
public final class VideoInfoBinding implements ViewBinding {

    public final LinearLayout root;
    public final LeftRightTextView passView;
    public final RecyclerView recyclerView;

    public VideoInfoBinding(LinearLayout root, LeftRightTextView passView, RecyclerView recyclerView) {
        this.root = root;
        this.passView = passView;
        this.recyclerView = recyclerView;
    }

    public static VideoInfoBinding inflate(LayoutInflater inflater) {
        return VideoInfoBindingInflater.INSTANCE.invoke(inflater);
    }

    @Override public LinearLayout getRoot() { return root; }
}
