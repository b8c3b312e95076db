// Stand-in for App Inventor's EventDispatcher: keeps, per form and event, the component names that
// the form registered, and offers each event to its form under those names.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class EventDispatcher {
  private static final Map<HandlesEventDispatching, Map<String, Set<String>>> registrations = new WeakHashMap<>();

  public static void registerEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
    registrations.computeIfAbsent(form, f -> new HashMap<>())
        .computeIfAbsent(eventName, e -> new LinkedHashSet<>()).add(componentName);
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
    Set<String> componentNames = registrations.getOrDefault(form, new HashMap<>()).get(eventName);
    if (componentNames != null) {
      componentNames.remove(componentName);
    }
  }

  /** Offers the event to the component's form under each name registered for it; true if one took it. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    HandlesEventDispatching form = component.getDispatchDelegate();
    Set<String> componentNames = registrations.getOrDefault(form, new HashMap<>()).getOrDefault(eventName, Set.of());
    boolean handled = false;
    // App Inventor first asks the form's canDispatchEvent; here every registered name is offered.
    for (String componentName : new ArrayList<>(componentNames)) {
      handled |= form.dispatchEvent(component, componentName, eventName, args);
    }
    return handled;
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }
}
