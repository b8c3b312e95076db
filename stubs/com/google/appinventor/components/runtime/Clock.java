// Stand-in for App Inventor's Clock: a timer on the main looper that fires Timer every
// TimerInterval ms while TimerEnabled, from the time the screen initialises it.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

public class Clock implements Component, Runnable {
  private final Form form;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private int interval = 1000;
  private boolean enabled = true;

  public Clock(ComponentContainer container) {
    form = container.$form();
  }

  public void Initialize() {
    TimerEnabled(enabled);
  }

  /** Takes effect from the next time the timer is set. */
  public void TimerInterval(int interval) {
    // Unlike App Inventor, a pending tick keeps its old delay.
    this.interval = interval;
  }

  public void TimerEnabled(boolean enabled) {
    this.enabled = enabled;
    handler.removeCallbacks(this);
    if (enabled) {
      handler.postDelayed(this, interval);
    }
  }

  @Override
  public void run() {
    handler.postDelayed(this, interval);
    EventDispatcher.dispatchEvent(this, "Timer");
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }
}
