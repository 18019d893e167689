/*
 * Process-wide singleton that loads card decks from a bundled JSON asset and tracks which deck is
 * selected. init must run before the other calls: it parses card-decks.json into CardDeck objects,
 * creates every card already selected, and picks the SIMPLIFIED_FIBONACCI deck as the default
 * selection. A custom deck is later built with cloneDeckWithCards. createCustomDeckWithDeck then
 * puts it in place of an existing CUSTOM deck and selects it.
 */
package com.dorbevo.gonimble.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.dorbevo.gonimble.enums.DeckType;
import com.dorbevo.gonimble.model.CardDeck;
import com.dorbevo.gonimble.model.SizingCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoNimbleDataManager {

  /**
   * Created eagerly at class load; its fields stay null until init runs.
   */
  private static final GoNimbleDataManager sharedInstance = new GoNimbleDataManager();
  private static final String FILE_PATH = "card-decks.json";
  private List<CardDeck> deckSequences;
  private CardDeck selectedDeck;
  private Context context;

  private GoNimbleDataManager() {
  }

  public static void init(Context application) {
    // Passes the application context, which every loaded and cloned SizingCard then holds.
    sharedInstance.createDeckSequencesFromJSONData(application.getApplicationContext());
  }

  public static GoNimbleDataManager getInstance() {
    return sharedInstance;
  }

  private void createDeckSequencesFromJSONData(Context context) {
    this.context = context;
    List<CardDeck> deckSequences = new ArrayList<>();
    AssetManager assetManager = context.getAssets();
    try {
      JSONArray decks = new JSONArray(JSONLoader.loadJSONFromAsset(assetManager, FILE_PATH));

      for (int i = 0; i < decks.length(); i++) {
        JSONObject deckObj = decks.getJSONObject(i);
        // Used when a deck entry has no deck_type key.
        DeckType deckType = DeckType.SIMPLIFIED_FIBONACCI;
        List<SizingCard> cards = new ArrayList<>();
        JSONArray jsonCards = new JSONArray();

        if (deckObj.has("deck_type")) {
          String rawDeckTyle = deckObj.getString("deck_type");
          // deck_type is read as a string and parsed as an integer, e.g. "2" gives
          // DeckType.fromInteger(2); a non-numeric value throws NumberFormatException, which
          // propagates out of init.
          deckType = DeckType.fromInteger(Integer.parseInt(rawDeckTyle));
        }

        if (deckObj.has("cards")) {
          jsonCards = deckObj.getJSONArray("cards");
        }

        for (int j = 0; j < jsonCards.length(); j++) {
          JSONObject cardObj = jsonCards.getJSONObject(j);
          String cardName;
          String cardImage;
          SizingCard card;
          // Cards missing either key are skipped.
          if (cardObj.has("card_name") && cardObj.has("card_image")) {
            cardName = cardObj.getString("card_name");
            cardImage = cardObj.getString("card_image");
            // Every loaded card starts selected.
            card = new SizingCard(context, cardName, true, cardImage);

            card.setDeckType(deckType);
            cards.add(card);
          }
        }
        CardDeck deck = new CardDeck(deckType);
        deck.setCards(cards);
        // If several decks share this type, the last one parsed becomes selected; if none does,
        // selectedDeck is left as it was.
        if (deckType == DeckType.SIMPLIFIED_FIBONACCI) {
          selectedDeck = deck;
        }
        deckSequences.add(deck);
      }
      // Assigned only after every deck parses, so a JSONException leaves the previous value, null
      // on a first run.
      this.deckSequences = deckSequences;
    } catch (JSONException ex) {
      Log.i("TAG", ex.getLocalizedMessage());
    }
  }

  public List<CardDeck> getDeckSequences() {
    return deckSequences;
  }

  /**
   * Linear search returning the first match or null; needs init to have set the list.
   */
  public CardDeck findDeckbyDeckType(DeckType deckType) {
    for (CardDeck deck : deckSequences) {
      if (deck.getDeckType().equals(deckType)) {
        return deck;
      }
    }
    return null;
  }

  public void setSelectedDeck(CardDeck deck) {
    this.selectedDeck = deck;
  }

  public CardDeck getSelectedDeck() {
    return selectedDeck;
  }

  /**
   * Returns a new list, but the deck objects in it are shared with deckSequences.
   */
  public List<CardDeck> getAllDecksExcept(DeckType deckType) {
    List<CardDeck> decks = new ArrayList<CardDeck>();

    for (CardDeck deck : deckSequences) {
      if (!deck.getDeckType().equals(deckType)) {
        decks.add(deck);
      }
    }
    return decks;
  }

  /**
   * The first existing CUSTOM deck is removed before the new one is appended to the end and
   * selected.
   */
  public void createCustomDeckWithDeck(CardDeck cardDeck) {
    removeCustomDeck();
    deckSequences.add(cardDeck);
    getInstance().setSelectedDeck(cardDeck);
  }

  public void removeCustomDeck() {
    CardDeck deck = findDeckbyDeckType(DeckType.CUSTOM);
    if (deck != null) {
      deckSequences.remove(deck);
    }
  }

  /**
   * Builds new SizingCard objects from each card's name, flag, background name and deck type, so
   * toggling the copies leaves the originals unchanged; the returned deck is always CUSTOM.
   */
  public CardDeck cloneDeckWithCards(List<SizingCard> customDeckCards) {
    List<SizingCard> newCardList = new ArrayList<>();
    for (SizingCard card : customDeckCards) {
      SizingCard newCard = new SizingCard(context, card.getName(), card.isSelected(), card.getCardBgImage());
      newCard.setDeckType(card.getDeckType());
      newCardList.add(newCard);
    }
    CardDeck cardDeck = new CardDeck(DeckType.CUSTOM);
    cardDeck.setCards(newCardList);
    return cardDeck;
  }


}
