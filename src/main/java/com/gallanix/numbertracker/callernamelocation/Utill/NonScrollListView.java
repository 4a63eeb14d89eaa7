/*
 * A GridView that measures itself to the full height of its content. A parent, such as a scroll
 * container, then lays it out without any inner scrolling.
 */
package com.gallanix.numbertracker.callernamelocation.Utill;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class NonScrollListView extends GridView {
    public NonScrollListView(Context context) {
        super(context);
    }

    public NonScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Measure at full content height so the grid never scrolls itself
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec packs the mode into the top two bits of an int, so the size must fit in the
        // remaining 30. Integer.MAX_VALUE >> 2 is a very large size that still fits, and AT_MOST
        // lets every row be measured.
        int heightMeasureSpec_custom = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec_custom);
        ViewGroup.LayoutParams params = getLayoutParams();
        // Writing the measured height into the layout params makes the parent use that full height
        // on later layout passes.
        params.height = getMeasuredHeight();
    }
}
