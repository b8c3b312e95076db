/*
 * Builds a screen with a black header label inside a full-width arrangement, a web viewer and an
 * interstitial ad component, and on its Initialize event loads the ad and sends the web viewer to
 * a fixed page. The constructor creates procedure handles for the methods and thunks. $define then
 * calls run, which starts the runtime module and, when the runtime reports a REPL, applies each
 * property and component at once; otherwise it queues them on the form's lists. $define drains
 * those queues in declaration order: it binds the form, registers the queued events, binds the
 * globals, forces the form-property promise, creates and binds every component, runs each property
 * thunk, then calls each component's initialize. Components and handlers are shared through the
 * form environment, keyed by symbol, which dispatchEvent consults to route each event to its
 * handler.
 */
package com.elvetro.BETTING_TIPSVI;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ThunkableAdMobInterstitial;
import com.google.appinventor.components.runtime.WebViewer;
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
 * The TodayTips form: a header, today's tips in a WebViewer and an interstitial ad. Built like
 * OldTips; its frame is TodayTips$frame.
 */
@SuppressWarnings("unchecked")
public class TodayTips extends Form implements Runnable {
  /**
   * Null while run builds the form; $define points it at this instance right after run returns,
   * before any component exists.
   */
  public static TodayTips TodayTips;

  /**
   * These are static and shared by every instance: the constructor reassigns them, and run and
   * $define read them, so a form must be constructed before either runs.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod adMobPropertiesThunk = null;
  static ModuleMethod formPropertiesThunk = null;
  static ModuleMethod arrangementPropertiesReplThunk = null;
  static ModuleMethod arrangementPropertiesThunk = null;
  static ModuleMethod labelPropertiesReplThunk = null;
  static ModuleMethod labelPropertiesThunk = null;
  static ModuleMethod webViewerPropertiesReplThunk = null;
  static ModuleMethod webViewerPropertiesThunk = null;
  static ModuleMethod adMobPropertiesReplThunk = null;

  /**
   * The component symbols here must match the component field names below, since $define sets and
   * reads those fields by symbol name.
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
  static final FString adMobInterstitialClassName;
  static final SimpleSymbol testModeSymbol;
  static final SimpleSymbol adUnitIdSymbol;
  static final FString adMobInterstitialClassNameRepl;
  static final FString webViewerClassName;
  static final SimpleSymbol zoomDisplaySymbol;
  static final FString webViewerClassNameRepl;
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
  /**
   * Used as the Width of both the arrangement and the label.
   */
  static final IntNum lengthFillParent;
  static final SimpleSymbol widthSymbol;
  static final SimpleSymbol numberTypeSymbol;
  static final IntNum arrangementBackgroundColor;
  static final SimpleSymbol backgroundColorSymbol;
  static final SimpleSymbol horizontalArrangement1Symbol;
  static final FString horizontalArrangementClassNameRepl;
  static final SimpleSymbol initializeSymbol;
  static final SimpleSymbol todayTipsInitializeSymbol;
  static final SimpleSymbol textTypeSymbol;
  static final PairWithPosition textArgsPair;
  static final SimpleSymbol goToUrlSymbol;
  static final SimpleSymbol webViewer1Symbol;
  static final SimpleSymbol loadAdSymbol;
  static final SimpleSymbol adMobInterstitial1Symbol;
  static final SimpleSymbol titleVisibleSymbol;
  static final SimpleSymbol titleSymbol;
  static final SimpleSymbol booleanTypeSymbol;
  static final SimpleSymbol showStatusBarSymbol;
  static final SimpleSymbol appNameSymbol;
  static final SimpleSymbol nullValueSymbol;
  static final SimpleSymbol getMessageSymbol;
  static final SimpleSymbol formNameSymbol;

  public Boolean $Stdebug$Mnform$St;
  /**
   * Component fields stay null until the creation pass in $define fills each one by its symbol
   * name; renaming a field without its symbol breaks both that set and the later read for
   * initialize.
   */
  public ThunkableAdMobInterstitial AdMob_Interstitial1;
  public HorizontalArrangement Horizontal_Arrangement1;
  public Label Label1;
  public WebViewer Web_Viewer1;
  /**
   * Work queues filled by run outside the REPL; each add method prepends, so entries are held
   * newest first and $define reverses most of them before use.
   */
  public LList components$Mnto$Mncreate;
  public LList events$Mnto$Mnregister;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps the form, component and handler symbols to their objects; run creates it, and it must
   * exist before any add or isBound call.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Holds global variable values and is filled by $define from the queued thunks.
   */
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Procedure handles to this form's methods; their selectors are the ones TodayTips$frame
   * switches on.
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
  public final ModuleMethod TodayTips$Initialize;

