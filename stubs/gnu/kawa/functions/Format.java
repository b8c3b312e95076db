// Stand-in for Kawa's gnu.kawa.functions.Format: Scheme's format, with the ~A directive only.
package gnu.kawa.functions;

import java.util.Arrays;

public class Format {
  /** args[0] is the format; each ~A in it shows the next argument as display text. */
  public static String formatToString(int column, Object... args) {
    return String.format(args[0].toString().replace("%", "%%").replace("~A", "%s"),
        Arrays.copyOfRange(args, 1, args.length));
  }
}
