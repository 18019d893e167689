/*
 * Gives the tests user-level actions on Robolectric views: running the main looper, forcing a
 * layout, tapping by touch or by visible label, following the last started intent, and reading
 * text and drawable resources. The tap actions idle the looper afterwards, so posted clicks and
 * other queued work have run before the next assertion.
 */
package com.dorbevo.gonimble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** What the tests do as a user: tap, tap a labelled button, follow a started screen. */
final class Ui {

    static void idle() {
        // Runs every task already due on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Measures and lays the view out at this size now, without waiting for a frame. */
    static void layOut(View view, int width, int height) {
        // EXACTLY specs force this size, whatever the layout params ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // The view keeps its current left and top.
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + height);
    }

    /** A finger down and up on the view. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // At (1, 1) in the view's own coordinates, with 50 ms between down and up, so it counts as
        // a tap and not a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // View posts its click on ACTION_UP, so the looper must run before the click takes effect.
        idle();
    }

    static void tapText(Activity activity, String label) {
        // Finds the first shown TextView with exactly this text, searching depth first; buttons
        // match because they are TextViews.
        View button = findText(activity.getWindow().getDecorView(), label);
        assertNotNull(label, button);
        button.performClick();
        idle();
    }

    private static View findText(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen the activity started last, checked to be of the expected class. */
    static Intent started(Activity activity, Class<? extends Activity> expected) {
        // getNextStartedActivity removes the intent it returns, so each start can be followed only
        // once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(expected.getSimpleName() + " not started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static int imageRes(Activity activity, int id) {
        return imageRes(activity.getWindow().getDecorView(), id);
    }

    static int imageRes(View parent, int id) {
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
