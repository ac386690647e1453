/*
 * Full-screen popup listing cars in a vertical RecyclerView built from popup_car_picker. The close
 * button dismisses it, and dismissal empties the list and then runs the callback given to the
 * constructor.
 */
package com.qc31.gd_gps.ui.main.other.text;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.SingleRecyclerBinding;

import com.qc31.gd_gps.R;

import kotlin.Lazy;
import kotlin.LazyKt;
/**
 * Desc   : 选择文字下发车辆
 */
public final class CarPickerPopup extends PopupWindow {

    public final Context context;
    public final SingleRecyclerBinding binding;
    public final Lazy carAdapter;

    public CarPickerPopup(Context ctx, PopupFactory onDismissCallback){
        this.context = ctx;

        View view = LayoutInflater.from(ctx).inflate(R.layout.popup_car_picker, null, false);
        // id tracks which required view is being looked up, so the exception names the first one
        // missing: iv_close, then recycler.
        int id = R.id.iv_close;
        ImageView closeView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_close);
        if (closeView != null) {
            id = R.id.recycler;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recycler);
            if (recyclerView != null) {
                // The cast requires the layout's root to be a FrameLayout.
                FrameLayout root = (FrameLayout) view;
                this.binding = new SingleRecyclerBinding(root, closeView, recyclerView);
                // The adapter is built lazily through TextSendLazyFactory with index 0; the
                // getValue call below creates it.
                this.carAdapter = LazyKt.lazy(new TextSendLazyFactory(this, 0));

                this.setContentView(root);
                this.setClippingEnabled(false);
                // Focusable, so the popup takes input focus from the window beneath it.
                this.setFocusable(true);
                this.setBackgroundDrawable(new ColorDrawable(-1442840576));
                this.setOutsideTouchable(false);
                // -1 is MATCH_PARENT, so the popup covers its parent in both directions.
                this.setWidth(-1);
                this.setHeight(-1);
                recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
                recyclerView.setAdapter((TextCarAdapter) this.carAdapter.getValue());
                // Index 1 makes DialogCloseListener treat its target as this popup and dismiss it.
                closeView.setOnClickListener(new DialogCloseListener(this,1));
                this.setOnDismissListener(new PopupDismissListener(this,onDismissCallback));

            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

    }

}
