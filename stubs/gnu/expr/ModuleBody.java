// Stand-in for Kawa's gnu.expr.ModuleBody: the frame that a module's procedures run in. A call
// goes through the frame's matchN, which checks the arguments, then its applyN.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleBody {
  /** What a frame's match gives for a selector it does not take with that many arguments. */
  static final int NO_MATCH = -1;

  public int match0(ModuleMethod proc, CallContext ctx) {
    return NO_MATCH;
  }

  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
    return NO_MATCH;
  }

  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
    return NO_MATCH;
  }

  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
    return NO_MATCH;
  }

  public Object apply0(ModuleMethod method) throws Throwable {
    throw new UnsupportedOperationException(method.name + " with no arguments");
  }

  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    throw new UnsupportedOperationException(method.name + " with 1 argument");
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    throw new UnsupportedOperationException(method.name + " with 2 arguments");
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    throw new UnsupportedOperationException(method.name + " with 4 arguments");
  }

  /**
   * Calls one of this module's procedures. A negative match is refused: -786432 + n names the
   * argument n of the wrong type, NO_MATCH a wrong number of arguments.
   */
  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    CallContext ctx = CallContext.getInstance();
    int code;
    switch (args.length) {
      case 0: code = match0(method, ctx); break;
      case 1: code = match1(method, args[0], ctx); break;
      case 2: code = match2(method, args[0], args[1], ctx); break;
      case 4: code = match4(method, args[0], args[1], args[2], args[3], ctx); break;
      // Kawa's ModuleBody also has match3 and apply3; here a three-argument call falls to NO_MATCH
      // and is refused.
      default: code = NO_MATCH;
    }
    if (code == NO_MATCH) {
      throw new IllegalArgumentException(method.name + " takes no call with " + args.length + " arguments");
    }
    if (code < 0) {
      int argNo = code & 0xfff;
      throw new WrongType(null, String.valueOf(method.name), argNo, args[argNo - 1]);
    }
    switch (args.length) {
      case 0: return apply0(method);
      case 1: return apply1(method, args[0]);
      case 2: return apply2(method, args[0], args[1]);
      default: return apply4(method, args[0], args[1], args[2], args[3]);
    }
  }

  /**
   * Ends a module body's run: gives the caller its consumer back and rethrows what the body threw.
   */
  public static void runCleanup(CallContext ctx, Throwable thrown, Consumer result) {
    ctx.consumer = result;
    if (thrown instanceof RuntimeException) {
      throw (RuntimeException) thrown;
    }
    if (thrown instanceof Error) {
      throw (Error) thrown;
    }
    if (thrown != null) {
      throw new RuntimeException(thrown);
    }
  }
}
