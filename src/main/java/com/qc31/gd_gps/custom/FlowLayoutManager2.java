/*
 * Lays RecyclerView children out left to right and wraps to a new row when the next child would
 * pass the content width, then scrolls the rows vertically. onLayoutChildren measures each child
 * that is not GONE, stores its rect under its adapter position in rectCache and collects the row's
 * children in a DragState. finishLine centres the shorter children vertically within their row and
 * appends the row to lines. layoutLines attaches every stored child at its cached rect shifted up
 * by scrollOffset. scrollVerticallyBy clamps the offset before laying the rows out again.
 */
package com.qc31.gd_gps.custom;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.widget.DragState;
import app.ui.widget.ViewBounds;

import java.util.ArrayList;

public class FlowLayoutManager2 extends RecyclerView.LayoutManager {

    /**
     * Always the same object as this; used for size and padding lookups.
     */
    public final FlowLayoutManager2 self;
    /**
     * 滚动的偏移
     */
    public int scrollOffset = 0;

    /**
     * Refreshed in onLayoutChildren; contentWidth is the row width limit, measured from the left
     * padding.
     */
    public int width, contentWidth;
    public int paddingLeft, paddingTop, paddingRight;
    /**
     * Sum of all row heights, raised to at least the visible height so the scroll range is never
     * negative.
     */
    public int totalHeight = 0;
    /**
     * Row being filled: startX holds the row's top y and startY its tallest child height so far.
     */
    public DragState currentLine = new DragState();
    public final ArrayList lines = new ArrayList<>();
    /**
     * Rects by adapter position, in unscrolled content coordinates.
     */
    public final SparseArray rectCache = new SparseArray();

    public FlowLayoutManager2() {
        this.self = this;
        // Lets RecyclerView run this layout during its own measure when its size is wrap_content.
        setAutoMeasureEnabled(true);
    }

    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final boolean canScrollVertically() {
        return true;
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each pass rebuilds from scratch: rows, rects and attached views are all discarded.
        totalHeight = 0;
        int left = 0;
        int top = getPaddingTop();

        currentLine = new DragState();
        lines.clear();
        rectCache.clear();
        removeAllViews();

        // With no items, the views are scrapped and the offset is reset so new items start at the
        // top.
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            scrollOffset = 0;
            return;
        }
        // Every view was removed above, so any pre-layout pass with items stops here.
        if (getChildCount() == 0 && state.isPreLayout()) {
            return;
        }
        detachAndScrapAttachedViews(recycler);
        // No child is attached at this point, so the sizes are read again on each pass.
        if (getChildCount() == 0) {
            width = getWidth();
            final int height = getHeight();
            paddingLeft = getPaddingLeft();
            paddingRight = getPaddingRight();
            paddingTop = getPaddingTop();
            contentWidth = width - paddingLeft - paddingRight;
        }

        int lineHeight = 0;

        for (int i = 0; i < getItemCount(); i++) {

            View view = recycler.getViewForPosition(i);
            // 8 is View.GONE. Such a child takes no space, but if it is the last item, the open
            // row must still be closed here because continue skips the closing step below.
            if (8 == view.getVisibility()) {
                if (i == getItemCount() - 1) {
                    finishLine();
                    totalHeight += lineHeight;
                }
                continue;
            }
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);

