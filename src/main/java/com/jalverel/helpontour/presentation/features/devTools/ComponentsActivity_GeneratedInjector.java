/*
 * Declares the method Hilt calls to inject ComponentsActivity's fields.
 */
package com.jalverel.helpontour.presentation.features.devTools;

public interface ComponentsActivity_GeneratedInjector {
  void injectComponentsActivity(ComponentsActivity componentsActivity);
}
