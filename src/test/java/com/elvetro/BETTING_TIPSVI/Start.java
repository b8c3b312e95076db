/*
 * Runs the app as a launcher would, inside a Robolectric test. It builds the screen named by the
 * screen property, or the launch activity, and prints its title and views. It then gives the main
 * looper ten seconds so timers fire, prints the log entries for the ad and error tags, clears the
 * log and follows the intent the screen started. The loop stops once a screen starts nothing in
 * its ten seconds.
 */
package com.elvetro.BETTING_TIPSVI;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part of a start, under Robolectric: starts the screen that -Dscreen=NAME names, or
 * else the manifest's launcher activity; runs the main looper so that timers fire; follows each
 * screen that the app starts by intent; and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class Start {
  @Test
  public void start() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    String screen = System.getProperty("screen");
    // A screen name is taken as a class in the app's package; a missing or empty property falls
    // back to the manifest's launch intent.
    Intent intent = screen != null && !screen.isEmpty()
        ? new Intent().setClassName(context, context.getPackageName() + "." + screen)
        : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    while (intent != null) {
      // asSubclass throws ClassCastException if the named class is not an Activity.
      Class<? extends Activity> screenClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(screenClass, intent).setup().get();
      System.out.println("Screen " + screenClass.getSimpleName() + ", title \"" + activity.getTitle() + "\"");
      print(activity.findViewById(android.R.id.content));
      // Ten seconds of looper time covers Screen1's three-second timer.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
      for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
        if (item.tag.equals("ThunkableAdMobInterstitial") || item.tag.equals("RetValManager")) {
          System.out.println("  log " + item.tag + ": " + item.msg);
        }
      }
      // Clearing the log means the next screen prints only its own entries.
      ShadowLog.clear();
      // Only the first intent the screen started is followed; any later ones are dropped.
      intent = shadowOf(activity).getNextStartedActivity();
      if (intent != null) {
        System.out.println("  starts " + intent.getComponent().getShortClassName());
      }
    }
  }

  /**
   * Walks the views depth first; WebView is tested before ViewGroup because a WebView is itself a
   * ViewGroup, and views of any other kind print nothing.
   */
  private static void print(View view) {
    if (view instanceof WebView) {
      System.out.println("  web page " + shadowOf((WebView) view).getLastLoadedUrl());
    } else if (view instanceof TextView) {
      System.out.println("  label \"" + ((TextView) view).getText() + "\"");
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
