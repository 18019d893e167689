/*
 * Stand-in for the carousel layout manager of the library this package comes from, which no
 * registry serves here. A small working replacement written from this app's callers only: the
 * item at the scroll position sits in the middle, up to maxVisibleItems neighbours on each side,
 * every child transformed by the PostLayoutListener.
 */
package com.dorbevo.gonimble.azoftCarouselLayoutManager;

import android.support.annotation.NonNull;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {

    private final int mOrientation;
    private int mMaxVisibleItems = 2;
    private PostLayoutListener mPostLayoutListener;
    /** Pixels scrolled from item 0 in the middle; one item's size per position. */
    private int mScrollOffset;
    private int mItemSize;
    private int mPendingPosition = RecyclerView.NO_POSITION;

    /**
     * Only this orientation-only constructor exists here, while the library's class also takes a
     * flag for a circular layout. In this stub, scrolling therefore always stops at the first and
     * last items.
     */
    public CarouselLayoutManager(int orientation) {
        mOrientation = orientation;
    }

    /** Items laid out on each side of the centre item. */
    public void setMaxVisibleItems(int maxVisibleItems) {
        mMaxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        mPostLayoutListener = postLayoutListener;
        requestLayout();
    }

    public int getOrientation() {
        return mOrientation;
    }

    /** Pixels to scroll so that the item nearest the middle stands exactly in it. */
    public int getOffsetCenterView() {
        if (mItemSize == 0) {
            return 0;
        }
        return Math.round(mScrollOffset / (float) mItemSize) * mItemSize - mScrollOffset;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == OrientationHelper.HORIZONTAL && getChildCount() > 0;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == OrientationHelper.VERTICAL && getChildCount() > 0;
    }

    @Override
    public void scrollToPosition(int position) {
        mPendingPosition = position;
        requestLayout();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mScrollOffset = 0;
            return;
        }
        if (mItemSize == 0) {
            View first = recycler.getViewForPosition(0);
            addView(first);
            measureChildWithMargins(first, 0, 0);
            mItemSize = mOrientation == OrientationHelper.HORIZONTAL
                    ? getDecoratedMeasuredWidth(first) : getDecoratedMeasuredHeight(first);
            removeAndRecycleView(first, recycler);
        }
        if (mPendingPosition != RecyclerView.NO_POSITION) {
            mScrollOffset = mPendingPosition * mItemSize;
            mPendingPosition = RecyclerView.NO_POSITION;
        }
        mScrollOffset = Math.max(0, Math.min(mScrollOffset, maxScrollOffset(state)));
        fill(recycler, state);
    }

    private int maxScrollOffset(RecyclerView.State state) {
        return (state.getItemCount() - 1) * mItemSize;
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || mItemSize == 0) {
            return 0;
        }
        int offset = Math.max(0, Math.min(mScrollOffset + delta, maxScrollOffset(state)));
        int consumed = offset - mScrollOffset;
        mScrollOffset = offset;
        fill(recycler, state);
        return consumed;
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        float center = mScrollOffset / (float) mItemSize;
        int centerPosition = Math.round(center);
        boolean horizontal = mOrientation == OrientationHelper.HORIZONTAL;
        int middle = horizontal
                ? getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2
                : getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        // Outer items first, so that the centre item is drawn on top of its neighbours.
        for (int distance = mMaxVisibleItems; distance >= 0; distance--) {
            layoutItem(centerPosition - distance, center, middle, horizontal, recycler, state);
            if (distance != 0) {
                layoutItem(centerPosition + distance, center, middle, horizontal, recycler, state);
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    private void layoutItem(int position, float center, int middle, boolean horizontal,
                            RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (position < 0 || position >= state.getItemCount()) {
            return;
        }
        View child = recycler.getViewForPosition(position);
        addView(child);
        measureChildWithMargins(child, 0, 0);
        int width = getDecoratedMeasuredWidth(child);
        int height = getDecoratedMeasuredHeight(child);
        float positionToCenterDiff = position - center;
        int start = Math.round(middle + positionToCenterDiff * mItemSize - mItemSize / 2f);
        if (horizontal) {
            int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2;
            layoutDecorated(child, start, top, start + width, top + height);
        } else {
            int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2;
            layoutDecorated(child, left, start, left + width, start + height);
        }
        if (mPostLayoutListener != null) {
            ItemTransformation transformation = mPostLayoutListener.transformChild(child, positionToCenterDiff, mOrientation);
            child.setScaleX(transformation.mScaleX);
            child.setScaleY(transformation.mScaleY);
            child.setTranslationX(transformation.mTranslationX);
            child.setTranslationY(transformation.mTranslationY);
        }
    }

    /**
     * Tells how each child is scaled and moved, given its distance from the middle in items.
     */
    public interface PostLayoutListener {
        ItemTransformation transformChild(@NonNull View child, float itemPositionToCenterDiff, int orientation);
    }
}
