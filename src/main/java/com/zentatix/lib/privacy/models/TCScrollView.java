/*
 * ScrollView that reports reaching the bottom through a listener given by setScrollViewListener,
 * which must be set before scrolling starts. Each scroll change recomputes the gap between the
 * last child's bottom and the visible bottom edge.
 */
package com.zentatix.lib.privacy.models;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import listeners.AmountViewState;

public class TCScrollView extends ScrollView {
    private AmountViewState listener;

    public TCScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Notifies the listener once the last child is within 7px of the bottom edge.
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View view = getChildAt(getChildCount() - 1);
        // Example: child bottom 1000, height 400 and scrollY 595 give a diff of 5, which fires;
        // scrollY 590 gives 10, which does not. The listener fires again on every scroll change
        // while diff stays below 7.
        int diff = (view.getBottom() - (getHeight() + getScrollY()));

        if (diff < 7) {
            listener.onScrolledToBottom();
        }
    }

    public void setScrollViewListener(AmountViewState listener) {
        this.listener = listener;
    }
}
