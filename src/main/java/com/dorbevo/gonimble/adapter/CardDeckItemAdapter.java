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
        super(context, 0, decks);
    }

    /**
     * A new row every time: setItem only ever hides the edit button, so a recycled row could
     * leave it hidden on the Custom List row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardDeckItemView row = CardDeckItemView.inflate(parent);
        row.setItem(getItem(position));
        return row;
    }
}
