/*
 * Holds a deck's type and its card list, and derives the selected subset and a parenthesised
 * summary of the selected card names from each card's selection flag.
 */
package com.dorbevo.gonimble.model;

import com.dorbevo.gonimble.enums.DeckType;

import java.util.ArrayList;
import java.util.List;

public
class CardDeck {

  private DeckType deckType;
  private String deckTheme;
  private String description;
  private List<SizingCard> cards;

  public CardDeck (DeckType deckType) {
    this.deckType = deckType;
  }

  public DeckType getDeckType () {
    return deckType;
  }

  public void setDeckType (DeckType deckType) {
    this.deckType = deckType;
  }


  public void setCards (List<SizingCard> cards) {
    this.cards = cards;
  }

  public List<SizingCard> getCards () {
    return cards;
  }

  /**
   * Keeps list order; setCards must have been called first, since iterating a null list throws.
   */
  public List<SizingCard> getSelectedCards () {
    List<SizingCard> newList = new ArrayList<>();
    for (SizingCard card : cards) {
      if (card.isSelected()) {
        newList.add(card);
      }
    }
    return newList;
  }

  public String getDescription () {
    List<String> selectedCardNames = new ArrayList<>();
    List<SizingCard> selectedCards = getSelectedCards();

    for (SizingCard selectedCard : selectedCards) {
      selectedCardNames.add(selectedCard.getName());
    }
    // List.toString gives e.g. [1, 2, 3], and swapping the brackets yields (1, 2, 3); no selected
    // cards yields ().
    return selectedCardNames.toString().replaceAll("\\[", "(").replaceAll("\\]", ")");
  }
}
