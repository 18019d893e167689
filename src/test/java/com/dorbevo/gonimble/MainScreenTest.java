/*
 * Checks the main screen through Robolectric: how the launcher starts it, the instructions overlay
 * on first launch, picking a card in the carousel, and the snap after a scroll. The static
 * helpers, which DeckSettingsTest also uses, read the carousel one item at a time. Only items near
 * its scroll position have views, so each read scrolls there and forces a layout first.
 */
package com.dorbevo.gonimble;

import static com.dorbevo.gonimble.Ui.imageRes;
import static com.dorbevo.gonimble.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorbevo.gonimble.activity.CardActivity;
import com.dorbevo.gonimble.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen: start, first-launch instructions, picking a card, and the way to the card screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    static RecyclerView carousel(MainActivity activity) {
        // The fragment tag gives its id to the fragment's root, the carousel itself.
        return activity.findViewById(R.id.frag_sizing_cards);
    }

    /**
     * Walks every adapter position, so the list also includes the wild cards that follow the
     * deck's own cards.
     */
    static List<String> carouselNames(MainActivity activity) {
        RecyclerView carousel = carousel(activity);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < carousel.getAdapter().getItemCount(); i++) {
            names.add(text(carouselItem(carousel, i), R.id.card_icon_tv));
        }
        return names;
    }

    /** Scrolls the carousel so that item i is laid out, and returns its view. */
    static View carouselItem(RecyclerView carousel, int i) {
        // This only records the position; the forced layout that follows moves the item into place
        // and creates its holder.
        carousel.scrollToPosition(i);
        Ui.layOut(carousel, carousel.getWidth(), carousel.getHeight());
        return carousel.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The card whose middle is the carousel's middle. */
    static View centred(RecyclerView carousel) {
        return carousel.findChildViewUnder(carousel.getWidth() / 2f, carousel.getHeight() / 2f);
    }

    /** Starts the app as a launcher does: the manifest's MAIN/LAUNCHER activity, in the app's own Application. */
    @Test
    public void launcherStartsWithSimplifiedFibonacciThenWildCards() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GoNimbleApplication);
        // The launch intent comes from the manifest, and the class it names is loaded by
        // reflection rather than taken as MainActivity, so a change of launcher activity shows up
        // here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        MainActivity activity = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(Arrays.asList("0", "1", "2", "3", "5", "8", "13", "20", "40", "100", "?", "\u221e", "Coffee"),
                carouselNames(activity));
        // Main has no back button but shows both settings and help.
        assertEquals(View.GONE, activity.findViewById(R.id.back_bar_button).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_bar_button).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.help_bar_button).getVisibility());
    }

    @Test
    public void instructionsShowOnFirstLaunchOnly() {
        MainActivity first = Robolectric.setupActivity(MainActivity.class);
        View overlay = first.findViewById(R.id.cl_instructions_overlay);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertTrue(text(first, R.id.tv_instructions).startsWith("Under Settings * , you"));
        Ui.tapText(first, "Got it");
        assertEquals(View.GONE, overlay.getVisibility());

        // A second activity in the same test finds the overlay already dismissed, so the dismissal
        // outlives the activity that showed it.
        MainActivity second = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.GONE, second.findViewById(R.id.cl_instructions_overlay).getVisibility());
    }

    @Test
    public void tappedCardSlidesUpAndOpensCardScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View panel = activity.findViewById(R.id.cl_selected_card);
        // Lets posted start-up work run; the selected-card panel is still fully transparent
        // afterwards.
        Ui.idle();
        assertEquals(0f, panel.getAlpha(), 0f);

        RecyclerView carousel = carousel(activity);
        carouselItem(carousel, 3).performClick();
        // The alpha is already 1 right after the click, with no idle in between.
        assertEquals(1f, panel.getAlpha(), 0f);
        assertEquals(R.drawable.card_3, imageRes(activity, R.id.card_selected_iv));
        // Simplified Fibonacci and wild cards show their image alone.
        assertEquals("", text(activity, R.id.card_selected_tv));
        // Only the tapped position shows the white overlay.
        assertEquals(View.VISIBLE, carouselItem(carousel, 3).findViewById(R.id.transparent_white_overlay).getVisibility());
        assertEquals(View.GONE, carouselItem(carousel, 2).findViewById(R.id.transparent_white_overlay).getVisibility());

        panel.performClick();
        // The card screen receives the card's name as CARD_INFO.
        assertEquals("3", Ui.started(activity, CardActivity.class).getStringExtra("CARD_INFO"));
    }

    @Test
    public void scrollEndsWithNearestCardCentredAndLargest() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView carousel = carousel(activity);
        Ui.idle();
        // Before any scroll, the item in the middle is 8.
        assertEquals("8", text(centred(carousel), R.id.card_icon_tv));

        int cardWidth = centred(carousel).getWidth();
        // Scrolls 1.3 card widths to the right; the nearest item is then one place on, so the snap
        // must pull back 0.3 of a card.
        carousel.smoothScrollBy(cardWidth * 13 / 10, 0);
        // Gives the smooth scroll and the snap that follows time to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View middle = centred(carousel);
        assertEquals("13", text(middle, R.id.card_icon_tv));
        // Both centres are halved with the same integer rounding, so exact equality is expected.
        assertEquals(carousel.getWidth() / 2, (middle.getLeft() + middle.getRight()) / 2);
        View next = carousel.findViewHolderForAdapterPosition(7).itemView;
        // Position 7 holds the next card, 20; the centred card is scaled larger than it.
        assertTrue(middle.getScaleX() > next.getScaleX());
    }
}
