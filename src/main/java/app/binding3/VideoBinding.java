package app.binding3;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.alvafen.OneVideoBindingInflater;

import com.qc31.gd_gps.ui.videos.players.OnePlayer;

/**
 * Views of R.layout.one_video (a video group's cars, one at a time): the previous/next car
 * controls, the player, the channel list, the car's address and plates and the status text.
 */
public final class VideoBinding implements ViewBinding {

    public final LinearLayout root;
    public final ImageView nextImage;
    public final ImageView previousImage;
    public final LinearLayout nextLayout;
    public final LinearLayout switchLayout;
    public final LinearLayout previousLayout;
    public final OnePlayer player;
    public final RecyclerView recyclerView;
    public final TextView addressText;
    public final TextView nextPlateText;
    public final TextView previousPlateText;
    public final TextView statusText;

    public VideoBinding(LinearLayout root, ImageView nextImage, ImageView previousImage,
            LinearLayout nextLayout, LinearLayout switchLayout, LinearLayout previousLayout,
            OnePlayer player, RecyclerView recyclerView, TextView addressText,
            TextView nextPlateText, TextView previousPlateText, TextView statusText) {
        this.root = root;
        this.nextImage = nextImage;
        this.previousImage = previousImage;
        this.nextLayout = nextLayout;
        this.switchLayout = switchLayout;
        this.previousLayout = previousLayout;
        this.player = player;
        this.recyclerView = recyclerView;
        this.addressText = addressText;
        this.nextPlateText = nextPlateText;
        this.previousPlateText = previousPlateText;
        this.statusText = statusText;
    }

    public static VideoBinding inflate(LayoutInflater inflater) {
        return OneVideoBindingInflater.INSTANCE.invoke(inflater);
    }

    @Override public LinearLayout getRoot() { return root; }
}
