/*
 * Tests how OldTips, TodayTips and Screen1 handle events and errors, each built as a Robolectric
 * activity. Events go in through each form's dispatchEvent, its Kawa procedure and the static
 * EventDispatcher, and the test checks whether a handler ran. Ads are counted through the log
 * entries that LoadAd writes, and the runtime error alert is checked through the latest shadow
 * dialog. Each test builds OldTips, so its Initialize handler has already asked for one ad before
 * any check runs.
 */
package com.elvetro.BETTING_TIPSVI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The event and error paths of a form, through OldTips as the app builds it. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class EventsAndErrorsTest {
  /**
   * Initialize and Timer handlers take no arguments, so every dispatch here passes this empty
   * array.
   */
  private static final Object[] NO_ARGS = new Object[0];

  /**
   * JUnit builds a new instance for each test, and setup() runs the activity through create, so
   * the screen's Initialize handler has run once already.
   */
  private final OldTips form = Robolectric.buildActivity(OldTips.class).setup().get();

  /** How often the Initialize handler has asked for an ad: once when the screen started. */
  private static int adRequests() {
    // Each LoadAd call writes one entry under this tag, so the count includes the request made
    // while the screen was built.
    return ShadowLog.getLogsForTag("ThunkableAdMobInterstitial").size();
  }

  @Test
  public void anEventRunsItsHandlerOnlyFromTheComponentBoundUnderItsName() {
    // The form sends its own Initialize under its own name, so the handler runs and the count goes
    // from 1 to 2.
    assertTrue(form.dispatchEvent(form, "OldTips", "Initialize", NO_ARGS));
    // Under the name OldTips the form expects the form itself, so an event from Label1 runs
    // nothing and the count stays at 2.
    assertFalse(form.dispatchEvent(form.Label1, "OldTips", "Initialize", NO_ARGS));
    assertEquals(2, adRequests());
  }

  @Test
  public void eachFormsDispatchEventAndProcessExceptionProceduresRunItsMethods() throws Throwable {
    // The dispatchEvent field is a procedure, and applyN with four arguments goes through the
    // frame's match4 and then apply4.
    assertEquals(Boolean.TRUE, form.dispatchEvent.applyN(new Object[] {form, "OldTips", "Initialize", NO_ARGS}));
    TodayTips todayTips = Robolectric.buildActivity(TodayTips.class).setup().get();
    assertEquals(Boolean.TRUE, todayTips.dispatchEvent.applyN(new Object[] {todayTips, "TodayTips", "Initialize", NO_ARGS}));
    // The count is 4: one from each screen's setup and one from each of the two dispatches above.
    assertEquals(4, adRequests());
    Screen1 screen1 = Robolectric.buildActivity(Screen1.class).setup().get();
    // Firing Clock1's Timer by hand runs the handler that opens TodayTips, and the next line reads
    // that intent.
    assertEquals(Boolean.TRUE, screen1.dispatchEvent.applyN(new Object[] {screen1.Clock1, "Clock1", "Timer", NO_ARGS}));
    assertEquals(TodayTips.class.getName(), shadowOf(screen1).getNextStartedActivity().getComponent().getClassName());
    // The latest dialog is checked after each call, so each form's own procedure must have shown
    // the message.
    for (Procedure processException : new Procedure[] {form.process$Mnexception, todayTips.process$Mnexception, screen1.process$Mnexception}) {
      processException.apply1(new IllegalStateException("no tips today"));
      assertEquals("no tips today", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
  }

  @Test
  public void anEventForAnUnboundNameIsUnregistered() {
    EventDispatcher.registerEventForDelegation(form, "Ghost", "Initialize");
    // Dispatching under a name with nothing bound to it gives false and drops the registration,
    // which is what the rest of this test depends on.
    assertFalse(form.dispatchEvent(form, "Ghost", "Initialize", NO_ARGS));
    form.addToFormEnvironment(misc.string$To$Symbol("Ghost"), form);
    form.addToFormEnvironment(misc.string$To$Symbol("Ghost$Initialize"), form.OldTips$Initialize);
    // Binding the name afterwards does not restore the registration, so only OldTips's own handler
    // runs: the count is 1 from setup plus 1 here, 2 and not 3.
    assertTrue(EventDispatcher.dispatchEvent(form, "Initialize"));
    assertEquals(2, adRequests());
  }

  @Test
  public void aFailingHandlerEndsInTheRuntimeErrorAlertWhoseButtonClosesTheScreen() {
    // A plain exception gets the generic "Runtime Error" title, while a YailRuntimeError below
    // uses its own error type as the title.
    failInitializeWith(new IllegalStateException("no tips today"));
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
    assertEquals("no tips today", shadowOf(alert).getMessage().toString());
    failInitializeWith(new YailRuntimeError("no such tip", "Bad Tip"));
    alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Bad Tip", shadowOf(alert).getTitle().toString());
    assertEquals("no such tip", shadowOf(alert).getMessage().toString());
    // The button finishes the activity, and idling the main looper runs the queued click handling
    // before isFinishing is read.
    alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(form.isFinishing());
  }

  /**
   * Rebinds the handler under OldTips$Initialize to one that throws, then shows that a handler
   * that throws counts as not handled.
   */
  private void failInitializeWith(Throwable error) {
    form.addToFormEnvironment(misc.string$To$Symbol("OldTips$Initialize"), new Procedure() {
      @Override
      public Object applyN(Object[] args) throws Throwable {
        throw error;
      }
    });
    assertFalse(form.dispatchEvent(form, "OldTips", "Initialize", NO_ARGS));
  }

  @Test
  public void aFormProcedureCalledWithAnArgumentOfTheWrongTypeFailsInItsFrame() throws Throwable {
    assertSame(form.Label1, form.lookup$Mnin$Mnform$Mnenvironment.apply1(misc.string$To$Symbol("Label1")));
    // A String is not a Symbol, so the frame's match1 rejects the argument and ModuleBody.applyN
    // throws WrongType before the body runs.
    assertThrows(WrongType.class, () -> form.lookup$Mnin$Mnform$Mnenvironment.apply1("Label1"));
  }
}
