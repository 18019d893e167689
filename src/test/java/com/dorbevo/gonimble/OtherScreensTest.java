/*
 * Drives the remaining screens through Robolectric: the card screen with its flip button, the help
 * and about pages in web views, the plain instructions screen, and ViewOnSwipeListener fed
 * synthetic touch streams. WebView failures are simulated by calling each page's WebViewClient
 * directly, and the toast text is read back from ShadowToast.
 */
package com.dorbevo.gonimble;

import static com.dorbevo.gonimble.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorbevo.gonimble.activity.AboutUsActivity;
import com.dorbevo.gonimble.activity.CardActivity;
import com.dorbevo.gonimble.activity.HelpActivity;
import com.dorbevo.gonimble.activity.InstructionsActivity;
import com.dorbevo.gonimble.activity.MainActivity;
import com.dorbevo.gonimble.interfaces.ViewOnSwipeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The card flip, help and about, the instructions screen, the swipe listener. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    private static CardActivity card(Intent intent) {
        CardActivity activity = Robolectric.buildActivity(CardActivity.class, intent).setup().get();
        // Runs whatever setup posted to the main looper before the test reads any view.
        Ui.idle();
        return activity;
    }

    @Test
    public void cardShowsFaceDownThenValueThenCloses() {
        CardActivity activity = card(new Intent().putExtra("CARD_INFO", "13"));
        View flip = activity.findViewById(R.id.btn_flip);
        // Face down, the value view is not in the hierarchy at all.
        assertNull(activity.findViewById(R.id.tv_card_value));
        flip.performClick();
        // Idled so that the flip's posted work completes before the value is read.
        Ui.idle();
        assertEquals("13", text(activity, R.id.tv_card_value));
        assertFalse(activity.isFinishing());
        // A second press on the face-up card finishes the screen.
        flip.performClick();
        assertTrue(activity.isFinishing());

        CardActivity noInfo = card(new Intent());
        noInfo.findViewById(R.id.btn_flip).performClick();
        Ui.idle();
        // Without CARD_INFO, the flipped card shows empty text.
        assertEquals("", text(noInfo, R.id.tv_card_value));
    }

    private static WebView loaded(Activity activity, int webViewId, String url) {
        WebView webView = activity.findViewById(webViewId);
        // The last URL handed to loadUrl, as recorded by the WebView shadow.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        return webView;
    }

    @Test
    public void helpLoadsContactPageAndAboutUsLoadsAboutPage() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.help_bar_button).performClick();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, Ui.started(main, HelpActivity.class)).setup().get();
        WebView contact = loaded(help, R.id.wv_dorbevo_contactus, "https://www.vendor.example/about/contact-us/");
        // Help hides its own help button.
        assertEquals(View.GONE, help.findViewById(R.id.help_bar_button).getVisibility());

        // Calls the four-argument onReceivedError directly; the toast shows "Oh no! " and the
        // description, but neither the code nor the URL.
        shadowOf(contact).getWebViewClient().onReceivedError(contact, -2, "host not found", "x");
        assertEquals("Oh no! host not found", ShadowToast.getTextOfLatestToast());

        Ui.tapText(help, "About us");
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, Ui.started(help, AboutUsActivity.class)).setup().get();
        WebView page = loaded(about, R.id.help_webview, "https://www.vendor.example/about");
        shadowOf(page).getWebViewClient().onReceivedError(page, -6, "refused", "x");
        assertEquals("Oh no! refused", ShadowToast.getTextOfLatestToast());

        // Back finishes each screen, about first and then help.
        about.findViewById(R.id.back_bar_button).performClick();
        assertTrue(about.isFinishing());
        help.findViewById(R.id.back_bar_button).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void instructionsScreenShowsInstructions() {
        InstructionsActivity activity = Robolectric.setupActivity(InstructionsActivity.class);
        View content = activity.findViewById(android.R.id.content);
        assertEquals("Under Settings, you can select a different deck to use for sizing.",
                ((TextView) ((FrameLayout) content).getChildAt(0)).getText().toString());
    }

    private static List<String> fling(float fromX, float toX) {
        final List<String> swipes = new ArrayList<>();
        // Gives the view a real activity context; the activity plays no further part.
        View view = new View(Robolectric.setupActivity(InstructionsActivity.class));
        new FrameLayout(view.getContext()).addView(view);
        view.setOnTouchListener(new ViewOnSwipeListener() {
            @Override
            public boolean onSwipeLeft() {
                // Each hook records its direction and returns true from List.add.
                return swipes.add("left");
            }

            @Override
            public boolean onSwipeRight() {
                return swipes.add("right");
            }

            @Override
            public boolean onSwipeTop() {
                return swipes.add("top");
            }

            @Override
            public boolean onSwipeBottom() {
                return swipes.add("bottom");
            }
        });
        long t = SystemClock.uptimeMillis();
        // Down, a move to the midpoint and up, 50 ms apart at a fixed y of 100, so the vertical
        // distance is always zero.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 100, 0));
        return swipes;
    }

    @Test
    public void flingPastThresholdsCallsItsSwipeHook() {
        // 150 px to the left in 100 ms calls only onSwipeLeft; the reverse calls only
        // onSwipeRight.
        assertEquals(Arrays.asList("left"), fling(300, 150));
        assertEquals(Arrays.asList("right"), fling(100, 250));
        // 90 px is short of the 100 px threshold.
        assertEquals(new ArrayList<String>(), fling(300, 210));
    }
}
