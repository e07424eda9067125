/*
 * Gives a SignInFragment its FeatureFlagsProvider by writing the value from a single Provider into
 * the fragment's field. injectMembers resolves that Provider once per call and passes the result
 * to the static setter, which other code can also call directly with a value it already has.
 */
package com.jalverel.helpontour.presentation.features.signup;

import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<FeatureFlagsProvider> featureFlagsProvider;

  public SignInFragment_MembersInjector(Provider<FeatureFlagsProvider> featureFlagsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<FeatureFlagsProvider> featureFlagsProvider) {
    return new SignInFragment_MembersInjector(featureFlagsProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    injectFeatureFlagsProvider(instance, featureFlagsProvider.get());
  }

  public static void injectFeatureFlagsProvider(SignInFragment instance,
      FeatureFlagsProvider featureFlagsProvider) {
    instance.featureFlagsProvider = featureFlagsProvider;
  }
}
