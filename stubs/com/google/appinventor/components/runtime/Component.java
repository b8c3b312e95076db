// Stand-in for App Inventor's Component: a part of a screen that can send events.
package com.google.appinventor.components.runtime;

public interface Component {
  /** The form whose handlers get this component's events. */
  HandlesEventDispatching getDispatchDelegate();
}
