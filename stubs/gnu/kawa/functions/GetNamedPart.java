// Stand-in for Kawa's gnu.kawa.functions.GetNamedPart: object:name, here the object's public
// method of no arguments with that name, as a procedure.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import java.lang.reflect.Method;

public class GetNamedPart {
  public static final Procedure getNamedPart = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      Object object = args[0];
      Method method = object.getClass().getMethod(args[1].toString());
      return new Procedure() {
        @Override
        public Object applyN(Object[] none) throws Throwable {
          return method.invoke(object);
        }
      };
    }
  };
}
