/*
 * Declares the one method through which a LoginActivity instance receives its injected
 * dependencies.
 */
package com.jalverel.helpontour.presentation.features.signup;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
