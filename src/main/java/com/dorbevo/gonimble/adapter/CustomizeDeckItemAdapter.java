/*
 * Adapts a list of SizingCard objects to a ListView as CustomCardItemView rows, and inflates a new
 * row only when no row of that type is handed back for reuse.
 */
package com.dorbevo.gonimble.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dorbevo.gonimble.model.SizingCard;
import com.dorbevo.gonimble.view.CustomCardItemView;

import java.util.List;

public class CustomizeDeckItemAdapter extends ArrayAdapter<SizingCard> {

    public CustomizeDeckItemAdapter(Context context, List<SizingCard> cards) {
        // Resource id 0 is never used for inflating, because getView is overridden and makes its
        // own rows.
        super(context, 0, cards);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // setItem sets every child, so a recycled row can be reused as it is.
        CustomCardItemView row = convertView instanceof CustomCardItemView
                ? (CustomCardItemView) convertView : CustomCardItemView.inflate(parent);
        row.setItem(getItem(position));
        return row;
    }
}
