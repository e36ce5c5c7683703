/*
 * A HorizontalScrollView that forwards each scroll-position change to one optional listener. It
 * passes itself along, so a single listener shared by several views can tell which one moved.
 */
package com.ixritix.ps.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.ixritix.ps.listener.MyHorizontalScrollViewListener;

public class MyHorizontalScrollView  extends HorizontalScrollView {
    private MyHorizontalScrollViewListener myHorizontalScrollViewListener = null;
    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Calls the superclass first to keep the default handling, then notifies the listener only
        // when one is set.
        super.onScrollChanged(l, t, oldl, oldt);
        if (myHorizontalScrollViewListener != null) {
            myHorizontalScrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public void setMyHorizontalScrollViewListener(
            MyHorizontalScrollViewListener l) {
        // Only one listener is kept: a new one replaces the old, and null stops notifications.
        myHorizontalScrollViewListener = l;
    }
}
