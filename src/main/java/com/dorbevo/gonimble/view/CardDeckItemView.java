/*
 * Row view for one deck. It shows the deck type's description and the selected cards' names. It
 * marks itself as current by comparing against GoNimbleDataManager's selected deck. Only CUSTOM
 * decks show an edit button, which is clickable just while that deck is selected and which opens
 * CustomizeDeckActivity. inflate builds an instance from an outer layout whose root element must
 * be this class.
 */
package com.dorbevo.gonimble.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbevo.gonimble.R;
import com.dorbevo.gonimble.activity.CustomizeDeckActivity;
import com.dorbevo.gonimble.enums.DeckType;
import com.dorbevo.gonimble.model.CardDeck;
import com.dorbevo.gonimble.utils.GoNimbleDataManager;

public class CardDeckItemView extends ConstraintLayout {

private TextView titleTextView;
private TextView descriptionTewxtView;
private ImageView checkIconImgView;
private ImageButton customDeckBtn;
private CardDeck cardDeck;

public CardDeckItemView (Context context) {
  this(context, null);
}

public CardDeckItemView (final Context context, AttributeSet attributeSet) {
  this(context, attributeSet, 0);
}

/**
 * The other two constructors funnel here; children are attached to this view before setupChildren
 * looks them up by id, so that order is required.
 */
public CardDeckItemView (Context context, AttributeSet attributeSet, int defStyle) {
  super(context, attributeSet, defStyle);
  LayoutInflater.from(context)
      .inflate(R.layout.item_view_card_deck_children, this, true);
  setupChildren(context);
}

public static CardDeckItemView inflate (ViewGroup parent) {
  // The cast succeeds only if item_view_card_deck's root element is CardDeckItemView.
  return (CardDeckItemView) LayoutInflater.from(parent.getContext())
      .inflate(R.layout.item_view_card_deck, parent, false);
}

public void setItem (CardDeck item) {
  cardDeck = item;
  titleTextView.setText(item.getDeckType().description());
  descriptionTewxtView.setText(item.getDescription());
  CardDeck selectedDeck = GoNimbleDataManager.getInstance().getSelectedDeck();

  // Visibility is set on every call, so binding a different deck to the same view updates it.
  if (item.getDeckType() != DeckType.CUSTOM) {
    customDeckBtn.setVisibility(GONE);
  } else {
    customDeckBtn.setVisibility(VISIBLE);
  }

  // CardDeck does not override equals, so only the very object held as selected matches; a null
  // selectedDeck makes this throw.
  if (selectedDeck.equals(item)) {
    checkIconImgView.setImageResource(R.drawable.check_on);
    setBackgroundColor(getResources().getColor(R.color.transparent_light_black));
    // Edit button becomes active and clickable only for the selected custom deck.
    if (item.getDeckType() == DeckType.CUSTOM) {
      customDeckBtn.setImageResource(R.drawable.btn_edit_active);
      customDeckBtn.setClickable(true);
    }
  } else {
    checkIconImgView.setImageResource(R.drawable.check_off);
    setBackgroundColor(Color.TRANSPARENT);
    if (item.getDeckType() == DeckType.CUSTOM) {
      customDeckBtn.setImageResource(R.drawable.btn_edit_inactive);
      customDeckBtn.setClickable(false);
    }
  }
}

public CardDeck getCardDeck () {
  return cardDeck;
}

private void setupChildren (final Context context) {
  titleTextView = (TextView) findViewById(R.id.tv_card_deck_name);
  descriptionTewxtView = (TextView) findViewById(R.id.tv_card_deck_description);
  checkIconImgView = (ImageView) findViewById(R.id.iv_deck_selected);
  customDeckBtn = (ImageButton) findViewById(R.id.ib_customDeck);

  customDeckBtn.setOnClickListener(new OnClickListener() {
    @Override
    public void onClick (View v) {
      Intent intent = new Intent(context, CustomizeDeckActivity.class);
      context.startActivity(intent);
    }
  });

}


/**
 * Changes only the check icon, leaving the background and edit button as setItem left them.
 */
public void setItemSelected (boolean selected) {
  if (selected == true) {
    checkIconImgView.setImageResource(R.drawable.check_on);
  } else {
    checkIconImgView.setImageResource(R.drawable.check_off);
  }
}

}
