/*
 * Snaps the carousel so an item sits centered once a drag or fling comes to rest, by
 * smooth-scrolling along the carousel's orientation by the offset its layout manager reports.
 */
package com.dorbevo.gonimble.azoftCarouselLayoutManager;

import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

/**
 * This listener center items after scroll ends.
 */
public class CenterScrollListener extends RecyclerView.OnScrollListener {

    /**
     * False once a drag or settle has been seen and not yet followed by a snap; true means no snap
     * is pending.
     */
    private boolean mAutoSet = true;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        final RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();

        // With any other layout manager nothing is snapped and the pending flag is cleared.
        if (!(lm instanceof CarouselLayoutManager)) {
            mAutoSet = true;
            return;
        }

        final CarouselLayoutManager llm = (CarouselLayoutManager) lm;

        if (!mAutoSet && newState == RecyclerView.SCROLL_STATE_IDLE) {
            int centerOffset = llm.getOffsetCenterView();
            if (llm.getOrientation() == OrientationHelper.HORIZONTAL) {
                recyclerView.smoothScrollBy(centerOffset, 0);
            } else {
                recyclerView.smoothScrollBy(0, centerOffset);
            }
            mAutoSet = true;
        }

        if (RecyclerView.SCROLL_STATE_DRAGGING == newState || RecyclerView.SCROLL_STATE_SETTLING == newState) {
            mAutoSet = false;
        }
    }
}