            // Example with contentWidth 300 and widths 120, 120, 100: the first two fit (left 0
            // then 120, reaching 240), while 240 + 100 = 340 goes to the else branch and starts a
            // new row.
            if (left + width <= contentWidth) {

                int start = left + paddingLeft;

                Rect rect = (Rect) rectCache.get(i);
                if (rect == null) {
                    rect = new Rect();
                }
                int right = start + width;
                int bottom = top + height;
                rect.set(start, top, right, bottom);

                rectCache.put(i, rect);

                lineHeight = Math.max(lineHeight, height);

                currentLine.items.add(new ViewBounds(height, view, rect));
                // Rewritten on each add, so when the row closes these hold the row's top and its
                // tallest height, as finishLine expects.
                currentLine.startX = top;
                currentLine.startY = lineHeight;
                left += width;

            } else {

                // The previous row is closed first; top then moves down by that row's height, and
                // the new row's height starts at this child's height.
                finishLine();

                top += lineHeight;
                totalHeight += lineHeight;
                lineHeight = height;
                left = 0;
                int start = left + paddingLeft;

                Rect rect = (Rect) rectCache.get(i);
                if (rect == null) {
                    rect = new Rect();
                }
                int right = start + width;
                int bottom = top + height;
                rect.set(start, top, right, bottom);


                rectCache.put(i, rect);

                currentLine.items.add(new ViewBounds(height, view, rect));
                currentLine.startX = top;
                currentLine.startY = lineHeight;
                left += width;
            }
            // The last item closes the final row and adds its height to the total.
            if (i == getItemCount() - 1) {
                finishLine();
                totalHeight += lineHeight;
            }
        }
        // Example: rows summing to 250 in a 600 px visible area give a totalHeight of 600, so
        // scrolling has no range.
        totalHeight = Math.max(totalHeight, self.getHeight() - self.getPaddingBottom() - self.getPaddingTop());

        layoutLines(state);
    }

    // 行内较矮的子项垂直居中，然后保存当前行
    public final void finishLine() {

        ArrayList newLine = currentLine.items;
        for (int i = 0; i < newLine.size(); i++) {
            ViewBounds viewBounds = (ViewBounds) newLine.get(i);
            View view = viewBounds.view;
            int pos = getPosition(view);

            Rect rect = (Rect) rectCache.get(pos);
            // Example: row top 100 and row height 40 with a child 20 high give a centred top of
            // 100 + 10 = 110; since 100 < 110 the child is moved. The tallest child has an offset
            // of 0 and stays in place.
            if (rect.top < currentLine.startX + ((currentLine.startY - ((ViewBounds) newLine.get(i)).viewId) / 2.0f)) {
                Rect rect1 = (Rect) rectCache.get(pos);
                if (rect1 == null) {
                    rect1 = new Rect();
                }
                // Keeps left and right and shifts the child down by half the spare row height; the
                // bottom is the new top plus the child's measured height.
                rect1.set(
                        ((Rect) rectCache.get(pos)).left,
                        (int)((currentLine.startY - ((ViewBounds) newLine.get(i)).viewId) / 2.0f + currentLine.startX),
                        ((Rect) rectCache.get(pos)).right,
                        (int)(currentLine.startX + (currentLine.startY - ((ViewBounds) newLine.get(i)).viewId) / 2.0f + getDecoratedMeasuredHeight(view)));
                rectCache.put(pos, rect1);
                viewBounds.bounds = rect1;
                newLine.set(i, viewBounds);
            }
        }
        currentLine.items = newLine;
        lines.add(currentLine);
        // A fresh DragState, so the next row does not share this row's item list.
        currentLine = new DragState();

    }


    public final void layoutLines(RecyclerView.State state) {

        if (state.isPreLayout()) {
            return;
        }
        if (getItemCount() == 0) {
            return;
        }

        int paddingLeft = self.getPaddingLeft();
        int paddingTop = self.getPaddingTop() + scrollOffset;
        int paddingRight = self.getWidth() - self.getPaddingRight();
        int paddingBottom = self.getHeight() - self.getPaddingBottom() + scrollOffset;
        Rect paddingRect = new Rect(paddingLeft, paddingTop, paddingRight, paddingBottom);

        for (int i = 0; i < lines.size(); i++) {
            DragState line = (DragState) lines.get(i);
            float tempX = line.startX;

            ArrayList items = line.items;

            for (int j = 0; j < items.size(); j++) {

                View view = ((ViewBounds) items.get(j)).view;
                // Each stored child is measured again, attached and placed at its cached rect
                // minus scrollOffset, which turns content coordinates into screen coordinates.
                measureChildWithMargins(view, 0, 0);
                addView(view);
                layoutDecoratedWithMargins(view,
                        ((ViewBounds) items.get(j)).bounds.left,
                        ((ViewBounds) items.get(j)).bounds.top - scrollOffset,
                        ((ViewBounds) items.get(j)).bounds.right,
                        ((ViewBounds) items.get(j)).bounds.bottom - scrollOffset);

            }
        }

    }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Keeps scrollOffset within 0 to totalHeight minus the visible height. Example:
        // totalHeight 1000, visible 600, offset 350 and dy 100 would reach 450, so dy is cut to 50
        // and the offset stops at 400.
        if (scrollOffset + dy < 0) {
            dy = -scrollOffset;
        } else if (scrollOffset + dy > totalHeight - (self.getHeight() - self.getPaddingBottom() - self.getPaddingTop())) {
            dy = totalHeight - (self.getHeight() - self.getPaddingBottom() - self.getPaddingTop()) - scrollOffset;
        }
        scrollOffset += dy;
        offsetChildrenVertical(-dy);

        layoutLines(state);
        // The amount actually scrolled, which is less than requested at either edge.
        return dy;
    }

}
