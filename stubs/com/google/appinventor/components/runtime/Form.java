// Stand-in for App Inventor's Form: the Activity that each screen extends. It lays its components
// out top to bottom, builds the screen with $define() and then fires the screen's Initialize.
package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import gnu.mapping.Symbol;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class Form extends Activity implements Component, ComponentContainer, HandlesEventDispatching {
  private static Form activeForm;
  private LinearLayout layout;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activeForm = this;
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    $define();
    // Fired at once inside onCreate; App Inventor posts Initialize and fires it after the screen
    // is laid out.
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  /** The screen last created: the one whose blocks are running. */
  public static Form getActiveForm() {
    return activeForm;
  }

  public abstract void $define();

  /** A component or handler bound in this screen under its name; Boolean.FALSE if none is. */
  public abstract Object lookupInFormEnvironment(Symbol name);

  /** Runs a component's Initialize, where it has one, once the screen's properties are set. */
  public void callInitialize(Object component) throws Throwable {
    for (Method method : component.getClass().getMethods()) {
      if (method.getName().equals("Initialize") && method.getParameterCount() == 0) {
        try {
          method.invoke(component);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
  }

  /** The app's name is the manifest's label; nothing changes at run time. */
  public void AppName(String appName) {
  }

  public void ShowStatusBar(boolean show) {
    if (show) {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    } else {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
  }

  public void Title(String title) {
    setTitle(title);
  }

  public void TitleVisible(boolean visible) {
    ActionBar actionBar = getActionBar();
    if (actionBar == null) {
      return;
    }
    if (visible) {
      actionBar.show();
    } else {
      actionBar.hide();
    }
  }

  /** Opens the screen of this app that has the given name. */
  public void switchForm(String screenName) {
    startActivity(new Intent().setClassName(this, getPackageName() + "." + screenName));
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return this;
  }

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public void $add(View view) {
    layout.addView(view);
  }
}
