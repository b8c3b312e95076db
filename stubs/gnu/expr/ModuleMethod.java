// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure that its module's frame runs, switching
// on the selector.
package gnu.expr;

import gnu.mapping.Procedure;

public class ModuleMethod extends Procedure {
  public final ModuleBody module;
  public final int selector;
  public final Object name;

  /**
   * numArgs is Kawa's arity code; the frame's match methods check each call, so it is not kept.
   */
  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  /** Properties such as source-location serve Kawa's debugger; nothing here reads them. */
  public void setProperty(Object key, Object value) {
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    return module.applyN(this, args);
  }
}
