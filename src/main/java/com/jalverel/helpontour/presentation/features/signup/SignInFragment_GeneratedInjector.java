/*
 * Declares the one method through which a SignInFragment instance receives its injected
 * dependencies.
 */
package com.jalverel.helpontour.presentation.features.signup;

public interface SignInFragment_GeneratedInjector {
  void injectSignInFragment(SignInFragment signInFragment);
}
