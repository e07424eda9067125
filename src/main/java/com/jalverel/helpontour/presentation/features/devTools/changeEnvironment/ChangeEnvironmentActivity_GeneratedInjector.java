/*
 * Declares the method Hilt calls to inject ChangeEnvironmentActivity's dependencies.
 */
package com.jalverel.helpontour.presentation.features.devTools.changeEnvironment;

public interface ChangeEnvironmentActivity_GeneratedInjector {
  void injectChangeEnvironmentActivity(ChangeEnvironmentActivity changeEnvironmentActivity);
}
