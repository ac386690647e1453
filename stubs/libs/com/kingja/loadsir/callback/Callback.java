/*
 * Stand-in for LoadSir's Callback (com.kingja.loadsir, not served by the Maven mirror): one state
 * page (empty, error, ...) that a LoadService can show in place of the wrapped content. The
 * subclass names its layout in onCreateView(); the page is inflated once per wrapped view.
 * A click on the page goes to onReloadEvent, and to the OnReloadListener given at register time
 * when onReloadEvent returns false.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;

public abstract class Callback implements Serializable {

    /** Layout resource of this state page. */
    protected abstract int onCreateView();

    /** Return true to consume a click on the page; false passes it to the reload listener. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Called once after the page view has been inflated. */
    protected void onViewCreate(Context context, View view) {
    }

    /** Inflates this page for one wrapped view and wires its click to the reload listener. */
    public final View inflatePage(Context context, ViewGroup parent, final OnReloadListener listener) {
        final View page = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
        final Context ctx = context;
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!onReloadEvent(ctx, page) && listener != null) {
                    listener.onReload(v);
                }
            }
        });
        onViewCreate(context, page);
        return page;
    }

    public interface OnReloadListener extends Serializable {
        void onReload(View v);
    }
}
