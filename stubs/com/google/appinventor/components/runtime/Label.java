// Stand-in for App Inventor's Label: a TextView. TextAlignment 0, 1 and 2 are left, centre and
// right; colours are ARGB.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

public class Label extends AndroidViewComponent {
  private final TextView textView;

  public Label(ComponentContainer container) {
    super(container, new TextView(container.$form()));
    textView = (TextView) getView();
  }

  public void FontBold(boolean bold) {
    textView.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
  }

  public void FontSize(float size) {
    textView.setTextSize(size);
  }

  public void Text(String text) {
    textView.setText(text);
  }

  public void TextAlignment(int alignment) {
    textView.setGravity(alignment == 0 ? Gravity.LEFT : alignment == 1 ? Gravity.CENTER_HORIZONTAL : Gravity.RIGHT);
  }

  public void TextColor(int argb) {
    textView.setTextColor(argb);
  }
}
