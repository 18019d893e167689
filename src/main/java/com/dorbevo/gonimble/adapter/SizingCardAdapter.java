/*
 * Feeds a RecyclerView from a list of SizingCard objects. Each holder is inflated from
 * item_sizing_card and gets the shared click listener. Each bind fills in the name and icon, and
 * shows the overlay only at the stored selected position. Both the selection and the list are set
 * from outside; the adapter never changes them itself.
 */
package com.dorbevo.gonimble.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbevo.gonimble.R;
import com.dorbevo.gonimble.interfaces.RecyclerViewClickListener;
import com.dorbevo.gonimble.model.SizingCard;
import com.dorbevo.gonimble.view.SizingCardViewHolder;

import java.util.List;

/**
 * Carousel items: each card's icon and name; the selected position shows the white overlay.
 */
public class SizingCardAdapter extends RecyclerView.Adapter<SizingCardViewHolder> {

    private final Context context;
    private final RecyclerViewClickListener listener;
    private List<SizingCard> cards;
    /**
     * Starts at -1, so no item shows the overlay until a position is set.
     */
    private int selectedCardPosition = -1;

    public SizingCardAdapter(Context context, RecyclerViewClickListener listener, List<SizingCard> cards) {
        this.context = context;
        this.listener = listener;
        this.cards = cards;
    }

    @Override
    public SizingCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sizing_card, parent, false);
        return new SizingCardViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(SizingCardViewHolder holder, int position) {
        SizingCard card = cards.get(position);
        holder.cardNameTV.setText(card.getName());
        holder.cardImgView.setImageResource(card.getCardIconBgImgSource());
        // Set again on every bind because holders are reused for other positions, so a holder
        // rebound elsewhere loses the mark.
        holder.selected = position == selectedCardPosition;
        holder.cardOverlay.setVisibility(holder.selected ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * -1 selects no position.
     */
    public void setSelectedCardPosition(int position) {
        // Only stores the index, so rows already on screen keep their overlay until they are bound
        // again.
        this.selectedCardPosition = position;
    }

    public void updateData(List<SizingCard> cards) {
        // The list is held, not copied, and the selected index is kept, so after this it marks
        // whichever card sits at that index in the new list.
        this.cards = cards;
        notifyDataSetChanged();
    }
}
