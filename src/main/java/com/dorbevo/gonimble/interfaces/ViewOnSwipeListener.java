/*
 * Touch listener that turns flings into four directional swipe hooks, which subclasses override.
 * Each hook returns false by default, so the event is left unconsumed. onTouch feeds every event
 * to a GestureDetector. Its inner listener compares horizontal and vertical travel, picks the
 * dominant axis, and calls the matching hook only when both the distance and the velocity along
 * that axis exceed 100.
 */
package com.dorbevo.gonimble.interfaces;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public
class ViewOnSwipeListener implements View.OnTouchListener
{

  /**
   * Built with no Context and created once per listener instance; the inner GestureListener
   * reaches the outer hooks, so overrides take effect.
   */
  private final GestureDetector gestureDetector = new GestureDetector (new GestureListener ());

  /**
   * Return true from an override to mark the fling as consumed; that value becomes onTouch's
   * result.
   */
  public boolean onSwipeRight ()
  {
    return false;

  }

  public boolean onSwipeLeft ()
  {
    return false;

  }

  public boolean onSwipeTop ()
  {
    return false;


  }

  public boolean onSwipeBottom ()
  {
    return false;

  }

  @Override
  public boolean onTouch (View v, MotionEvent event)
  {

    // Stops the parent from intercepting the rest of this gesture; the event is consumed only
    // when the gesture detector's fling hooks consume it.
    v.getParent ().requestDisallowInterceptTouchEvent (true);
    return gestureDetector.onTouchEvent (event);
  }

  private final class GestureListener extends GestureDetector.SimpleOnGestureListener
  {

    /**
     * Pixels of travel needed on the dominant axis: a 150-pixel rightward move at 200 px/s calls
     * onSwipeRight, but a 90-pixel one calls nothing.
     */
    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;


    @Override
    public boolean onFling (MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
      boolean result = false;
      try
      {
        float diffY = e2.getY () - e1.getY ();
        float diffX = e2.getX () - e1.getX ();
        // The axis with more travel wins: diffX 120 against diffY -40 is horizontal, and a tie
        // counts as vertical.
        if (Math.abs (diffX) > Math.abs (diffY))
        {
          if (Math.abs (diffX) > SWIPE_THRESHOLD && Math.abs (velocityX) > SWIPE_VELOCITY_THRESHOLD)
          {
            if (diffX > 0)
            {
              result = onSwipeRight ();
            }
            else
            {
              result = onSwipeLeft ();
            }
          }
        }
        else
        {
          if (Math.abs (diffY) > SWIPE_THRESHOLD && Math.abs (velocityY) > SWIPE_VELOCITY_THRESHOLD)
          {
            // Screen Y grows downward, so a positive diffY is a swipe toward the bottom.
            if (diffY > 0)
            {
              result = onSwipeBottom ();
            }
            else
            {
              result = onSwipeTop ();
            }
          }
        }
      }
      catch (Exception exception)
      {
        exception.printStackTrace ();
      }
      // Stays false when neither threshold pair is met or an exception was caught.
      return result;
    }
  }
}
