/*
 * Builds the view binding for the one-video screen. It inflates the one_video layout without a
 * parent, then resolves eleven required child views one after another, each lookup nested inside
 * the success of the previous one. Only when all are found does it construct a VideoBinding from
 * the root and those views. The first lookup that yields null stops the chain with a
 * NullPointerException naming that ID, so a call reports one missing view, checked in the order
 * nextImage, previousImage, nextLayout, switchLayout, previousLayout, player, recycler view,
 * addressText, the next and previous plate texts, then the status text.
 */
package app.alvafen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding3.VideoBinding
import app.util.ViewBindings
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.videos.players.OnePlayer

/**
 * Stateless singleton typed as a function from LayoutInflater to VideoBinding, so the same
 * instance can be passed wherever such a function is expected.
 */
public object OneVideoBindingInflater : Function1<LayoutInflater, VideoBinding> {

    public override fun invoke(inflater: LayoutInflater): VideoBinding {
        // A null parent with attachToRoot false returns the inflated root unattached, so the
        // root's own layout parameters are not resolved against any container and the caller must
        // add the view itself.
        val view: View = inflater.inflate(R.layout.one_video, null as ViewGroup?, false)
        val nextImageId: Int = R.id.nextImage
        // The cast to a nullable type lets a missing view pass as null, but a view under this ID
        // of another class throws ClassCastException instead of the descriptive error below.
        val nextImage: ImageView? = (ViewBindings.findChildViewById(nextImageId, view) as ImageView?)
        if(nextImage != null) {
            val previousImageId: Int = R.id.previousImage
            val previousImage: ImageView? = (ViewBindings.findChildViewById(previousImageId, view) as ImageView?)
            if(previousImage != null) {
                val nextLayoutId: Int = R.id.nextLayout
                val nextLayout: LinearLayout? = (ViewBindings.findChildViewById(nextLayoutId, view) as LinearLayout?)
                if(nextLayout != null) {
                    val switchLayoutId: Int = R.id.switchLayout
                    val switchLayout: LinearLayout? = (ViewBindings.findChildViewById(switchLayoutId, view) as LinearLayout?)
                    if(switchLayout != null) {
                        val previousLayoutId: Int = R.id.previousLayout
                        val previousLayout: LinearLayout? = (ViewBindings.findChildViewById(previousLayoutId, view) as LinearLayout?)
                        if(previousLayout != null) {
                            val playerId: Int = R.id.one_video_one_player
                            // The cast accepts OnePlayer or a subclass, so the layout must declare
                            // that player type under this ID.
                            val player: OnePlayer? = (ViewBindings.findChildViewById(playerId, view) as OnePlayer?)
                            if(player != null) {
                                val recyclerViewId: Int = R.id.one_video_recycler_view
                                val recyclerView: RecyclerView? = (ViewBindings.findChildViewById(recyclerViewId, view) as RecyclerView?)
                                if(recyclerView != null) {
                                    val addressTextId: Int = R.id.addressText
                                    val addressText: TextView? = (ViewBindings.findChildViewById(addressTextId, view) as TextView?)
                                    if(addressText != null) {
                                        val nextPlateTextId: Int = R.id.nextPlateText
                                        val nextPlateText: TextView? = (ViewBindings.findChildViewById(nextPlateTextId, view) as TextView?)
                                        if(nextPlateText != null) {
                                            val previousPlateTextId: Int = R.id.previousPlateText
                                            val previousPlateText: TextView? = (ViewBindings.findChildViewById(previousPlateTextId, view) as TextView?)
                                            if(previousPlateText != null) {
                                                // The view under one_video_text_view is exposed as
                                                // statusText, the name that OnePlayerCallback and
                                                // OneVideoClickHandler read from the binding.
                                                val statusTextId: Int = R.id.one_video_text_view
                                                val statusText: TextView? = (ViewBindings.findChildViewById(statusTextId, view) as TextView?)
                                                if(statusText != null) {
                                                    // Arguments are positional and must follow the
                                                    // VideoBinding constructor order; the root cast
                                                    // throws ClassCastException if the layout's top
                                                    // element is not a LinearLayout.
                                                    return VideoBinding(view as LinearLayout, nextImage, previousImage, nextLayout, switchLayout, previousLayout, player, recyclerView, addressText, nextPlateText, previousPlateText, statusText)
                                                } else {
                                                    // getResourceName returns the full
                                                    // package:type/entry form, so the message reads like
                                                    // "Missing required view with ID:
                                                    // <package>:id/one_video_text_view"; an ID unknown
                                                    // to the resources would throw
                                                    // Resources.NotFoundException instead.
                                                    val resName: String = view.getResources().getResourceName(statusTextId)
                                                    throw java.lang.NullPointerException("Missing required view with ID: " + resName)
                                                }
                                            } else {
                                                val resName: String = view.getResources().getResourceName(previousPlateTextId)
                                                throw java.lang.NullPointerException("Missing required view with ID: " + resName)
                                            }
                                        } else {
                                            val resName: String = view.getResources().getResourceName(nextPlateTextId)
                                            throw java.lang.NullPointerException("Missing required view with ID: " + resName)
                                        }
                                    } else {
                                        val resName: String = view.getResources().getResourceName(addressTextId)
                                        throw java.lang.NullPointerException("Missing required view with ID: " + resName)
                                    }
                                } else {
                                    val resName: String = view.getResources().getResourceName(recyclerViewId)
                                    throw java.lang.NullPointerException("Missing required view with ID: " + resName)
                                }
                            } else {
                                val resName: String = view.getResources().getResourceName(playerId)
                                throw java.lang.NullPointerException("Missing required view with ID: " + resName)
                            }
                        } else {
                            val resName: String = view.getResources().getResourceName(previousLayoutId)
                            throw java.lang.NullPointerException("Missing required view with ID: " + resName)
                        }
                    } else {
                        val resName: String = view.getResources().getResourceName(switchLayoutId)
                        throw java.lang.NullPointerException("Missing required view with ID: " + resName)
                    }
                } else {
                    val resName: String = view.getResources().getResourceName(nextLayoutId)
                    throw java.lang.NullPointerException("Missing required view with ID: " + resName)
                }
            } else {
                val resName: String = view.getResources().getResourceName(previousImageId)
                throw java.lang.NullPointerException("Missing required view with ID: " + resName)
            }
        } else {
            val resName: String = view.getResources().getResourceName(nextImageId)
            // This outermost branch is reached first when nextImage is absent, even if later views
            // are missing as well.
            throw java.lang.NullPointerException("Missing required view with ID: " + resName)
        }
    }

}
