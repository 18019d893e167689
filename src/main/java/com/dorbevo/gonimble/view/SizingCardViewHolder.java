/*
 * Holds one card row's views and forwards interaction to a RecyclerViewClickListener with the
 * holder's layout position. Both onClick and an ACTION_UP in onTouch notify the listener.
 */
package com.dorbevo.gonimble.view;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorbevo.gonimble.R;
import com.dorbevo.gonimble.interfaces.RecyclerViewClickListener;

/**
 * Holds the views for a card and displays it as an item in the card selection recycler view.
 */

public class SizingCardViewHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener, View.OnTouchListener {
  public TextView cardNameTV;
  public ImageView cardImgView;
  public RelativeLayout container;
  public View cardOverlay;
  public RecyclerViewClickListener listener;
  public boolean selected = false;

  /**
   * listener must be non-null, since both handlers call it without a check.
   */
  public SizingCardViewHolder (View itemView, RecyclerViewClickListener listener) {
    super(itemView);
    cardNameTV = (TextView) itemView.findViewById(R.id.card_icon_tv);
    cardImgView = (ImageView) itemView.findViewById(R.id.card_icon_iv);
    container = (RelativeLayout) itemView.findViewById(R.id.rl_container);
    cardOverlay = itemView.findViewById(R.id.transparent_white_overlay);
    this.listener = listener;
    itemView.setOnClickListener(this);
    itemView.setOnTouchListener(this);
  }

  @Override
  public void onClick (View v) {
    // getLayoutPosition is the position as currently laid out, which can differ from the adapter
    // position while updates are pending.
    listener.recyclerViewListClicked(v, this.getLayoutPosition());
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP) {
      listener.recyclerViewListClicked(v, this.getLayoutPosition());
    }
    // Returning false lets the view's own touch handling, and so onClick, still run.
    return false;
  }

}
