/*
 * Callback for MyHorizontalScrollView, receiving the view plus its new and old scroll offsets.
 */
package com.ixritix.ps.listener;

import com.ixritix.ps.other.MyHorizontalScrollView;

public interface MyHorizontalScrollViewListener {

    void onScrollChanged(MyHorizontalScrollView scrollView, int l,int t,int oldl, int oldt);

}
