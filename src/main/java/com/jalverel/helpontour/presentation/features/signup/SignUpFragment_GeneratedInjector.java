/*
 * Declares the one method through which a SignUpFragment instance receives its injected
 * dependencies.
 */
package com.jalverel.helpontour.presentation.features.signup;

public interface SignUpFragment_GeneratedInjector {
  void injectSignUpFragment(SignUpFragment signUpFragment);
}