  static {
    try {
      // readResolve returns the interned symbol for each name, so these constants are the same
      // objects that other code uses for the same names.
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
      adMobInterstitialClassName = new FString("com.google.appinventor.components.runtime.ThunkableAdMobInterstitial");
      testModeSymbol = (SimpleSymbol) new SimpleSymbol("TestMode").readResolve();
      adUnitIdSymbol = (SimpleSymbol) new SimpleSymbol("AdUnitID").readResolve();
      adMobInterstitialClassNameRepl = new FString("com.google.appinventor.components.runtime.ThunkableAdMobInterstitial");
      webViewerClassName = new FString("com.google.appinventor.components.runtime.WebViewer");
      zoomDisplaySymbol = (SimpleSymbol) new SimpleSymbol("ZoomDisplay").readResolve();
      webViewerClassNameRepl = new FString("com.google.appinventor.components.runtime.WebViewer");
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
      lengthFillParent = IntNum.make(-2);
      widthSymbol = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      numberTypeSymbol = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      // Unsigned 0xFF000000 (opaque black)
      arrangementBackgroundColor = IntNum.make(new int[] {-16777216, 0});
      backgroundColorSymbol = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
      horizontalArrangement1Symbol = (SimpleSymbol) new SimpleSymbol("Horizontal_Arrangement1").readResolve();
      horizontalArrangementClassNameRepl = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      initializeSymbol = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      todayTipsInitializeSymbol = (SimpleSymbol) new SimpleSymbol("TodayTips$Initialize").readResolve();
      textTypeSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      // The type of GoToUrl's one argument.
      textArgsPair = PairWithPosition.make(textTypeSymbol, LList.Empty, "TodayTips.yail", 69823);
      goToUrlSymbol = (SimpleSymbol) new SimpleSymbol("GoToUrl").readResolve();
      webViewer1Symbol = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
      loadAdSymbol = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
      adMobInterstitial1Symbol = (SimpleSymbol) new SimpleSymbol("AdMob_Interstitial1").readResolve();
      titleVisibleSymbol = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      titleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      booleanTypeSymbol = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      showStatusBarSymbol = (SimpleSymbol) new SimpleSymbol("ShowStatusBar").readResolve();
      appNameSymbol = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      nullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      formNameSymbol = (SimpleSymbol) new SimpleSymbol("TodayTips").readResolve();
    } catch (Throwable throwable) {
      // Checked throwables from the initializer escape as unchecked through sneakyThrow.
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Body of the form module: in the REPL each part is applied at once, otherwise it is queued for
   * $define().
   */
  public final void run(CallContext $ctx) throws Throwable {
    // Kept so that REPL-mode property and component results can be written to the caller's
    // consumer.
    Consumer $result = $ctx.consumer;
    // The runtime module's body must run before the REPL checks below read its global flag.
    Object runtimeModule = require.find("com.google.youngandroid.runtime");
    java.lang.Runnable runnable;
    try {
      runnable = (java.lang.Runnable) runtimeModule;
    } catch (ClassCastException classCastException) {
      throw new WrongType(classCastException, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runnable.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // Both environments are named from the form symbol; the global one becomes
    // TodayTips-global-vars.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(formNameSymbol));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(formNameSymbol), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    TodayTips = null;
    this.form$Mnname$Mnsymbol = formNameSymbol;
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
    // In the REPL the four form properties are set at once and the last result is written out;
    // otherwise the same settings are wrapped in a Promise that $define forces after the globals
    // are bound.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(formNameSymbol, appNameSymbol, "BETTING_TIPS_VIP", textTypeSymbol);
      runtime.setAndCoerceProperty$Ex(formNameSymbol, showStatusBarSymbol, Boolean.FALSE, booleanTypeSymbol);
      runtime.setAndCoerceProperty$Ex(formNameSymbol, titleSymbol, "TodayTips", textTypeSymbol);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(formNameSymbol, titleVisibleSymbol, Boolean.FALSE, booleanTypeSymbol), $result);
    } else {
      addToFormDoAfterCreation(new Promise(formPropertiesThunk));
    }
    // The Initialize handler is bound under TodayTips$Initialize, either in the runtime's current
    // form environment (REPL) or in this form's own environment.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(todayTipsInitializeSymbol, TodayTips$Initialize);
    } else {
      addToFormEnvironment(todayTipsInitializeSymbol, TodayTips$Initialize);
    }
    // In the REPL the event is registered with the dispatcher directly; otherwise the pair
    // (TodayTips . Initialize) is queued and registered later in $define.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "TodayTips", "Initialize");
    } else {
      addToEvents(formNameSymbol, initializeSymbol);
    }
    // Declaration order matters: the arrangement is queued before Label1, whose container it is,
    // so after reversal the arrangement is created and bound before the label looks it up.
    this.Horizontal_Arrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(formNameSymbol, horizontalArrangementClassNameRepl, horizontalArrangement1Symbol, arrangementPropertiesReplThunk), $result);
    } else {
      addToComponents(formNameSymbol, horizontalArrangementClassName, horizontalArrangement1Symbol, arrangementPropertiesThunk);
    }
    this.Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, labelClassNameRepl, label1Symbol, labelPropertiesReplThunk), $result);
    } else {
      addToComponents(horizontalArrangement1Symbol, labelClassName, label1Symbol, labelPropertiesThunk);
    }
    this.Web_Viewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(formNameSymbol, webViewerClassNameRepl, webViewer1Symbol, webViewerPropertiesReplThunk), $result);
    } else {
      addToComponents(formNameSymbol, webViewerClassName, webViewer1Symbol, webViewerPropertiesThunk);
    }
    this.AdMob_Interstitial1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(formNameSymbol, adMobInterstitialClassNameRepl, adMobInterstitial1Symbol, adMobPropertiesReplThunk), $result);
    } else {
      addToComponents(formNameSymbol, adMobInterstitialClassName, adMobInterstitial1Symbol, adMobPropertiesThunk);
    }
    runtime.initRuntime();
  }

  /**
   * Form properties, queued as a Promise outside the REPL.
   */
  static Object formProperties() throws Throwable {
    // Properties are applied in order, and the TitleVisible result becomes the value of the forced
    // promise.
    runtime.setAndCoerceProperty$Ex(formNameSymbol, appNameSymbol, "BETTING_TIPS_VIP", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(formNameSymbol, showStatusBarSymbol, Boolean.FALSE, booleanTypeSymbol);
    runtime.setAndCoerceProperty$Ex(formNameSymbol, titleSymbol, "TodayTips", textTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(formNameSymbol, titleVisibleSymbol, Boolean.FALSE, booleanTypeSymbol);
  }

  /**
   * Handler for TodayTips.Initialize, bound under "TodayTips$Initialize": loads the interstitial,
   * then today's tips.
   */
  public Object TodayTips$Initialize() throws Throwable {
    runtime.setThisForm();
    // LoadAd takes no arguments, so its argument and type lists are both empty; GoToUrl passes one
    // text argument, whose type comes from textArgsPair.
    runtime.callComponentMethod(adMobInterstitial1Symbol, loadAdSymbol, LList.Empty, LList.Empty);
    return runtime.callComponentMethod(webViewer1Symbol, goToUrlSymbol, LList.list1("https://blog.example/"), textArgsPair);
  }

  /**
   * Component property thunks, each a REPL copy and its plain twin.
   */
  static Object arrangementPropertiesRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, backgroundColorSymbol, arrangementBackgroundColor, numberTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthSymbol, lengthFillParent, numberTypeSymbol);
  }

  static Object arrangementProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, backgroundColorSymbol, arrangementBackgroundColor, numberTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthSymbol, lengthFillParent, numberTypeSymbol);
  }

  /**
   * Label1 gets seven settings: black background, bold text, font size 32, full width, the text
   * Today Tips, alignment value 1 and white text color; the last call's result is the thunk's
   * value.
   */
  static Object labelPropertiesRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(label1Symbol, backgroundColorSymbol, labelBackgroundColor, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, fontBoldSymbol, Boolean.TRUE, booleanTypeSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, fontSizeSymbol, fontSizeValue, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, widthSymbol, lengthFillParent, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, textPropertySymbol, "Today Tips", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, textAlignmentSymbol, textAlignmentValue, numberTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(label1Symbol, textColorSymbol, textColorValue, numberTypeSymbol);
  }

  static Object labelProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(label1Symbol, backgroundColorSymbol, labelBackgroundColor, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, fontBoldSymbol, Boolean.TRUE, booleanTypeSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, fontSizeSymbol, fontSizeValue, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, widthSymbol, lengthFillParent, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, textPropertySymbol, "Today Tips", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, textAlignmentSymbol, textAlignmentValue, numberTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(label1Symbol, textColorSymbol, textColorValue, numberTypeSymbol);
  }

  static Object webViewerPropertiesRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(webViewer1Symbol, zoomDisplaySymbol, Boolean.FALSE, booleanTypeSymbol);
  }

  static Object webViewerProperties() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(webViewer1Symbol, zoomDisplaySymbol, Boolean.FALSE, booleanTypeSymbol);
  }

  /**
   * Both twins set the same AdUnitID and turn TestMode off.
   */
  static Object adMobPropertiesRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(adMobInterstitial1Symbol, adUnitIdSymbol, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", textTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(adMobInterstitial1Symbol, testModeSymbol, Boolean.FALSE, booleanTypeSymbol);
  }

  static Object adMobProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(adMobInterstitial1Symbol, adUnitIdSymbol, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", textTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(adMobInterstitial1Symbol, testModeSymbol, Boolean.FALSE, booleanTypeSymbol);
  }

  // Form logging is a no-op.
  public void androidLogForm(Object message) {
  }

  public void addToFormEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, form$Mnenvironment, object));
    // put replaces any earlier binding, so if two components share a name, only the last object
    // stays bound.
    form$Mnenvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    // Returns defaultValue when the environment is still null or the name is unbound, so a caller
    // that passes FALSE cannot tell a missing name from a bound FALSE.
    return form$Mnenvironment != null && form$Mnenvironment.isBound(name) ? form$Mnenvironment.get(name) : defaultValue;
  }

  public boolean isBoundInFormEnvironment(Symbol name) {
    // Unlike the lookup, this reads the environment without a null check, so run must have created
    // it first.
    return form$Mnenvironment.isBound(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, global$Mnvar$Mnenvironment, object));
    global$Mnvar$Mnenvironment.put(name, object);
  }

  public void addToEvents(Object componentName, Object eventName) {
    // Each event is stored as a pair (component . event) at the head of the list.
    events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), events$Mnto$Mnregister);
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    // Each descriptor is the list (container type name thunk); $define reads it back with car,
    // cadr, caddr and cadddr.
    components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), components$Mnto$Mncreate);
  }

  public void addToGlobalVars(Object var, Object valThunk) {
    // Each entry is (variable thunk); the thunk is applied later in $define to get the value.
    global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), global$Mnvars$Mnto$Mncreate);
  }

  public void addToFormDoAfterCreation(Object thunk) {
    // The thunks here are Promises, which $define forces in the order they were added.
    form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
  }

  public void sendError(Object error) {
    // A null error is passed on as null rather than converted to a string.
    RetValManager.sendError(error == null ? null : error.toString());
  }

  public void processException(Object ex) {
    try {
      // The message comes from calling the exception's getMessage through Kawa's named-part
      // lookup; a YailRuntimeError supplies its own error type, and any other throwable is titled
      // Runtime Error.
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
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
    if (isBoundInFormEnvironment(registeredObject)) {
      // The check is by identity: the event is handled only if the bound object is the very
      // component that fired it; a different object under the same name returns false without
      // unregistering.
      Object boundComponent = lookupInFormEnvironment(registeredObject);
      if (boundComponent == componentObject) {
        Object handler = lookupHandler(componentName, eventName);
        try {
          // Arguments go to the handler as a Scheme list built from the whole array; a throw,
          // including one from applying the FALSE that lookup returns when no handler is bound, is
          // logged and reported through processException, and the event returns false.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          return true;
        } catch (Throwable e) {
          androidLogForm(e.getMessage());
          e.printStackTrace();
          processException(e);
          return false;
        }
      }
      return false;
    }
    // A component name that is not bound has its delegation removed, so the dispatcher stops
    // sending that event.
    EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
    return false;
  }

  public Object lookupHandler(Object component_name, Object event_name) {
    // The handler is found under the full event name built from both names; the Initialize handler
    // is bound in run under TodayTips$Initialize. A null name is passed on as null.
    return lookupInFormEnvironment(
        misc.string$To$Symbol(
            EventDispatcher.makeFullEventName(
                component_name == null ? null : component_name.toString(),
                event_name != null ? event_name.toString() : null)));
  }

  @Override
  public void $define() {
    try {
      // Scheme defaults are set before run, so the module body evaluates with Scheme as its
      // language.
      Language.setDefaults(Scheme.getInstance());
      try {
        // An Exception from run is reported but not rethrown, so binding and component creation
        // still go ahead with whatever run had queued.
        run();
      } catch (Exception runtimeError) {
        androidLogForm(runtimeError.getMessage());
        processException(runtimeError);
      }
      TodayTips = this;
      // The form binds itself under its own name first, so components whose container is TodayTips
      // find it by lookup.
      addToFormEnvironment(formNameSymbol, this);
      LList events = this.events$Mnto$Mnregister;
      Pair eventPair;
      // This list is walked as stored, newest first, unlike the reversed queues below.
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
        // *the-null-value* is prepended here, so after reversal it is bound after any globals
        // queued earlier; its thunk yields null.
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
          // Each value thunk is applied once and its result stored; a variable name that is not a
          // Symbol raises WrongType.
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
        }
        Pair thunkPair;
        // Forcing the Promise queued by run applies the form properties before any component
        // exists.
        for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = thunkPair.getCdr()) {
          try {
            thunkPair = (Pair) rest;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, rest);
          }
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
          // Example: Label1's descriptor (Horizontal_Arrangement1, Label class name, Label1,
          // thunk) looks up the arrangement, constructs the Label with it as container, stores it
          // in the Label1 field and binds Label1 in the environment.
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
          // An unbound container makes the lookup return FALSE, which then becomes the constructor
          // argument, so containers must be declared before their children.
          Object componentContainer = lookupInFormEnvironment(containerSymbol);
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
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
        // Every component exists before any property thunk runs, so a thunk may touch any
        // component.
        for (Object rest = componentDescriptors; rest != LList.Empty; rest = initPair.getCdr()) {
          try {
            initPair = (Pair) rest;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, rest);
          }
          Object componentInfo = initPair.getCar();
          lists.caddr.apply1(componentInfo);
          Object initThunk = lists.cadddr.apply1(componentInfo);
          // A descriptor whose thunk is FALSE is still created but gets no property settings.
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
          // Each component is read back from the field set during creation and handed to
          // callInitialize, after every property pass has finished.
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
      } catch (YailRuntimeError yailRuntimeError) {
        // A YailRuntimeError in these passes is shown through processException; any other
        // throwable reaches the outer catch and is rethrown unchecked.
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
    // Gives the global *the-null-value* the Java value null.
    return null;
  }

  public TodayTips() {
    // Registers the module, then gives a new frame this form as its $main; every ModuleMethod
    // below is built on that frame with its own selector.
    ModuleInfo.register(this);
    TodayTips$frame frame = new TodayTips$frame();
    frame.$main = this;

    // The last argument packs the arity as the minimum plus the maximum times 4096. So 4097 means
    // exactly one argument, 8194 exactly two and 16388 exactly four, while 8193 (1 + 2*4096) lets
    // lookup-in-form-environment take one or two, matching its two Java overloads.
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
    // The anonymous thunks take no arguments and are stored in the static fields that run and
    // $define read.
    nullValueThunk = new ModuleMethod(frame, 15, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime2905908262572628841.scm:552");
    this.$define = new ModuleMethod(frame, 16, "$define", 0);
    formPropertiesThunk = new ModuleMethod(frame, 17, null, 0);
    this.TodayTips$Initialize = new ModuleMethod(frame, 18, todayTipsInitializeSymbol, 0);
    arrangementPropertiesReplThunk = new ModuleMethod(frame, 19, null, 0);
    arrangementPropertiesThunk = new ModuleMethod(frame, 20, null, 0);
    labelPropertiesReplThunk = new ModuleMethod(frame, 21, null, 0);
    labelPropertiesThunk = new ModuleMethod(frame, 22, null, 0);
    webViewerPropertiesReplThunk = new ModuleMethod(frame, 23, null, 0);
    webViewerPropertiesThunk = new ModuleMethod(frame, 24, null, 0);
    adMobPropertiesReplThunk = new ModuleMethod(frame, 25, null, 0);
    adMobPropertiesThunk = new ModuleMethod(frame, 26, null, 0);
  }

  public Object lookupInFormEnvironment(Symbol symbol) {
    // The one-argument lookup defaults to FALSE, the value that dispatchEvent and the container
    // lookup in component creation rely on.
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  @Override public void run() {
    // The current consumer is saved and replaced with VoidConsumer while the body runs, so values
    // the body writes are discarded on this path; the saved consumer and any throwable then go to
    // ModuleBody.runCleanup.
    CallContext $ctx = CallContext.getInstance();
    Consumer $result = $ctx.consumer;
    $ctx.consumer = VoidConsumer.instance;
    Throwable $ex;
    try {
      run($ctx);
      $ex = null;
    } catch (Throwable ex) {
      $ex = ex;
    }
    ModuleBody.runCleanup($ctx, $ex, $result);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
    // sees every path end.
    throw (T) thrown;
  }

}
