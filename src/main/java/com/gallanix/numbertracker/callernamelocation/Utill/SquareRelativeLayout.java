/*
 * A RelativeLayout that always measures as a square, with its height taken from the width it is
 * offered. This suits grid or list cells whose height should track their column width.
 */
package com.gallanix.numbertracker.callernamelocation.Utill;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout
        extends RelativeLayout {
    public SquareRelativeLayout(Context context) {
        super(context);
    }



    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument super constructor exists only from API 21, so this constructor is marked
     * for that level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Height follows the width spec to keep the layout square
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec in both slots makes the height follow the width. For example,
            // an EXACTLY 300px width yields a 300x300 layout, whatever the height spec was.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);

    }
}
