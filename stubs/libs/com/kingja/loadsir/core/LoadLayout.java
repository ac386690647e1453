/*
 * Part of the LoadSir stand-in: the FrameLayout that takes the wrapped view's place. It holds the
 * original content (the "success" view) and inflates each state page on first use; exactly one of
 * them is visible at a time.
 */
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {

    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> pages = new HashMap<>();
    private View successView;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    void setSuccessView(View view) {
        successView = view;
        addView(view, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void addCallback(Callback callback) {
        callbacks.put(callback.getClass(), callback);
    }

    /** The page of the given callback class, inflated on first use. */
    View pageOf(Class<? extends Callback> callbackClass) {
        Callback callback = callbacks.get(callbackClass);
        if (callback == null) {
            throw new IllegalArgumentException(
                    "The Callback (" + callbackClass.getName() + ") is not registered with LoadSir");
        }
        View page = pages.get(callbackClass);
        if (page == null) {
            page = callback.inflatePage(getContext(), this, onReloadListener);
            page.setVisibility(View.GONE);
            addView(page);
            pages.put(callbackClass, page);
        }
        return page;
    }

    void show(final Class<? extends Callback> callbackClass) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    show(callbackClass);
                }
            });
            return;
        }
        View visible = callbackClass == null ? successView : pageOf(callbackClass);
        successView.setVisibility(visible == successView ? View.VISIBLE : View.INVISIBLE);
        for (View page : pages.values()) {
            page.setVisibility(page == visible ? View.VISIBLE : View.GONE);
        }
    }
}
