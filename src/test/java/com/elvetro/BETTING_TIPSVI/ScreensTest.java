/*
 * Builds each of the three screens with Robolectric and checks what its definition put on screen.
 * For Screen1 that is the splash text and the clock that opens TodayTips once, checked by
 * advancing the main looper. TodayTips and OldTips share assertTipsScreen, which checks the header
 * label's place and style, the page the web viewer loaded and the first ad request logged.
 */
package com.elvetro.BETTING_TIPSVI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.TextView;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.WebViewer;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The three screens as the app builds them, one test a screen. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ScreensTest {
  @Test
  public void screen1ShowsItsSplashAndItsClockOpensTodayTipsOnce() {
    Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
    assertEquals("BETTING TIPS VIP", ((TextView) screen.Label1.getView()).getText().toString());
    ShadowLooper looper = shadowOf(Looper.getMainLooper());
    // The timer fires at 3000 ms: after 2900 ms nothing has started, and after another 100 ms,
    // 3000 in all, TodayTips has.
    looper.idleFor(Duration.ofMillis(2900));
    assertNull(shadowOf(screen).getNextStartedActivity());
    looper.idleFor(Duration.ofMillis(100));
    Intent started = shadowOf(screen).getNextStartedActivity();
    assertEquals(TodayTips.class.getName(), started.getComponent().getClassName());
    // getNextStartedActivity consumes the intent it returns, so null after three more seconds
    // means the timer started nothing further.
    looper.idleFor(Duration.ofSeconds(3));
    assertNull(shadowOf(screen).getNextStartedActivity());
  }

  @Test
  public void todayTipsShowsItsHeaderAndPageAndAsksForAnAd() {
    TodayTips screen = Robolectric.buildActivity(TodayTips.class).setup().get();
    // Both tips screens share one check, which differs only in the header text.
    assertTipsScreen("Today Tips", screen.Horizontal_Arrangement1, screen.Label1, screen.Web_Viewer1);
  }

  @Test
  public void oldTipsShowsItsHeaderAndPageAndAsksForAnAd() {
    OldTips screen = Robolectric.buildActivity(OldTips.class).setup().get();
    assertTipsScreen("Old Tips", screen.Horizontal_Arrangement1, screen.Label1, screen.Web_Viewer1);
  }

  private static void assertTipsScreen(String header, HorizontalArrangement arrangement, Label label, WebViewer webViewer) {
    TextView text = (TextView) label.getView();
    // The label's view must sit directly inside the arrangement's row, not in the screen's own
    // layout.
    assertSame(arrangement.getView(), text.getParent());
    assertEquals(header, text.getText().toString());
    assertEquals(Typeface.BOLD, text.getTypeface().getStyle());
    assertEquals(Color.WHITE, text.getCurrentTextColor());
    assertEquals(Color.BLACK, ((ColorDrawable) text.getBackground()).getColor());
    // Gravity may carry vertical bits too, so only the horizontal part is compared.
    assertEquals(Gravity.CENTER_HORIZONTAL, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    assertEquals("https://blog.example/", shadowOf((WebView) webViewer.getView()).getLastLoadedUrl());
    // The first entry under the ad tag is the request made while the screen was built, and it has
    // no test mode suffix, so TestMode is off.
    assertEquals("LoadAd ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX: no ad is served here",
        ShadowLog.getLogsForTag("ThunkableAdMobInterstitial").get(0).msg);
  }
}
