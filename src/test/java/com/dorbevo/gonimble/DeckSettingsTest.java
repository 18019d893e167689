/*
 * Drives the deck settings and deck editor screens as a user would, starting from the main screen.
 * Robolectric starts no activity by itself, so each screen is built from the intent its caller
 * recorded. Lifecycle steps on the controllers kept in fields stand in for leaving a screen and
 * coming back to it. The helpers read the deck list back as text rows and toggle cards in the
 * editor, and the tests then check what the decks and the carousel show.
 */
package com.dorbevo.gonimble;

import static com.dorbevo.gonimble.Ui.imageRes;
import static com.dorbevo.gonimble.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.dorbevo.gonimble.activity.CustomizeDeckActivity;
import com.dorbevo.gonimble.activity.DeckSettingsActivity;
import com.dorbevo.gonimble.activity.MainActivity;
import com.dorbevo.gonimble.enums.DeckType;
import com.dorbevo.gonimble.utils.GoNimbleDataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Choosing a deck in settings, and building the Custom List deck. */
@RunWith(RobolectricTestRunner.class)
public class DeckSettingsTest {

    /**
     * Kept so that a test can pause, resume or restart a screen after setup.
     */
    private ActivityController<MainActivity> main;
    private ActivityController<DeckSettingsActivity> settings;

