/*
 * Builds a splash screen for an App Inventor app on the Kawa Scheme runtime: two black horizontal
 * arrangements, three labels and a clock whose Timer event closes the splash and opens the
 * TodayTips screen. run(CallContext) describes every component, property set and event handler. In
 * the REPL it applies each one at once; otherwise it queues them in per-form lists. $define then
 * drains those lists in a fixed order: event registration, global variables, form-property
 * promises, component creation, property thunks and initialization. dispatchEvent later routes
 * each component event to the handler bound in the form environment under its full event name. The
 * runtime reaches these methods through the ModuleMethod handles and static thunk fields built in
 * the constructor.
 */
package com.elvetro.BETTING_TIPSVI;

import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * The Screen1 form, the app's first screen: a splash whose Clock1 opens TodayTips. Built like
 * OldTips; its frame is Screen1$frame.
 */
@SuppressWarnings("unchecked")
public class Screen1 extends Form implements Runnable {
  /**
   * Stays null while run builds the form description and is set to the instance in $define once
   * run has finished, so other code sees it only after the form body has executed.
   */
  public static Screen1 Screen1;

  /**
   * Zero-argument procedure handles used as thunks by run and $define; they are static but
   * reassigned by every constructor call, so they point at the frame of the most recently
   * constructed Screen1.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod clockPropertiesThunk = null;
  static ModuleMethod formPropertiesThunk = null;
  static ModuleMethod arrangement1PropertiesReplThunk = null;
  static ModuleMethod arrangement1PropertiesThunk = null;
  static ModuleMethod label1PropertiesReplThunk = null;
  static ModuleMethod label1PropertiesThunk = null;
  static ModuleMethod label2PropertiesReplThunk = null;
  static ModuleMethod label2PropertiesThunk = null;
  static ModuleMethod arrangement2PropertiesReplThunk = null;
  static ModuleMethod arrangement2PropertiesThunk = null;
  static ModuleMethod label3PropertiesReplThunk = null;
  static ModuleMethod label3PropertiesThunk = null;
  static ModuleMethod clockPropertiesReplThunk = null;

  /**
   * Symbols naming the form's procedures, components, properties and property types, shared by
   * every instance and filled once by the static block below.
   */
  static final SimpleSymbol lookupHandlerSymbol;
  static final SimpleSymbol dispatchEventSymbol;
  static final SimpleSymbol sendErrorSymbol;
  static final SimpleSymbol addToFormDoAfterCreationSymbol;
  static final SimpleSymbol addToGlobalVarsSymbol;
  static final SimpleSymbol addToComponentsSymbol;
  static final SimpleSymbol addToEventsSymbol;
  static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
  static final SimpleSymbol isBoundInFormEnvironmentSymbol;
  static final SimpleSymbol lookupInFormEnvironmentSymbol;
  static final SimpleSymbol addToFormEnvironmentSymbol;
  static final SimpleSymbol androidLogFormSymbol;
  static final FString clockClassName;
  static final IntNum timerIntervalValue;
  static final SimpleSymbol timerIntervalSymbol;
  static final FString clockClassNameRepl;
  static final SimpleSymbol label3Symbol;
  static final SimpleSymbol horizontalArrangement2Symbol;
  static final SimpleSymbol label2Symbol;
  static final FString labelClassName;
  static final IntNum textColorValue;
  static final SimpleSymbol textColorSymbol;
  static final IntNum textAlignmentValue;
  static final SimpleSymbol textAlignmentSymbol;
  static final SimpleSymbol textPropertySymbol;
  static final IntNum fontSizeValue;
  static final SimpleSymbol fontSizeSymbol;
  static final SimpleSymbol fontBoldSymbol;
  static final IntNum labelBackgroundColor;
  static final SimpleSymbol label1Symbol;
  static final FString labelClassNameRepl;
  static final FString horizontalArrangementClassName;
  static final IntNum lengthFillParent;
  static final SimpleSymbol widthSymbol;
  static final SimpleSymbol numberTypeSymbol;
  static final IntNum arrangementBackgroundColor;
  static final SimpleSymbol backgroundColorSymbol;
  static final SimpleSymbol horizontalArrangement1Symbol;
  static final FString horizontalArrangementClassNameRepl;
  static final SimpleSymbol timerSymbol;
  static final SimpleSymbol clock1TimerSymbol;
  static final SimpleSymbol anyTypeSymbol;
  static final PairWithPosition anyArgsPair;
  static final SimpleSymbol timerEnabledSymbol;
  static final SimpleSymbol clock1Symbol;
  static final SimpleSymbol textTypeSymbol;
  static final SimpleSymbol titleVisibleSymbol;
  static final SimpleSymbol titleSymbol;
  static final SimpleSymbol booleanTypeSymbol;
  static final SimpleSymbol showStatusBarSymbol;
  static final SimpleSymbol appNameSymbol;
  static final SimpleSymbol nullValueSymbol;
  static final SimpleSymbol getMessageSymbol;
  static final SimpleSymbol formNameSymbol;

