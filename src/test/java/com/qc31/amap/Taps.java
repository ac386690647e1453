package com.qc31.amap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Taps a list row the way a finger does: the row of a list (a RecyclerView's child) that shows a text. */
public final class Taps {

    private Taps() {
    }

    /** Waits for the row under {@code root} that shows {@code text} and clicks it; false when none shows. */
    public static boolean tapRow(View root, String text) throws InterruptedException {
        View[] row = new View[1];
        if (!AppDriver.waitFor(() -> (row[0] = find(root, text)) != null, 5000)) return false;
        row[0].performClick();
        AppDriver.idle();
        return true;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
