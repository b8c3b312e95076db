// Stand-in for App Inventor's YAIL runtime module: the REPL flag, this form, setting a property with
// coercion, calling a component's method and opening another screen. The companion (REPL) is not
// rebuilt: its entries refuse.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class runtime implements Runnable {
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St;
  public static Object $Stthis$Mnform$St;

  /** Opens the screen of this app whose name it is given. */
  public static final Procedure open$Mnanother$Mnscreen = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      ((Form) $Stthis$Mnform$St).switchForm(args[0].toString());
      return null;
    }
  };

  /** Running the module defines its values: outside the companion this is not the REPL. */
  @Override
  public void run() {
    $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  }

  public static void initRuntime() {
    setThisForm();
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  /** Coerces the value to the property's type and calls the component's setter of that name. */
  public static Object setAndCoerceProperty$Ex(Symbol component, Symbol property, Object value, Symbol type) throws Throwable {
    return invoke(lookup(component), property.getName(), coerce(value, type));
  }

  public static Object callComponentMethod(Symbol component, Symbol method, LList args, LList types) throws Throwable {
    return invoke(lookup(component), method.getName(), coerce(args, types));
  }

  /**
   * blockName is ignored here; App Inventor puts it in the error raised when an argument cannot be
   * coerced.
   */
  public static Object callYailPrimitive(Procedure primitive, LList args, LList types, String blockName) throws Throwable {
    return primitive.applyN(coerce(args, types));
  }

  public static Object addComponentWithinRepl(Symbol container, CharSequence type, Symbol name, Procedure propertiesThunk) {
    throw new UnsupportedOperationException("the companion is not part of this build");
  }

  public static Object addToCurrentFormEnvironment(Symbol name, Object value) {
    throw new UnsupportedOperationException("the companion is not part of this build");
  }

  private static Object lookup(Symbol component) {
    return ((Form) $Stthis$Mnform$St).lookupInFormEnvironment(component);
  }

  private static Object[] coerce(LList args, LList types) {
    Object[] values = args.toArray();
    Object[] typeNames = types.toArray();
    for (int i = 0; i < values.length; i++) {
      values[i] = coerce(values[i], (Symbol) typeNames[i]);
    }
    return values;
  }

  /** To text, number or boolean; any other type keeps the value. */
  private static Object coerce(Object value, Symbol type) {
    switch (type.getName()) {
      case "text":
        return String.valueOf(value);
      case "number":
        if (value instanceof Number) {
          return value;
        }
        try {
          return Double.valueOf(String.valueOf(value));
        } catch (NumberFormatException e) {
          break;
        }
      case "boolean":
        if (value instanceof Boolean) {
          return value;
        }
        break;
      default:
        return value;
    }
    throw new YailRuntimeError("The value " + value + " is not a " + type, "Bad value");
  }

  /** Calls the component's public method of that name, numbers passed as its int, float or double. */
  private static Object invoke(Object component, String name, Object... args) throws Throwable {
    for (Method method : component.getClass().getMethods()) {
      if (method.getName().equals(name) && method.getParameterCount() == args.length) {
        Class<?>[] types = method.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
          if (args[i] instanceof Number) {
            Number number = (Number) args[i];
            args[i] = types[i] == int.class ? (Object) number.intValue()
                : types[i] == float.class ? (Object) number.floatValue() : (Object) number.doubleValue();
          }
        }
        try {
          return method.invoke(component, args);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new NoSuchMethodException(component.getClass().getSimpleName() + "." + name);
  }
}
