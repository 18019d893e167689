/*
 * Shows sizing cards in a horizontal carousel that zooms the centered item, snaps to center after
 * scrolling, and reports taps as card selections. onCreateView builds the recycler view and its
 * layout manager, so setAdapter and updateData need the view created first, and setAdapter must be
 * called before updateData. A tap stores the tapped card, tells the optional selection listener,
 * marks the position in the adapter and rebinds all items.
 */
package com.dorbevo.gonimble.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorbevo.gonimble.R;
import com.dorbevo.gonimble.adapter.SizingCardAdapter;
import com.dorbevo.gonimble.azoftCarouselLayoutManager.CarouselLayoutManager;
import com.dorbevo.gonimble.azoftCarouselLayoutManager.CarouselZoomPostLayoutListener;
import com.dorbevo.gonimble.azoftCarouselLayoutManager.CenterScrollListener;
import com.dorbevo.gonimble.interfaces.CardSelectionListener;
import com.dorbevo.gonimble.interfaces.RecyclerViewClickListener;
import com.dorbevo.gonimble.model.SizingCard;

import java.util.List;

public class SizingCardFragment extends Fragment implements RecyclerViewClickListener {

    private CardSelectionListener listener;
    private SizingCardAdapter adapter;
    private List<SizingCard> cards;
    private SizingCard selectedCard;
    RecyclerView recyclerView;
    CarouselLayoutManager layoutManager;
    public void setListener(CardSelectionListener aListener) {
        this.listener = aListener;
    }

    public SizingCardFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sizing_card, container, false);


        recyclerView = (RecyclerView) view.findViewById(R.id.rv_card_items);

        layoutManager = new CarouselLayoutManager(LinearLayout.HORIZONTAL);
        // The number of visible items follows the screen width, one item per 120 dp.
        layoutManager.setMaxVisibleItems(getMaximumCarouselVisibleItems());
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        recyclerView.addOnScrollListener(new CenterScrollListener());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);


        return view;
    }

    @Override
    public void recyclerViewListClicked(View v, int position) {
        setSelected (position);
        adapter.setSelectedCardPosition(position);
        // Every item is rebound, not just the tapped one, because the previously selected position
        // is not tracked here.
        adapter.notifyDataSetChanged();
    }

    /**
     ** Create Sizing Adapter
     ** @param aCards List of all Sizing Cards
     */
    public void setAdapter(List<SizingCard> aCards) {
        this.cards = aCards;
        adapter = new SizingCardAdapter(getContext(), this, this.cards);
        recyclerView.setAdapter(adapter);
        // Starts near the middle of the list; for example, 10 cards scroll to position 4.
        recyclerView.scrollToPosition(aCards.size() / 2 - 1);
    }

    public void updateData(List<SizingCard> aCards) {
        this.cards = aCards;
        // New data clears the selection, so no old position carries over to the new list.
        this.adapter.setSelectedCardPosition(-1);
        this.adapter.updateData(this.cards);

    }

    private void setSelected(int index) {
        // The index comes from the adapter click and must be valid in the current list.
        this.selectedCard = this.cards.get(index);
        if (this.listener != null) {
            this.listener.didSelectCard(selectedCard);
        }
    }

    /**
     * Uses the system resources, so this is the full display width, not this fragment's width.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private int getMaximumCarouselVisibleItems() {
        // Screen width in pixels divided by 120 dp in pixels, rounded; for example, 1080 pixels at
        // density 3 is 1080 / 360 = 3 items.
        return Math.round(getScreenWidth() / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, getResources().getDisplayMetrics()));
    }
}
