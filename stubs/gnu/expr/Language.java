// Stand-in for Kawa's gnu.expr.Language: the base of Scheme, which a form names as the default
// language before it runs.
package gnu.expr;

public class Language {
  /**
   * Nothing here reads or evaluates Scheme source, so no default language needs to be kept.
   */
  public static void setDefaults(Language language) {
  }
}
