/*
 * Horizontal scroll view that refuses touch input so the user cannot drag it; the constructors
 * pass straight through to the platform's three standard view constructors.
 */
package com.melsarel.myg.base.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class LockerScrollView extends HorizontalScrollView {

    public LockerScrollView(Context context) {
        super(context);
    }

    public LockerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockerScrollView(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reporting every event as unhandled skips the superclass's drag-scrolling logic.
        return false;

    }

}
