/*
 * Stand-in for LoadSir (com.kingja.loadsir, not served by the Maven mirror), a small working
 * version: the app registers its state pages once through beginBuilder().addCallback(..).commit(),
 * then register(target) wraps an Activity's content view or any View in a LoadLayout (a
 * FrameLayout put in the view's place) and returns the LoadService that switches between the
 * original content and those pages. Callbacks are kept by class, so a later one of the same class
 * replaces an earlier one. Default callbacks and convertors are not supported.
 */
package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoadSir {

    private static volatile LoadSir defaultLoadSir;

    private final List<Callback> callbacks;

    private LoadSir(List<Callback> callbacks) {
        this.callbacks = Collections.unmodifiableList(new ArrayList<>(callbacks));
    }

    public static LoadSir getDefault() {
        if (defaultLoadSir == null) {
            synchronized (LoadSir.class) {
                if (defaultLoadSir == null) {
                    defaultLoadSir = new LoadSir(new ArrayList<Callback>());
                }
            }
        }
        return defaultLoadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService register(Object target) {
        return register(target, null);
    }

    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        View content;
        ViewGroup parent;
        if (target instanceof Activity) {
            parent = ((Activity) target).findViewById(android.R.id.content);
            content = parent.getChildAt(0);
        } else if (target instanceof View) {
            content = (View) target;
            parent = (ViewGroup) content.getParent();
        } else {
            throw new IllegalArgumentException("The target must be an Activity or a View");
        }
        LoadLayout layout = new LoadLayout(content.getContext(), onReloadListener);
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeView(content);
            if (params != null) {
                parent.addView(layout, index, params);
            } else {
                parent.addView(layout, index);
            }
        }
        layout.setSuccessView(content);
        for (Callback callback : callbacks) {
            layout.addCallback(callback);
        }
        return new LoadService(layout);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        /** Makes this configuration the one getDefault() returns. */
        public void commit() {
            defaultLoadSir = new LoadSir(callbacks);
        }

        public LoadSir build() {
            return new LoadSir(callbacks);
        }
    }
}
