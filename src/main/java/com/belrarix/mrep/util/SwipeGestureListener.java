/*
 * Wraps a GestureDetector for an activity: handleTouchEvent feeds each event to the detector, then
 * rewrites the event's action based on the detector's result and touchMode. onFling turns short,
 * fast drags into direction codes for the OnSwipeListener.
 */
package com.belrarix.mrep.util;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
  private GestureDetector detector;
  private int distanceThreshold = 100;
  private int maxOffset = 350;
  private int velocityThreshold = 100;
  private boolean enabled = true;
  private SwipeGestureListener.OnSwipeListener listener;
  private boolean tapPending = false;
  private Activity activity;

  public SwipeGestureListener(Activity act, SwipeGestureListener.OnSwipeListener listener) {
    this.activity = act;
    detector = new GestureDetector(act, this);
    this.listener = listener;
  }

  public void handleTouchEvent(MotionEvent event) {
    if (!enabled) {
      return;
    }

    boolean singleTap = detector.onTouchEvent(event);

    // Mode 1 cancels every event. Mode 2, the default, turns the tap marker into ACTION_UP,
    // detector-consumed events into ACTION_CANCEL, and the first event after a single tap-up into
    // ACTION_DOWN.
    switch (touchMode) {
      case 1:
        event.setAction(MotionEvent.ACTION_CANCEL);
        break;
      case 2:
        // -13 marks a confirmed single tap re-dispatched by onSingleTapConfirmed
        if (event.getAction() == -13
        ) {

          event.setAction(MotionEvent.ACTION_UP);
        } else if (singleTap) {

          event.setAction(MotionEvent.ACTION_CANCEL);
        } else if (tapPending) {
          event.setAction(MotionEvent.ACTION_DOWN);
          tapPending = false;
        }

        break;
    }
  }

  private int touchMode = 2;

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    float dX = Math.abs(e1.getX() - e2.getX());
    float dY = Math.abs(e1.getY() - e2.getY());

    // Flings that move more than 350 px on either axis are ignored, however fast.
    if (dX > maxOffset || dY > maxOffset) {
      return false;
    }
    float absVx = Math.abs(velocityX);
    float absVy = Math.abs(velocityY);

    // Horizontal is checked first: with dX 200, dY 150 and both velocities at 500, only left or
    // right is reported.
    if (absVx > velocityThreshold && dX > distanceThreshold) {
      if (e1.getX() > e2.getX()) {
        listener.onSwipe(3);
      } else {
        listener.onSwipe(4);
      }
      return true;
    }

    if (absVy > velocityThreshold && dY > distanceThreshold) {
      if (e1.getY() > e2.getY())
        listener.onSwipe(1);
      else
        listener.onSwipe(2);
      return true;
    }

    return false;
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent e) {
    if (touchMode == 2) {
      e.setAction(-13
      );
      // Re-sends the event through the activity with the marker action that handleTouchEvent maps
      // to ACTION_UP.
      activity.dispatchTouchEvent(e);
    }

    return false;
  }

  @Override
  public boolean onDoubleTap(MotionEvent e) {
    listener.onDoubleTapped();
    return true;
  }

  @Override
  public boolean onDoubleTapEvent(MotionEvent e) {
    // Returning true makes the detector report every event of a double tap as consumed, which
    // handleTouchEvent turns into ACTION_CANCEL.
    return true;
  }

  @Override
  public boolean onSingleTapUp(MotionEvent e) {
    tapPending = true;

    return false;
  }

  public interface OnSwipeListener {
    // direction: 1 up, 2 down, 3 left, 4 right
    void onSwipe(int direction);

    void onDoubleTapped();
  }
}