    @Before
    public void openSettingsFromMainScreen() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The click only records an intent; the next statement builds settings from it.
        main.get().findViewById(R.id.settings_bar_button).performClick();
        settings = Robolectric.buildActivity(DeckSettingsActivity.class,
                Ui.started(main.get(), DeckSettingsActivity.class)).setup();
    }

    private ListView list(Activity activity, int id) {
        ListView list = activity.findViewById(id);
        // Tall enough for every row to be laid out at once.
        Ui.layOut(list, 320, 2000);
        return list;
    }

    /**
     * Each row becomes its name and description, prefixed by "* " when its check mark is the
     * check_on drawable, for example "* Natural (1, 2, ...)".
     */
    private List<String> deckRows() {
        ListView decks = list(settings.get(), R.id.lv_card_deck);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < decks.getChildCount(); i++) {
            View row = decks.getChildAt(i);
            boolean checked = imageRes(row, R.id.iv_deck_selected) == R.drawable.check_on;
            rows.add((checked ? "* " : "") + text(row, R.id.tv_card_deck_name) + " " + text(row, R.id.tv_card_deck_description));
        }
        return rows;
    }

    private void tapDeck(int position) {
        ListView decks = list(settings.get(), R.id.lv_card_deck);
        // The position doubles as the row id.
        decks.performItemClick(decks.getChildAt(position), position, position);
    }

    /** Opens the editor from settings' Customize button, taps the given rows, then the labelled button. */
    private CustomizeDeckActivity customize(String button, int... toggled) {
        Ui.tapText(settings.get(), "Customize");
        CustomizeDeckActivity editor = Robolectric.buildActivity(CustomizeDeckActivity.class,
                Ui.started(settings.get(), CustomizeDeckActivity.class)).setup().get();
        ListView cards = list(editor, R.id.lv_custom_deck);
        for (int position : toggled) {
            // The mark before the click, kept to prove that the click flipped it.
            int mark = imageRes(cards.getChildAt(position), R.id.iv_card_selected);
            cards.performItemClick(cards.getChildAt(position), position, position);
            // Laid out again, so the rows show the state after the click.
            cards = list(editor, R.id.lv_custom_deck);
            assertEquals(mark == R.drawable.radio_on ? R.drawable.radio_off : R.drawable.radio_on,
                    imageRes(cards.getChildAt(position), R.id.iv_card_selected));
        }
        // null leaves the editor open, so the caller can leave it some other way.
        if (button != null) {
            Ui.tapText(editor, button);
        }
        // Settings is paused and resumed as it is when the editor closes, so the rows read next
        // are the ones it shows on return.
        settings.pause().resume();
        return editor;
    }

    @Test
    public void settingsListDecksAndTappedDeckFillsCarousel() {
        // The wild card deck, loaded first, has no row here; only the selected Simplified
        // Fibonacci is marked.
        assertEquals(Arrays.asList(
                "Standard Fibonacci (0, 1, 2, 3, 5, 8, 13, 21, 34, 55, 89)",
                "* Simplified Fibonacci (0, 1, 2, 3, 5, 8, 13, 20, 40, 100)",
                "Natural (1, 2, 3, 4, 5, 6, 7, 8, 9, 10)",
                "T-Shirt (XS, S, M, L, XL, XXL)"), deckRows());

        // Tapping row 3 moves the mark to T-Shirt at once, before settings is left.
        tapDeck(3);
        assertTrue(deckRows().get(3).startsWith("* T-Shirt"));
        settings.get().findViewById(R.id.back_bar_button).performClick();
        assertTrue(settings.get().isFinishing());

        // Main goes through a return from another screen; its carousel then holds the chosen
        // deck's cards followed by the three wild cards.
        main.pause().stop().restart().start().resume();
        assertEquals(Arrays.asList("XS", "S", "M", "L", "XL", "XXL", "?", "\u221e", "Coffee"),
                MainScreenTest.carouselNames(main.get()));
    }

    @Test
    public void saveMakesSelectedCustomListOfChosenCardsReplacingEarlierOne() {
        // Cards 0 and 1 of the selected Simplified Fibonacci deck are switched off, so the saved
        // Custom List becomes a fifth row, selected, holding the other eight.
        assertTrue(customize("Save", 0, 1).isFinishing());
        assertEquals("* Custom List (2, 3, 5, 8, 13, 20, 40, 100)", deckRows().get(4));

        // Editing the Custom List again starts from its own cards, the unselected ones included.
        customize("Save", 0, 9);
        // Still five rows, because the new Custom List replaced the old one.
        assertEquals(5, deckRows().size());
        assertEquals("* Custom List (0, 2, 3, 5, 8, 13, 20, 40)", deckRows().get(4));

        main.pause().stop().restart().start().resume();
        assertEquals(Arrays.asList("0", "2", "3", "5", "8", "13", "20", "40", "?", "\u221e", "Coffee"),
                MainScreenTest.carouselNames(main.get()));
    }

    @Test
    public void cancelAndBackLeaveDecksAsTheyWere() {
        assertTrue(customize("Cancel", 0, 1).isFinishing());
        CustomizeDeckActivity editor = customize(null, 2);
        editor.onBackPressed();
        assertTrue(editor.isFinishing());

        GoNimbleDataManager data = GoNimbleDataManager.getInstance();
        // Neither Cancel nor back created a Custom List, and the selected deck and its cards are
        // unchanged.
        assertNull(data.findDeckbyDeckType(DeckType.CUSTOM));
        assertEquals(DeckType.SIMPLIFIED_FIBONACCI, data.getSelectedDeck().getDeckType());
        assertEquals("(0, 1, 2, 3, 5, 8, 13, 20, 40, 100)", data.getSelectedDeck().getDescription());
    }

    @Test
    public void saveWithNoCardShowsAlertUntilOk() {
        // All ten cards are switched off, so Save leaves the editor open and shows the card count
        // alert.
        CustomizeDeckActivity editor = customize("Save", 0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
        View alert = editor.findViewById(R.id.cl_card_count_alert);
        assertFalse(editor.isFinishing());
        assertEquals(View.VISIBLE, alert.getVisibility());
        Ui.tapText(editor, "OK");
        assertEquals(View.GONE, alert.getVisibility());
    }

    @Test
    public void customRowEditButtonOpensEditorOnlyWhileSelected() {
        customize("Save", 0);
        View edit = list(settings.get(), R.id.lv_card_deck).getChildAt(4).findViewById(R.id.ib_customDeck);
        assertEquals(View.VISIBLE, edit.getVisibility());
        Ui.tap(edit);
        // Consumes the editor intent, so the null check below sees only what the inactive tap
        // started.
        Ui.started(settings.get(), CustomizeDeckActivity.class);

        // Selecting another deck leaves the Custom List row with the inactive edit drawable.
        tapDeck(0);
        View customRow = list(settings.get(), R.id.lv_card_deck).getChildAt(4);
        assertEquals(R.drawable.btn_edit_inactive, imageRes(customRow, R.id.ib_customDeck));
        Ui.tap(customRow.findViewById(R.id.ib_customDeck));
        assertNull(shadowOf(settings.get()).getNextStartedActivity());

        // A row that showed another deck, handed on to the Custom List, shows the edit button again.
        ListView decks = list(settings.get(), R.id.lv_card_deck);
        // Row 0's view is passed to the adapter as the recycled view for position 4.
        View reused = decks.getAdapter().getView(4, decks.getChildAt(0), decks);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.ib_customDeck).getVisibility());
    }
}
