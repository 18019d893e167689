package com.dorbevo.gonimble.interfaces;

import android.view.View;

/**
 * Interface used by SizingCardViewHolder to report click and touch events
 */

public
interface RecyclerViewClickListener {

  /**
   * position is the holder's layout position at the moment of the event.
   */
  void recyclerViewListClicked (View v, int position);
}
