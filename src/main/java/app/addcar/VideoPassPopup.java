/*
 * Shows a full-screen list of video passes, refilled on every show call either from defaults for a
 * type or from JSON whose vs field lists the passes. The constructor checks the popup_video_pass
 * layout for three required views. It then sets up the list, two tab views wired to
 * PassSelectListener with indexes 0 and 1, and a bottom slide animation. show builds a new adapter
 * and resets the selection. When given JSON, it first refills PassUtils' shared pass lists before
 * displaying them.
 */
package app.addcar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.EventRouter;
import app.alarm.ui.VideoPassWindowProvider;
import app.binding3.SingleRecyclerBinding;
import app.binding3.TabSwitchBinding;
import app.di.ViewUtils;
import com.qc31.gd_gps.R;
import kotlin.jvm.functions.Function1;
import app.lazy.SynchronizedLazy;
import app.locale.JsonUtils;
import app.text.StringSplitter;
import app.util.ViewBindings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qc31.gd_gps.entity.VideoPass;
import com.qc31.gd_gps.entity.VideosPass;
import com.qc31.gd_gps.ui.main.other.newaddcar.VideoPassAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VideoPassPopup extends PopupWindow {

    /**
     * Replaced with a fresh VideoPassAdapter on every call to show, which then sets it on the
     * list.
     */
    public VideoPassAdapter adapter;

    public final Context context;

    public final Function1 callback;

    public final SingleRecyclerBinding binding;

    /**
     * -1 means no row is chosen; it is set at construction and reset by each show.
     */
    public int selectedIndex;

    public final SynchronizedLazy lazyValue;

    public VideoPassPopup(Context context, Function1 function1) {
        this.context = context;
        this.callback = function1;
        View inflate = LayoutInflater.from(context).inflate(R.layout.popup_video_pass, null, false);
        int id = R.id.recyclerView_;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(R.id.recyclerView_, inflate);
        if (recyclerView != null) {
            id = R.id.popup_video_pass_text_view;
            if (((TextView) ViewBindings.findChildViewById(R.id.popup_video_pass_text_view, inflate)) != null) {
                id = R.id.popup_options_text_view20;
                if (((TextView) ViewBindings.findChildViewById(R.id.popup_options_text_view20, inflate)) != null) {
                    FrameLayout frameLayout = (FrameLayout) inflate;
                    this.binding = new SingleRecyclerBinding(frameLayout, recyclerView);
                    this.selectedIndex = -1;
                    this.lazyValue = ViewUtils.lazy(new VideoPassWindowProvider(this));
                    setContentView(frameLayout);
                    // A second view binding on the same root, used to reach the two tab views that
                    // SingleRecyclerBinding does not expose.
                    TabSwitchBinding tabBinding = TabSwitchBinding.bind(frameLayout);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.setAdapter(this.adapter);
                    ViewUtils.onClick((TextView) tabBinding.primaryView, new PassSelectListener(this, 0));
                    ViewUtils.onClick((TextView) tabBinding.secondaryView, new PassSelectListener(this, 1));
                    setWidth(-1);
                    setHeight(-1);
                    setFocusable(true);
                    setBackgroundDrawable(new ColorDrawable(-1442840576));
                    setAnimationStyle(R.style.PopupAnimBottom);
                    // With clipping off, the popup may extend past the screen edges instead of
                    // being shifted to fit inside them.
                    setClippingEnabled(false);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    // Fills the list from the given "id:name[:value],..." string, or the defaults when it is null
    public final void show(View view, int type, String json) {
        ArrayList list;
        // type is used only in this branch, to build the default list.
        if (json == null) {
            list = PassUtils.INSTANCE.buildPassList(type);
        } else {
            ArrayList passIds = PassUtils.INSTANCE.getSelectedPasses();
            // These lists belong to PassUtils.INSTANCE, not to this popup, so clearing and
            // refilling them replaces the contents for every other holder of the same lists.
            passIds.clear();
            list = PassUtils.INSTANCE.getPassList();
            list.clear();
            VideosPass videosPass = JsonUtils.gson.fromJson(json, VideosPass.class);
            // If vs is absent, both shared lists stay empty and the popup shows an empty list.
            if (videosPass.getVs() != null) {
                Iterator it = StringSplitter.split(videosPass.getVs(), new String[]{","}).iterator();
                while (it.hasNext()) {
                    // Each entry is id:name with an optional value: "3:Front:1" gives id 3, name
                    // Front, value 1, and "4:Rear" gives value "0". A non-numeric id throws
                    // NumberFormatException, and an entry without a colon throws on parts.get(1).
                    List parts = StringSplitter.split((String) it.next(), new String[]{":"});
                    int parseInt = Integer.parseInt((String) parts.get(0));
                    String name = (String) parts.get(1);
                    String value = "0";
                    if (parts.size() > 2) {
                        value = (String) parts.get(2);
                    }
                    passIds.add(Integer.valueOf(parseInt));
                    list.add(new VideoPass(parseInt, name, value));
                }
            }
        }
        VideoPassAdapter videoPassAdapter = new VideoPassAdapter();
        this.adapter = videoPassAdapter;
        this.binding.list.setAdapter(videoPassAdapter);
        // The adapter and its rows are new, so any selection from an earlier show is dropped.
        this.selectedIndex = -1;
        BaseQuickAdapter quickAdapter = this.adapter;
        if (quickAdapter != null) {
            quickAdapter.setList(list);
        }
        BaseQuickAdapter quickAdapter2 = this.adapter;
        if (quickAdapter2 != null) {
            quickAdapter2.setOnItemChildClickListener(new EventRouter(this, 15));
        }
        // Gravity 0 at offset 0,0, together with the match-parent size, places the popup over the
        // whole window that holds view.
        showAtLocation(view, 0, 0, 0);
    }
}
