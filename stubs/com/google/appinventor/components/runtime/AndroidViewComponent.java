// Stand-in for App Inventor's AndroidViewComponent: a component shown as an Android view in its
// container. Width -2 fills the parent, -1 is automatic, other values are pixels.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class AndroidViewComponent implements Component {
  private final Form form;
  private final View view;

  AndroidViewComponent(ComponentContainer container, View view) {
    this.form = container.$form();
    this.view = view;
    view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    container.$add(view);
  }

  public View getView() {
    return view;
  }

  public void Width(int width) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    // Percent widths, -1000 and below in App Inventor, pass through unchanged.
    params.width = width == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : width == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : width;
    view.setLayoutParams(params);
  }

  /** An ARGB colour. */
  public void BackgroundColor(int argb) {
    view.setBackgroundColor(argb);
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }
}
