// Stand-in for Kawa's kawa.lib.strings: string-append, as a function and as a procedure.
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.FString;

public class strings extends ModuleBody {
  public static final ModuleMethod string$Mnappend = new ModuleMethod(new strings(), 1, "string-append", -4096);

  public static FString stringAppend(Object... args) {
    StringBuilder appended = new StringBuilder();
    for (Object arg : args) {
      appended.append(arg);
    }
    return new FString(appended.toString());
  }

  /** string-append takes any number of arguments, of any type that shows as text. */
  @Override
  public Object applyN(ModuleMethod method, Object[] args) {
    return stringAppend(args);
  }
}
