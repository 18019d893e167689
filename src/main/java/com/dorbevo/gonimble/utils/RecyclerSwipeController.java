/*
 * ItemTouchHelper callback whose movement flags allow no drag or swipe directions, so no item
 * moves. This holds even though isItemViewSwipeEnabled returns true. onMove and onSwiped do
 * nothing.
 */
package com.dorbevo.gonimble.utils;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class RecyclerSwipeController extends ItemTouchHelper.Callback {
  @Override
  public int getMovementFlags (RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    return makeMovementFlags(0,0);
  }

  @Override
  public boolean onMove (RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
    return false;
  }

  @Override
  public void onSwiped (RecyclerView.ViewHolder viewHolder, int direction) {

  }

  @Override
  public boolean isItemViewSwipeEnabled() {
    return true;
  }
}
