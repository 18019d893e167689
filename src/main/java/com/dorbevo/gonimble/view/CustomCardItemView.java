/*
 * Row view for one card in deck customisation, showing the card's name and a radio icon for its
 * selection flag. inflate builds it from an outer layout whose root must be this class. setItem
 * keeps the bound SizingCard so callers can read it back with getCard.
 */
package com.dorbevo.gonimble.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbevo.gonimble.R;
import com.dorbevo.gonimble.model.SizingCard;

public class CustomCardItemView extends ConstraintLayout {

private TextView titleTextView;
private ImageView checkIconImgView;
private SizingCard card;

public CustomCardItemView (Context context) {
  this(context, null);
}

public CustomCardItemView (final Context context, AttributeSet attributeSet) {
  this(context, attributeSet, 0);
}

public CustomCardItemView (Context context, AttributeSet attributeSet, int defStyle) {
  super(context, attributeSet, defStyle);
  LayoutInflater.from(context)
      .inflate(R.layout.item_view_customize_card_children, this, true);
  setupChildren();
}

public static CustomCardItemView inflate (ViewGroup parent) {
  // The cast succeeds only if item_view_customize_card's root element is CustomCardItemView.
  return (CustomCardItemView) LayoutInflater.from(parent.getContext())
      .inflate(R.layout.item_view_customize_card, parent, false);
}

public void setItem (SizingCard item) {
  card = item;
  titleTextView.setText(item.getName());

  // The icon is drawn from the card's flag at bind time only; later toggles need setItemSelected
  // or setItem again.
  setItemSelected(card.isSelected());
}

public SizingCard getCard () {
  return card;
}

private void setupChildren () {
  titleTextView = (TextView) findViewById(R.id.tv_custom_card_name);
  checkIconImgView = (ImageView) findViewById(R.id.iv_card_selected);
}


/**
 * Only swaps the icon; the bound card's flag is left unchanged.
 */
public void setItemSelected (boolean selected) {
  if (selected == true) {
    checkIconImgView.setImageResource(R.drawable.radio_on);
  } else {
    checkIconImgView.setImageResource(R.drawable.radio_off);
  }

}
}
