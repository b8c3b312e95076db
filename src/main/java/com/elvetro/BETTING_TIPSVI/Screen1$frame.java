/*
 * Routes Scheme-level procedure calls for Screen1 by the integer selector carried on each
 * ModuleMethod. The matchN method for a given argument count checks argument types, stores the
 * arguments in the CallContext and records the procedure and count. The applyN method then
 * switches on the same selector, casts the arguments and calls either a static property or value
 * thunk or an instance method through $main. Any selector not listed falls through to the
 * ModuleBody superclass, so each procedure needs cases in both the match and apply methods for its
 * arity.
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
 * Dispatch body for Screen1's Scheme-level procedures: each ModuleMethod carries a selector, and
 * the apply/match methods here map that number to a call on the bound Screen1 instance or a static
 * thunk.
 */
public class Screen1$frame extends ModuleBody
{
  /**
   * Form instance that every instance-method selector calls through. It must be set before any of
   * those selectors is applied, or the call dereferences null.
   */
  Screen1 $main;
  
  /**
   * Zero-argument calls return the thunk's or method's result unchanged. Selector 16's target
   * returns nothing, so that case returns Values.empty to still hand the caller an object.
   */
  @Override
  public Object apply0(ModuleMethod method) throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply0(method);
    case 30: 
      // Selectors 30 and 16 call instance methods; the others are static property and value
      // thunks.
      return this.$main.Clock1$Timer();
    case 29: 
      return Screen1.clockProperties();
    case 28: 
      return Screen1.clockPropertiesRepl();
    case 27: 
      return Screen1.label3Properties();
    case 26: 
      return Screen1.label3PropertiesRepl();
    case 25: 
      return Screen1.arrangement2Properties();
    case 24: 
      return Screen1.arrangement2PropertiesRepl();
    case 23: 
      return Screen1.label2Properties();
    case 22: 
      return Screen1.label2PropertiesRepl();
    case 21: 
      return Screen1.label1Properties();
    case 20: 
      return Screen1.label1PropertiesRepl();
    case 19: 
      return Screen1.arrangement1Properties();
    case 18: 
      return Screen1.arrangement1PropertiesRepl();
    case 17: 
      return Screen1.formProperties();
    case 16: 
      // $define runs on the bound instance and returns no value, so Values.empty is returned as
      // the Scheme result.
      this.$main.$define();
      return Values.empty;
    case 15: 
      // nullValue is a static call, so this selector works even when $main is unset.
      return Screen1.nullValue();
    }
  }
  
  /**
   * One-argument calls. Targets that return nothing map to Values.empty, and selector 5 boxes its
   * boolean into the shared Boolean.TRUE or Boolean.FALSE.
   */
  @Override
  public Object apply1(ModuleMethod method, Object arg) throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply1(method, arg);
    case 12: 
      this.$main.processException(arg);
      return Values.empty;
    case 11: 
      this.$main.sendError(arg);
      return Values.empty;
    case 10: 
      this.$main.addToFormDoAfterCreation(arg);
      return Values.empty;
    case 5: 
      {
        Symbol symbol;
        try
        {
          // A failed cast becomes a WrongType naming the Scheme procedure and argument position 1.
          // This matches the instanceof test in match1, so a direct apply1 call with a non-Symbol
          // still gets a typed error rather than a raw ClassCastException.
          symbol = (Symbol)arg;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
        }
        return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
    // Selector 3 also appears in apply2. The one- and two-argument forms of
    // lookup-in-form-environment share a selector and are told apart only by which applyN the call
    // reaches.
    case 3: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg);
        }
        return this.$main.lookupInFormEnvironment(symbol);
      }
    case 1: 
      this.$main.androidLogForm(arg);
      return Values.empty;
    }
  }
  
  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
  {
    // Selectors 6, 3 and 2 cast the first argument to Symbol and pass the second unchecked. Only
    // 14 and 3 return their target's result; the rest return Values.empty.
    switch (method.selector)
    {
    default: 
      return super.apply2(method, arg1, arg2);
    case 14: 
      return this.$main.lookupHandler(arg1, arg2);
    case 9: 
      this.$main.addToGlobalVars(arg1, arg2);
      return Values.empty;
    case 7: 
      this.$main.addToEvents(arg1, arg2);
      return Values.empty;
    case 6: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
        }
        this.$main.addToGlobalVarEnvironment(symbol, arg2);
        return Values.empty;
      }
    case 3: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
        }
        return this.$main.lookupInFormEnvironment(symbol, arg2);
      }
    case 2: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "add-to-form-environment", 1, arg1);
        }
        this.$main.addToFormEnvironment(symbol, arg2);
        return Values.empty;
      }
    }
  }
  
  /**
   * Four-argument calls. Selector 13 casts each argument in order, so the first bad one decides
   * the WrongType position, while selector 8 passes all four through untouched.
   */
  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply4(method, arg1, arg2, arg3, arg4);
    case 13: 
      {
        Component component;
        try
        {
          component = (Component)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 1, arg1);
        }
        String componentName;
        try
        {
          componentName = (String)arg2;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 2, arg2);
        }
        String eventName;
        try
        {
          eventName = (String)arg3;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 3, arg3);
        }
        Object[] args;
        try
        {
          args = (Object[])arg4;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 4, arg4);
        }
        // dispatchEvent's boolean result is boxed to one of the shared Boolean constants for the
        // Scheme caller.
        return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      }
    case 8: 
      this.$main.addToComponents(arg1, arg2, arg3, arg4);
      return Values.empty;
    }
  }
  
  /**
   * Accepts the sixteen zero-argument selectors 15 to 30 that apply0 handles, recording the
   * procedure and setting pc to the argument count, here 0.
   */
  @Override
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match0(method, context);
    case 30: 
    case 29: 
    case 28: 
    case 27: 
    case 26: 
    case 25: 
    case 24: 
    case 23: 
    case 22: 
    case 21: 
    case 20: 
    case 19: 
    case 18: 
    case 17: 
    case 16: 
    case 15: 
      context.proc = method;
      context.pc = 0;
      return 0;
    }
  }
  
  /**
   * Arity and type check for one-argument calls. Only selectors 5 and 3 test the argument
   * type; the others accept any object.
   */
  @Override
  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    // The type-checking cases break out of the switch on a failed test and return the code at the
    // end, which reports argument 1.
    switch (method.selector)
    {
    default: 
      return super.match1(method, arg, context);
    // Untyped selectors store the argument whatever its class, including null. For selector 5, a
    // String or null fails instanceof and reaches the return at the end instead.
    case 12: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 11: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 10: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 5: 
      if (arg instanceof Symbol)
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      }
      break;
    case 3: 
      if (arg instanceof Symbol)
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      }
      break;
    case 1: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
    // Negative results report a type mismatch of the numbered argument
    return -786431;
  }
  
  /**
   * Selectors 6, 3 and 2 reject a non-Symbol first argument with the argument-1 code before
   * touching the context, while 14, 9 and 7 accept anything; on success pc becomes 2.
   */
  @Override
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match2(method, arg1, arg2, context);
    case 14: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 9: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 7: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 6: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 3: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 2: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
  }
  
  /**
   * Selector 13 checks its four arguments in order and returns at the first failure, with codes
   * stepping up by one per position. A Component, a String, an Integer and an array give -786429,
   * for argument 3. Values stored before the failing test stay in the context, but proc and pc are
   * not set.
   */
  @Override
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match4(method, arg1, arg2, arg3, arg4, context);
    case 13: 
      if (!(arg1 instanceof Component)) {
        return -786431;
      }
      context.value1 = arg1;
      if (!(arg2 instanceof String)) {
        return -786430;
      }
      context.value2 = arg2;
      if (!(arg3 instanceof String)) {
        return -786429;
      }
      context.value3 = arg3;
      if (!(arg4 instanceof Object[])) {
        return -786428;
      }
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    // Selector 8 accepts any four objects, nulls included.
    case 8: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    }
  }
}
