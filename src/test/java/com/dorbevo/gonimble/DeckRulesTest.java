/*
 * Checks deck data through the real GoNimbleDataManager and the model classes. It covers the decks
 * read at start-up with their order, cards and drawables, the deck selected after loading,
 * DeckType's integer codes and labels, and how a deck describes its selected cards.
 */
package com.dorbevo.gonimble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dorbevo.gonimble.enums.DeckType;
import com.dorbevo.gonimble.model.CardDeck;
import com.dorbevo.gonimble.model.SizingCard;
import com.dorbevo.gonimble.utils.GoNimbleDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Deck rules: decks loaded from card-decks.json, DeckType codes, deck descriptions. */
@RunWith(RobolectricTestRunner.class)
public class DeckRulesTest {

    @Test
    public void decksLoadFromJsonWithEveryCardSelectedAndItsArt() {
        // No init call is needed here, because Robolectric creates the manifest's
        // GoNimbleApplication, whose onCreate loads the decks.
        GoNimbleDataManager data = GoNimbleDataManager.getInstance();
        DeckType[] types = new DeckType[data.getDeckSequences().size()];
        for (int i = 0; i < types.length; i++) {
            CardDeck deck = data.getDeckSequences().get(i);
            types[i] = deck.getDeckType();
            for (SizingCard card : deck.getCards()) {
                assertTrue(card.isSelected());
                assertSame(deck.getDeckType(), card.getDeckType());
                // The image name is the failure message; a resource id of 0 means no drawable of
                // that name was found.
                assertNotEquals(card.getCardBgImage(), 0, card.getCardBgImgSource());
                assertNotEquals(card.getCardBgImage() + "_icon", 0, card.getCardIconBgImgSource());
            }
        }
        // Five decks in load order, with no CUSTOM deck until one is saved.
        assertEquals(Arrays.asList(DeckType.WILD_CARD, DeckType.STANDARD_FIBONACCI, DeckType.SIMPLIFIED_FIBONACCI,
                DeckType.NATURAL, DeckType.T_SHIRT), Arrays.asList(types));
        // Simplified Fibonacci is the deck selected straight after loading.
        assertSame(data.findDeckbyDeckType(DeckType.SIMPLIFIED_FIBONACCI), data.getSelectedDeck());
        // An unknown image name yields 0 rather than an exception.
        assertEquals(0, data.getSelectedDeck().getCards().get(0).getImageSourceFromImagename("no_such_card"));
    }

    @Test
    public void deckTypeCodesAreOneBased() {
        for (int code = 1; code <= 6; code++) {
            // Code n maps to values()[n - 1], so code 1 is the first constant.
            assertSame(DeckType.values()[code - 1], DeckType.fromInteger(code));
        }
        // Codes outside 1 to 6 give null.
        assertNull(DeckType.fromInteger(0));
        assertNull(DeckType.fromInteger(7));
        assertEquals("Custom List", DeckType.CUSTOM.description());
        assertEquals("T-Shirt", DeckType.T_SHIRT.description());
    }

    @Test
    public void descriptionListsOnlySelectedCards() {
        Context context = RuntimeEnvironment.getApplication();
        CardDeck deck = new CardDeck(DeckType.NATURAL);
        deck.setCards(Arrays.asList(new SizingCard(context, "1", true, "card_1"),
                new SizingCard(context, "2", false, "card_2"), new SizingCard(context, "3", true, "card_3")));
        // Only cards 1 and 3 are selected, so they are joined with a comma and a space inside
        // parentheses.
        assertEquals("(1, 3)", deck.getDescription());
        deck.getCards().get(0).setSelected(false);
        deck.getCards().get(2).setSelected(false);
        // With nothing selected the parentheses stay, empty.
        assertEquals("()", deck.getDescription());
    }
}