  /**
   * Set to FALSE by run; nothing else in this class reads it.
   */
  public Boolean $Stdebug$Mnform$St;
  public Clock Clock1;
  public HorizontalArrangement Horizontal_Arrangement1;
  public HorizontalArrangement Horizontal_Arrangement2;
  public Label Label1;
  public Label Label2;
  public Label Label3;
  /**
   * Work queues filled by run and drained by $define. Each add-to method prepends, so $define
   * reverses a list when declaration order matters.
   */
  public LList components$Mnto$Mncreate;
  public LList events$Mnto$Mnregister;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Holds the form itself, every created component and each event handler, keyed by symbol;
   * dispatchEvent and component creation both depend on lookups here.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Holds the values of global variables, filled from global$Mnvars$Mnto$Mncreate in $define.
   */
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Procedure handles to this form's methods; their selectors are the ones Screen1$frame switches
   * on.
   */
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod Clock1$Timer;

  static {
    try {
      // readResolve returns the symbol interned under that name, so these constants are the same
      // objects as symbols made from the same strings elsewhere in the runtime.
      lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      clockClassName = new FString("com.google.appinventor.components.runtime.Clock");
      // Clock TimerInterval is in milliseconds, so Clock1 fires its Timer event 3000 ms after it
      // starts.
      timerIntervalValue = IntNum.make(3000);
      timerIntervalSymbol = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
      clockClassNameRepl = new FString("com.google.appinventor.components.runtime.Clock");
      label3Symbol = (SimpleSymbol) new SimpleSymbol("Label3").readResolve();
      horizontalArrangement2Symbol = (SimpleSymbol) new SimpleSymbol("Horizontal_Arrangement2").readResolve();
      label2Symbol = (SimpleSymbol) new SimpleSymbol("Label2").readResolve();
      labelClassName = new FString("com.google.appinventor.components.runtime.Label");
      // Unsigned 0xFFFFFFFF (opaque white)
      textColorValue = IntNum.make(new int[] {-1, 0});
      textColorSymbol = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
      textAlignmentValue = IntNum.make(1);
      textAlignmentSymbol = (SimpleSymbol) new SimpleSymbol("TextAlignment").readResolve();
      textPropertySymbol = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      fontSizeValue = IntNum.make(32);
      fontSizeSymbol = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
      fontBoldSymbol = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
      // Unsigned 0xFF000000 (opaque black)
      labelBackgroundColor = IntNum.make(new int[] {-16777216, 0});
      label1Symbol = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
      labelClassNameRepl = new FString("com.google.appinventor.components.runtime.Label");
      horizontalArrangementClassName = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      // -2 is the App Inventor length value for fill-parent, so every component given this Width
      // stretches across its container.
      lengthFillParent = IntNum.make(-2);
      widthSymbol = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      numberTypeSymbol = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      // Unsigned 0xFF000000 (opaque black)
      arrangementBackgroundColor = IntNum.make(new int[] {-16777216, 0});
      backgroundColorSymbol = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
      horizontalArrangement1Symbol = (SimpleSymbol) new SimpleSymbol("Horizontal_Arrangement1").readResolve();
      horizontalArrangementClassNameRepl = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      timerSymbol = (SimpleSymbol) new SimpleSymbol("Timer").readResolve();
      clock1TimerSymbol = (SimpleSymbol) new SimpleSymbol("Clock1$Timer").readResolve();
      anyTypeSymbol = (SimpleSymbol) new SimpleSymbol("any").readResolve();
      // The type of open another screen's one argument, the screen name.
      anyArgsPair = PairWithPosition.make(anyTypeSymbol, LList.Empty, "Screen1.yail", 0);
      timerEnabledSymbol = (SimpleSymbol) new SimpleSymbol("TimerEnabled").readResolve();
      clock1Symbol = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
      textTypeSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      titleVisibleSymbol = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      titleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      booleanTypeSymbol = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      showStatusBarSymbol = (SimpleSymbol) new SimpleSymbol("ShowStatusBar").readResolve();
      appNameSymbol = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      nullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      formNameSymbol = (SimpleSymbol) new SimpleSymbol("Screen1").readResolve();
    } catch (Throwable throwable) {
      // The static block cannot declare checked exceptions, so any failure is rethrown unchecked
      // and aborts class initialization.
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Body of the form module: in the REPL each part is applied at once, otherwise it is queued for
   * $define().
   */
  public final void run(CallContext $ctx) throws Throwable {
    Consumer $result = $ctx.consumer;
    // The YAIL runtime module must run before anything here calls into runtime, because the REPL
    // flag and the property setters belong to it.
    Object runtimeModule = require.find("com.google.youngandroid.runtime");
    java.lang.Runnable runnable;
    try {
      runnable = (java.lang.Runnable) runtimeModule;
    } catch (ClassCastException classCastException) {
      throw new WrongType(classCastException, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runnable.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // The form environment is named after the form symbol ("Screen1") and the global variable
    // environment after that name plus "-global-vars", that is "Screen1-global-vars".
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(formNameSymbol));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(formNameSymbol), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    // Cleared here and set again in $define, so the static reference is null for the whole time
    // the form body is being described.
    Screen1 = null;
    this.form$Mnname$Mnsymbol = formNameSymbol;
    // Every queue starts empty, so running the body again does not keep entries from an earlier
    // run.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    Object runtimeModule2 = require.find("com.google.youngandroid.runtime");
    java.lang.Runnable runnable2;
    try {
      runnable2 = (java.lang.Runnable) runtimeModule2;
    } catch (ClassCastException classCastException) {
      throw new WrongType(classCastException, "java.lang.Runnable.run()", 1, runtimeModule2);
    }
    runnable2.run();
    // In the REPL the form properties are set at once and the result is written to the caller's
    // consumer; otherwise the same four settings are wrapped in a Promise and forced later by
    // $define.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(formNameSymbol, appNameSymbol, "BETTING_TIPS_VIP", textTypeSymbol);
      runtime.setAndCoerceProperty$Ex(formNameSymbol, showStatusBarSymbol, Boolean.FALSE, booleanTypeSymbol);
      runtime.setAndCoerceProperty$Ex(formNameSymbol, titleSymbol, "Screen1", textTypeSymbol);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(formNameSymbol, titleVisibleSymbol, Boolean.FALSE, booleanTypeSymbol), $result);
    } else {
      addToFormDoAfterCreation(new Promise(formPropertiesThunk));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The handler is bound under "Clock1$Timer", the full event name that lookupHandler builds
      // from "Clock1" and "Timer", so dispatchEvent can find it.
      runtime.addToCurrentFormEnvironment(clock1TimerSymbol, Clock1$Timer);
    } else {
      addToFormEnvironment(clock1TimerSymbol, Clock1$Timer);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the REPL the current form takes delegation of the event at once; otherwise the (Clock1
      // . Timer) pair is queued and registered against this form in $define.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Clock1", "Timer");
    } else {
      addToEvents(clock1Symbol, timerSymbol);
    }
    // Each component field is cleared before its descriptor is queued; $define assigns it by name
    // when it creates the component.
    this.Horizontal_Arrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Declaration order matters: a container must be queued before its children. Label1 and
      // Label3 name Horizontal_Arrangement1 and Horizontal_Arrangement2 as containers, and those
      // are declared just before them.
      Values.writeValues(runtime.addComponentWithinRepl(formNameSymbol, horizontalArrangementClassNameRepl, horizontalArrangement1Symbol, arrangement1PropertiesReplThunk), $result);
    } else {
      addToComponents(formNameSymbol, horizontalArrangementClassName, horizontalArrangement1Symbol, arrangement1PropertiesThunk);
    }
    this.Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, labelClassNameRepl, label1Symbol, label1PropertiesReplThunk), $result);
    } else {
      addToComponents(horizontalArrangement1Symbol, labelClassName, label1Symbol, label1PropertiesThunk);
    }
    this.Label2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(formNameSymbol, labelClassNameRepl, label2Symbol, label2PropertiesReplThunk), $result);
    } else {
      addToComponents(formNameSymbol, labelClassName, label2Symbol, label2PropertiesThunk);
    }
    this.Horizontal_Arrangement2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(formNameSymbol, horizontalArrangementClassNameRepl, horizontalArrangement2Symbol, arrangement2PropertiesReplThunk), $result);
    } else {
      addToComponents(formNameSymbol, horizontalArrangementClassName, horizontalArrangement2Symbol, arrangement2PropertiesThunk);
    }
    this.Label3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement2Symbol, labelClassNameRepl, label3Symbol, label3PropertiesReplThunk), $result);
    } else {
      addToComponents(horizontalArrangement2Symbol, labelClassName, label3Symbol, label3PropertiesThunk);
    }
    this.Clock1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(formNameSymbol, clockClassNameRepl, clock1Symbol, clockPropertiesReplThunk), $result);
    } else {
      addToComponents(formNameSymbol, clockClassName, clock1Symbol, clockPropertiesThunk);
    }
    // Called last, after every component, handler and event has been applied or queued.
    runtime.initRuntime();
  }

  /**
   * Form properties, queued as a Promise outside the REPL.
   */
  static Object formProperties() throws Throwable {
    // Sets the same four form properties, in the same order, as the REPL branch of run; its result
    // is the value of the final TitleVisible setting.
    runtime.setAndCoerceProperty$Ex(formNameSymbol, appNameSymbol, "BETTING_TIPS_VIP", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(formNameSymbol, showStatusBarSymbol, Boolean.FALSE, booleanTypeSymbol);
    runtime.setAndCoerceProperty$Ex(formNameSymbol, titleSymbol, "Screen1", textTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(formNameSymbol, titleVisibleSymbol, Boolean.FALSE, booleanTypeSymbol);
  }

  /**
   * Handler for Clock1.Timer, bound under "Clock1$Timer": stops the clock and opens TodayTips.
   */
  public Object Clock1$Timer() throws Throwable {
    // Makes this form the runtime's current form before any property is set, so the symbol Clock1
    // resolves against this screen's components.
    runtime.setThisForm();
    // The timer is switched off before the screen change, so a second tick cannot open TodayTips
    // again while the switch is under way.
    runtime.setAndCoerceProperty$Ex(clock1Symbol, timerEnabledSymbol, Boolean.FALSE, booleanTypeSymbol);
    // The argument list holds one value, the screen name "TodayTips", and anyArgsPair supplies the
    // matching one-element type list the primitive call coerces it against.
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("TodayTips"), anyArgsPair, "open another screen");
  }

  /**
   * Component property thunks, each a REPL copy and its plain twin.
   */
  static Object arrangement1PropertiesRepl() throws Throwable {
    // Each REPL thunk applies exactly the same settings as its plain twin below; run picks the
    // REPL thunk for addComponentWithinRepl and the plain one for the queued descriptor.
    runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, backgroundColorSymbol, arrangementBackgroundColor, numberTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthSymbol, lengthFillParent, numberTypeSymbol);
  }

  static Object arrangement1Properties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, backgroundColorSymbol, arrangementBackgroundColor, numberTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthSymbol, lengthFillParent, numberTypeSymbol);
  }

  static Object label1PropertiesRepl() throws Throwable {
    // Label1 is the bold, 32-point title: white text on black, stretched to the arrangement width;
    // TextColor is set last, so its result is the thunk's value.
    runtime.setAndCoerceProperty$Ex(label1Symbol, backgroundColorSymbol, labelBackgroundColor, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, fontBoldSymbol, Boolean.TRUE, booleanTypeSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, fontSizeSymbol, fontSizeValue, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, widthSymbol, lengthFillParent, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, textPropertySymbol, "BETTING TIPS VIP", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, textAlignmentSymbol, textAlignmentValue, numberTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(label1Symbol, textColorSymbol, textColorValue, numberTypeSymbol);
  }

  static Object label1Properties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(label1Symbol, backgroundColorSymbol, labelBackgroundColor, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, fontBoldSymbol, Boolean.TRUE, booleanTypeSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, fontSizeSymbol, fontSizeValue, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, widthSymbol, lengthFillParent, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, textPropertySymbol, "BETTING TIPS VIP", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, textAlignmentSymbol, textAlignmentValue, numberTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(label1Symbol, textColorSymbol, textColorValue, numberTypeSymbol);
  }

  static Object label2PropertiesRepl() throws Throwable {
    // Label2 sets no colors, so it keeps the Label defaults, unlike Label1 and Label3.
    runtime.setAndCoerceProperty$Ex(label2Symbol, widthSymbol, lengthFillParent, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(label2Symbol, textPropertySymbol, "VIP betting tips", textTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(label2Symbol, textAlignmentSymbol, textAlignmentValue, numberTypeSymbol);
  }

  static Object label2Properties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(label2Symbol, widthSymbol, lengthFillParent, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(label2Symbol, textPropertySymbol, "VIP betting tips", textTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(label2Symbol, textAlignmentSymbol, textAlignmentValue, numberTypeSymbol);
  }

  static Object arrangement2PropertiesRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, backgroundColorSymbol, arrangementBackgroundColor, numberTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, widthSymbol, lengthFillParent, numberTypeSymbol);
  }

  static Object arrangement2Properties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, backgroundColorSymbol, arrangementBackgroundColor, numberTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, widthSymbol, lengthFillParent, numberTypeSymbol);
  }

  static Object label3PropertiesRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(label3Symbol, backgroundColorSymbol, labelBackgroundColor, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(label3Symbol, widthSymbol, lengthFillParent, numberTypeSymbol);
    // Label3 carries the "Loading..." text shown while the clock counts down to the TodayTips
    // switch.
    runtime.setAndCoerceProperty$Ex(label3Symbol, textPropertySymbol, "Loading...", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(label3Symbol, textAlignmentSymbol, textAlignmentValue, numberTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(label3Symbol, textColorSymbol, textColorValue, numberTypeSymbol);
  }

  static Object label3Properties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(label3Symbol, backgroundColorSymbol, labelBackgroundColor, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(label3Symbol, widthSymbol, lengthFillParent, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(label3Symbol, textPropertySymbol, "Loading...", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(label3Symbol, textAlignmentSymbol, textAlignmentValue, numberTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(label3Symbol, textColorSymbol, textColorValue, numberTypeSymbol);
  }

  static Object clockPropertiesRepl() throws Throwable {
    // Only TimerInterval is set, so Clock1 keeps its other defaults and starts timing with them.
    return runtime.setAndCoerceProperty$Ex(clock1Symbol, timerIntervalSymbol, timerIntervalValue, numberTypeSymbol);
  }

  static Object clockProperties() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(clock1Symbol, timerIntervalSymbol, timerIntervalValue, numberTypeSymbol);
  }

  // Form logging is a no-op.
  public void androidLogForm(Object message) {
  }

  public void addToFormEnvironment(Symbol name, Object object) {
    // The message is still formatted with ~A placeholders even though androidLogForm discards it.
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, form$Mnenvironment, object));
    form$Mnenvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    // Returns defaultValue when the environment has not been made yet or the symbol is unbound.
    // The one-argument overload passes FALSE, so a missing entry reads as FALSE rather than null.
    return form$Mnenvironment != null && form$Mnenvironment.isBound(name) ? form$Mnenvironment.get(name) : defaultValue;
  }

  public boolean isBoundInFormEnvironment(Symbol name) {
    // Requires run to have created form$Mnenvironment first, since unlike lookupInFormEnvironment
    // it does not check for null.
    return form$Mnenvironment.isBound(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, global$Mnvar$Mnenvironment, object));
    global$Mnvar$Mnenvironment.put(name, object);
  }

  public void addToEvents(Object componentName, Object eventName) {
    // Stores a (component . event) pair at the head of the list; $define walks this list without
    // reversing it, so events are registered newest first.
    events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), events$Mnto$Mnregister);
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    // Each descriptor is the list (container type name thunk), which $define reads back with car,
    // cadr, caddr and cadddr.
    components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), components$Mnto$Mncreate);
  }

  public void addToGlobalVars(Object var, Object valThunk) {
    // Each entry is (var thunk); $define reverses the list and calls each thunk to get the
    // variable's value.
    global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), global$Mnvars$Mnto$Mncreate);
  }

  public void addToFormDoAfterCreation(Object thunk) {
    // Entries are Promises or other forceable values; $define reverses the list and forces them in
    // the order they were queued.
    form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
  }

  public void sendError(Object error) {
    // A null error is passed through as a null string rather than being converted.
    RetValManager.sendError(error == null ? null : error.toString());
  }

  public void processException(Object ex) {
    try {
      // Calls getMessage on the exception through a Kawa named-part lookup, so any object exposing
      // that method works, not only Throwables.
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
      // The alert title is the error type for a YailRuntimeError and "Runtime Error" for anything
      // else; its single button is labelled "End Application".
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
          ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
          "End Application");
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public boolean dispatchEvent(Component componentObject, String componentName, String eventName, Object[] args) {
    // Delivered only from the object bound under componentName; an unbound name is unregistered.
    SimpleSymbol registeredObject = misc.string$To$Symbol(componentName);
    // Only a name bound in the form environment counts as registered. For example, "Clock1" is
    // bound in $define when the clock is created.
    if (isBoundInFormEnvironment(registeredObject)) {
      Object boundComponent = lookupInFormEnvironment(registeredObject);
      // Identity comparison: an event from a different object that happens to use the same name is
      // rejected with false.
      if (boundComponent == componentObject) {
        // For "Clock1" and "Timer" this resolves the symbol Clock1$Timer, which run bound to the
        // Clock1$Timer ModuleMethod.
        Object handler = lookupHandler(componentName, eventName);
        try {
          // Event arguments are turned into a Scheme list and applied to the handler; a Timer
          // event carries none, so the zero-argument handler fits.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          return true;
        } catch (Throwable e) {
          // A failing handler is logged, its stack trace printed and the error shown through
          // processException; the event then reports false to the dispatcher.
          androidLogForm(e.getMessage());
          e.printStackTrace();
          processException(e);
          return false;
        }
      }
      return false;
    }
    // An event whose component name is not bound is unregistered, so later events with that name
    // no longer reach this form.
    EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
    return false;
  }

  public Object lookupHandler(Object component_name, Object event_name) {
    // The full event name is built from string forms of both names, null passing through as null,
    // then turned into a symbol and looked up with a FALSE default.
    return lookupInFormEnvironment(
        misc.string$To$Symbol(
            EventDispatcher.makeFullEventName(
                component_name == null ? null : component_name.toString(),
                event_name != null ? event_name.toString() : null)));
  }

  @Override
  public void $define() {
    try {
      // Scheme must be the default language before run, because the body uses Scheme procedures
      // and list operations.
      Language.setDefaults(Scheme.getInstance());
      try {
        // A failure in run is reported to the user but does not stop $define, which goes on to
        // drain whatever the queues hold.
        run();
      } catch (Exception runtimeError) {
        androidLogForm(runtimeError.getMessage());
        processException(runtimeError);
      }
      Screen1 = this;
      // The form is bound under its own name, so components whose container is "Screen1" can be
      // created in the loop below.
      addToFormEnvironment(formNameSymbol, this);
      LList events = this.events$Mnto$Mnregister;
      Pair eventPair;
      // Each event is registered with this form as the delegate, using the string forms of the
      // pair's car and cdr.
      for (Object rest = events; rest != LList.Empty; rest = eventPair.getCdr()) {
        try {
          eventPair = (Pair) rest;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "arg0", -2, rest);
        }
        Object eventToRegister = eventPair.getCar();
        Object componentName = lists.car.apply1(eventToRegister);
        String componentNameString = componentName == null ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(eventToRegister);
        EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
      }
      try {
        // Added after all other globals are queued, so after the reverse below *the-null-value* is
        // created last; its thunk returns null.
        addToGlobalVars(nullValueSymbol, nullValueThunk);
        LList varValPairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
        Pair varPair;
        for (Object rest = varValPairs; rest != LList.Empty; rest = varPair.getCdr()) {
          try {
            varPair = (Pair) rest;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, rest);
          }
          Object varVal = varPair.getCar();
          Object var = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          Symbol varSymbol;
          try {
            varSymbol = (Symbol) var;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "add-to-global-var-environment", 0, var);
          }
          // The value thunk is called now and its result is stored under the variable's symbol in
          // the global environment.
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
        }
        Pair thunkPair;
        for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = thunkPair.getCdr()) {
          try {
            thunkPair = (Pair) rest;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, rest);
          }
          // Runs queued form work such as the form-properties Promise. This happens before any
          // component exists, so these thunks can only touch the form itself.
          misc.force(thunkPair.getCar());
        }
        // Create every component, then set their properties, then initialize them.
        LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);
        Pair createPair;
        for (Object rest = componentDescriptors; rest != LList.Empty; rest = createPair.getCdr()) {
          try {
            createPair = (Pair) rest;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, rest);
          }
          Object componentInfo = createPair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol) containerName;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "lookup-in-form-environment", 0, containerName);
          }
          // The container must already be bound. After the reverse the order is
          // Horizontal_Arrangement1, Label1, Label2, Horizontal_Arrangement2, Label3, Clock1, so
          // each arrangement is created before the label it holds.
          Object componentContainer = lookupInFormEnvironment(containerSymbol);
          // Builds the component from its class-name string, passing the container to the
          // constructor.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // Sets the instance field of the same name, such as Label1, so the typed Java fields
          // refer to the created components.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol) componentName;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "add-to-form-environment", 0, componentName);
          }
          addToFormEnvironment(componentSymbol, componentObject);
        }
        Pair initPair;
        for (Object rest = componentDescriptors; rest != LList.Empty; rest = initPair.getCdr()) {
          try {
            initPair = (Pair) rest;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, rest);
          }
          Object componentInfo = initPair.getCar();
          lists.caddr.apply1(componentInfo);
          Object initThunk = lists.cadddr.apply1(componentInfo);
          // A descriptor whose thunk is FALSE gets no property settings; every thunk queued in run
          // is a ModuleMethod.
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        Pair callPair;
        for (Object rest = componentDescriptors; rest != LList.Empty; rest = callPair.getCdr()) {
          try {
            callPair = (Pair) rest;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, rest);
          }
          Object componentInfo = callPair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          // Initialization comes only after every component exists and has its properties, so no
          // component is initialized before its siblings are ready.
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
      } catch (YailRuntimeError yailRuntimeError) {
        // Only YailRuntimeError is reported to the user here; any other throwable is rethrown
        // unchecked by the outer handler.
        processException(yailRuntimeError);
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Value thunk for *the-null-value*.
   */
  static Object nullValue() {
    // Every lookup of *the-null-value* in the global environment therefore yields null.
    return null;
  }

  public Screen1() {
    // The instance is registered with Kawa's module registry before its procedure handles are
    // built.
    ModuleInfo.register(this);
    Screen1$frame frame = new Screen1$frame();
    // The frame keeps a reference to this instance so the handles created below can call back into
    // its instance methods.
    frame.$main = this;

    // The last argument packs arity as maximum args times 4096 plus minimum args: 4097 means
    // exactly one argument, 8194 exactly two, 8193 one or two (matching the two
    // lookupInFormEnvironment overloads) and 16388 exactly four.
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, androidLogFormSymbol, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, addToFormEnvironmentSymbol, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, lookupInFormEnvironmentSymbol, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, isBoundInFormEnvironmentSymbol, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, addToGlobalVarEnvironmentSymbol, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, addToEventsSymbol, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, addToComponentsSymbol, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, addToGlobalVarsSymbol, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, addToFormDoAfterCreationSymbol, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 11, sendErrorSymbol, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 13, dispatchEventSymbol, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 14, lookupHandlerSymbol, 8194);
    // Name-less handles with arity 0 serve as thunks; run and $define pass them as values and
    // invoke them with no arguments.
    nullValueThunk = new ModuleMethod(frame, 15, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime2905908262572628841.scm:552");
    this.$define = new ModuleMethod(frame, 16, "$define", 0);
    formPropertiesThunk = new ModuleMethod(frame, 17, null, 0);
    arrangement1PropertiesReplThunk = new ModuleMethod(frame, 18, null, 0);
    arrangement1PropertiesThunk = new ModuleMethod(frame, 19, null, 0);
    label1PropertiesReplThunk = new ModuleMethod(frame, 20, null, 0);
    label1PropertiesThunk = new ModuleMethod(frame, 21, null, 0);
    label2PropertiesReplThunk = new ModuleMethod(frame, 22, null, 0);
    label2PropertiesThunk = new ModuleMethod(frame, 23, null, 0);
    arrangement2PropertiesReplThunk = new ModuleMethod(frame, 24, null, 0);
    arrangement2PropertiesThunk = new ModuleMethod(frame, 25, null, 0);
    label3PropertiesReplThunk = new ModuleMethod(frame, 26, null, 0);
    label3PropertiesThunk = new ModuleMethod(frame, 27, null, 0);
    clockPropertiesReplThunk = new ModuleMethod(frame, 28, null, 0);
    clockPropertiesThunk = new ModuleMethod(frame, 29, null, 0);
    // Bound by run under the symbol Clock1$Timer, which is how dispatchEvent reaches
    // Clock1$Timer().
    this.Clock1$Timer = new ModuleMethod(frame, 30, clock1TimerSymbol, 0);
  }

  public Object lookupInFormEnvironment(Symbol symbol) {
    // FALSE is the default, so callers see FALSE and never null for an unbound name.
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  @Override public void run() {
    CallContext $ctx = CallContext.getInstance();
    Consumer $result = $ctx.consumer;
    // Output of the form body is sent to a discarding consumer; the saved consumer is handed to
    // the cleanup step afterwards.
    $ctx.consumer = VoidConsumer.instance;
    Throwable $ex;
    try {
      run($ctx);
      $ex = null;
    } catch (Throwable ex) {
      $ex = ex;
    }
    // Any throwable from the body is passed with the saved consumer to ModuleBody.runCleanup
    // instead of being thrown from here.
    ModuleBody.runCleanup($ctx, $ex, $result);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T lets checked throwables leave without a throws clause. The
    // RuntimeException return type lets callers write throw sneakyThrow(...), so the compiler sees
    // the branch end.
    throw (T) thrown;
  }

}
