/*
 * Lets the application component fill App's injected fields through injectApp.
 */
package com.jalverel.helpontour;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
