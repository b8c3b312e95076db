/*
 * Routes Scheme calls on the form's ModuleMethod objects to the matching OldTips method, keyed by
 * each method's selector number. A matchN method first checks the argument count and types and
 * stores the arguments in the CallContext; the matching applyN method then performs the call. Both
 * switch on the same selectors, which must match those assigned in the OldTips constructor, and
 * any selector not handled here falls through to ModuleBody.
 */
package com.elvetro.BETTING_TIPSVI;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Dispatches calls of the form's module methods to OldTips.
 */
public class OldTipsFrame extends ModuleBody {
  /**
   * Back-reference set by the OldTips constructor right after it creates the frame; every
   * instance-method case calls through it.
   */
  OldTips form;

  /**
   * One-argument selectors: 1 log, 3 lookup with default FALSE, 5 bound check, 10 deferred thunk,
   * 11 send error, 12 process exception. An accepted call stores the argument and method, sets pc
   * to 1 and returns 0; selectors 3 and 5 reject a non-Symbol argument with a nonzero code.
   */
  @Override
  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
    switch (proc.selector) {
      case 1:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 3:
        if (arg1 instanceof Symbol) {
          ctx.value1 = arg1;
          ctx.proc = proc;
          ctx.pc = 1;
          return 0;
        }
        return -786431;
      case 5:
        if (arg1 instanceof Symbol) {
          ctx.value1 = arg1;
          ctx.proc = proc;
          ctx.pc = 1;
          return 0;
        }
        return -786431;
      case 10:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 11:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 12:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
    }
    return super.match1(proc, arg1, ctx);
  }

  /**
   * Casts where needed and calls the form. Methods with no value return Values.empty, and the
   * bound check is boxed as Boolean.TRUE or Boolean.FALSE.
   */
  @Override
  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    Object result;
    Symbol symbol;

    switch (method.selector) {
      case 1:
        form.androidLogForm(arg1);
        result = Values.empty;
        break;
      case 3:
        try {
          symbol = (Symbol) arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
        }
        result = form.lookupInFormEnvironment(symbol);
        break;
      case 5:
        try {
          symbol = (Symbol) arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
        }
        result = form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
        break;
      case 10:
        form.addToFormDoAfterCreation(arg1);
        result = Values.empty;
        break;
      case 11:
        form.sendError(arg1);
        result = Values.empty;
        break;
      case 12:
        form.processException(arg1);
        result = Values.empty;
        break;
      default:
        result = super.apply1(method, arg1);
    }
    return result;
  }

  /**
   * Two-argument selectors: 2, 3 and 6 require a Symbol first argument, while 7, 9 and 14 accept
   * any pair. Selector 3 appears here as well as in match1 because the form environment lookup
   * also takes an explicit default.
   */
  @Override
  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
    switch (proc.selector) {
      case 2:
        if (!(arg1 instanceof Symbol)) {
          return -786431;
        }
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      case 3:
        if (!(arg1 instanceof Symbol)) {
          return -786431;
        }
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      case 6:
        if (!(arg1 instanceof Symbol)) {
          return -786431;
        }
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      case 7:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      case 9:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      case 14:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
    }
    return super.match2(proc, arg1, arg2, ctx);
  }

  /**
   * Example: a two-argument lookup with Label1 and FALSE passes match2 for selector 3 and reaches
   * lookupInFormEnvironment(symbol, arg2), returning the bound Label1 component or FALSE.
   */
  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    Symbol symbol;
    Object result;

    switch (method.selector) {
      case 2:
        try {
          symbol = (Symbol) arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-form-environment", 1, arg1);
        }
        form.addToFormEnvironment(symbol, arg2);
        result = Values.empty;
        break;
      case 3:
        try {
          symbol = (Symbol) arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
        }
        result = form.lookupInFormEnvironment(symbol, arg2);
        break;
      case 6:
        try {
          symbol = (Symbol) arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
        }
        form.addToGlobalVarEnvironment(symbol, arg2);
        result = Values.empty;
        break;
      case 7:
        form.addToEvents(arg1, arg2);
        result = Values.empty;
        break;
      case 9:
        form.addToGlobalVars(arg1, arg2);
        result = Values.empty;
        break;
      case 14:
        result = form.lookupHandler(arg1, arg2);
        break;
      default:
        result = super.apply2(method, arg1, arg2);
    }
    return result;
  }

  /**
   * Four-argument selectors: 8 queues a component descriptor without checks; 13 checks each
   * dispatchEvent argument in order and returns a different nonzero code for the first one of the
   * wrong type.
   */
  @Override
  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
    switch (proc.selector) {
      case 8:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.value3 = arg3;
        ctx.value4 = arg4;
        ctx.proc = proc;
        ctx.pc = 4;
        return 0;
      case 13:
        if (!(arg1 instanceof Component)) {
          return -786431;
        }
        ctx.value1 = arg1;
        if (!(arg2 instanceof String)) {
          return -786430;
        }
        ctx.value2 = arg2;
        if (!(arg3 instanceof String)) {
          return -786429;
        }
        ctx.value3 = arg3;
        if (!(arg4 instanceof Object[])) {
          return -786428;
        }
        ctx.value4 = arg4;
        ctx.proc = proc;
        ctx.pc = 4;
        return 0;
    }
    return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
  }

  /**
   * The boolean from dispatchEvent is boxed as Boolean.TRUE or Boolean.FALSE for the Scheme
   * caller.
   */
  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    Object result;

    switch (method.selector) {
      case 8:
        form.addToComponents(arg1, arg2, arg3, arg4);
        result = Values.empty;
        break;
      case 13:
        Component component;
        try {
          component = (Component) arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 1, arg1);
        }
        String componentName;
        try {
          componentName = (String) arg2;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 2, arg2);
        }
        String eventName;
        try {
          eventName = (String) arg3;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 3, arg3);
        }
        Object[] args;
        try {
          args = (Object[]) arg4;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 4, arg4);
        }
        result = form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
        break;
      default:
        result = super.apply4(method, arg1, arg2, arg3, arg4);
    }
    return result;
  }

  /**
   * Zero-argument selectors 15 through 26 cover the null-value thunk, $define, the form
   * properties, Initialize and the component property thunks; none of them has arguments to check.
   */
  @Override
  public int match0(ModuleMethod proc, CallContext ctx) {
    switch (proc.selector) {
      case 15:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 16:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 17:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 18:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 19:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 20:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 21:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 22:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 23:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 24:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 25:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 26:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
    }
    return super.match0(proc, ctx);
  }

  /**
   * Odd selectors 19 to 25 are the REPL property thunks and even 20 to 26 their queued twins.
   * Selectors 15, 17 and 19 to 26 call static methods, while 16 and 18 go through form.
   */
  @Override
  public Object apply0(ModuleMethod method) throws Throwable {
    Object result;
    switch (method.selector) {
      case 15:
        result = OldTips.nullValue();
        break;
      case 16:
        form.$define();
        result = Values.empty;
        break;
      case 17:
        result = OldTips.formProperties();
        break;
      case 18:
        result = form.OldTips$Initialize();
        break;
      case 19:
        result = OldTips.arrangementPropertiesRepl();
        break;
      case 20:
        result = OldTips.arrangementProperties();
        break;
      case 21:
        result = OldTips.labelPropertiesRepl();
        break;
      case 22:
        result = OldTips.labelProperties();
        break;
      case 23:
        result = OldTips.webViewerPropertiesRepl();
        break;
      case 24:
        result = OldTips.webViewerProperties();
        break;
      case 25:
        result = OldTips.adMobPropertiesRepl();
        break;
      case 26:
        result = OldTips.adMobProperties();
        break;
      default:
        result = super.apply0(method);
    }
    return result;
  }
}
