/*
 * Adapts a list of CardDeck objects to a ListView as one CardDeckItemView row per deck, and
 * inflates a new row only when the view handed back for reuse is not already one.
 */
package com.dorbevo.gonimble.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dorbevo.gonimble.model.CardDeck;
import com.dorbevo.gonimble.view.CardDeckItemView;

import java.util.List;

public class CardDeckItemAdapter extends ArrayAdapter<CardDeck> {

    public CardDeckItemAdapter(Context context, List<CardDeck> decks) {
        // Resource id 0 is never inflated, because getView builds every row itself.
        super(context, 0, decks);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // setItem sets every child that the row shows, so a recycled row can be reused as it is.
        CardDeckItemView row = convertView instanceof CardDeckItemView
                ? (CardDeckItemView) convertView : CardDeckItemView.inflate(parent);
        row.setItem(getItem(position));
        return row;
    }
}
