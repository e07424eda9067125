/*
 * Injects a SignUpFragment with a LocalPreferencesDataSource and a FeatureFlagsProvider, in the
 * same way as the login and sign-in injectors in this package. Each dependency comes from its own
 * Provider and is written into the fragment by a static setter, and injectMembers runs the two
 * setters in a fixed order.
 */
package com.jalverel.helpontour.presentation.features.signup;

import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider;
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  private final Provider<FeatureFlagsProvider> featureFlagsProvider;

  public SignUpFragment_MembersInjector(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<FeatureFlagsProvider> featureFlagsProvider) {
    this.localPreferencesDataSourceProvider = localPreferencesDataSourceProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<FeatureFlagsProvider> featureFlagsProvider) {
    return new SignUpFragment_MembersInjector(localPreferencesDataSourceProvider, featureFlagsProvider);
  }

  /**
   * Both Providers are asked on every call, so injecting the same fragment twice can replace its
   * fields with different objects unless the bindings are shared. The setters do no checks, so
   * whatever the Providers return is stored as is.
   */
  @Override
  public void injectMembers(SignUpFragment instance) {
    injectLocalPreferencesDataSource(instance, localPreferencesDataSourceProvider.get());
    injectFeatureFlagsProvider(instance, featureFlagsProvider.get());
  }

  public static void injectLocalPreferencesDataSource(SignUpFragment instance,
      LocalPreferencesDataSource localPreferencesDataSource) {
    instance.localPreferencesDataSource = localPreferencesDataSource;
  }

  public static void injectFeatureFlagsProvider(SignUpFragment instance,
      FeatureFlagsProvider featureFlagsProvider) {
    instance.featureFlagsProvider = featureFlagsProvider;
  }
}
