/*
 * getItemOffsets and onDraw both ask isHeaderRow, so the gap kept and the band painted land on the
 * same adapter positions. The columns value sets how many leading positions count as the first
 * row.
 */
package com.melsarel.myg.mmd.view.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Keeps room above the list's first row (below it when inverted) and draws a shadow line of
 * shadowSize pixels there, moved with the row by the parallax factor.
 */
public class HeaderDecoration extends RecyclerView.ItemDecoration {
    private final boolean inverted;
    private final float parallax;
    private final float shadowSize;
    private final int columns;
    private final Paint shadowPaint = new Paint();

    public HeaderDecoration(RecyclerView recyclerView, boolean inverted, float parallax, float shadowSize, int columns) {
        this.inverted = inverted;
        this.parallax = parallax;
        this.shadowSize = shadowSize;
        // Kept at 1 or more, so a column count of 0 or less still treats position 0 as the first
        // row.
        this.columns = Math.max(columns, 1);
        shadowPaint.setColor(Color.LTGRAY);
    }

    private boolean isHeaderRow(View view, RecyclerView parent) {
        return parent.getChildAdapterPosition(view) < columns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isHeaderRow(view, parent)) {
            // The cast truncates: a shadowSize of 8.7 keeps a gap of 8 pixels, while onDraw paints
            // a band 8.7 tall.
            if (inverted)
                outRect.bottom = (int) shadowSize;
            else
                outRect.top = (int) shadowSize;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isHeaderRow(child, parent)) {
                // Example: not inverted, child top at 100, shadowSize 8 and parallax 0.5 give an
                // edge of 92 and a band from 46 to 54.
                float edge = inverted ? child.getBottom() : child.getTop() - shadowSize;
                float top = edge * parallax;
                c.drawRect(child.getLeft(), top, child.getRight(), top + shadowSize, shadowPaint);
            }
        }
    }
}
