/*
 * Fills the three injected fields of an UpdatesFragment from Dagger providers. The constructor or
 * create stores the providers, then injectMembers calls get on each one and hands the result to a
 * static setter that assigns the fragment's field directly. The static setters can also be called
 * on their own with ready values. These direct assignments from another class need the fragment's
 * fields to be non-private and in this package.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates;

import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider;
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicyLegacy;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdatesFragment_MembersInjector implements MembersInjector<UpdatesFragment> {
  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  private final Provider<UserPolicyLegacy> userPolicyProvider;

  private final Provider<FeatureFlagsProvider> featureFlagsProvider;

  public UpdatesFragment_MembersInjector(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<UserPolicyLegacy> userPolicyProvider,
      Provider<FeatureFlagsProvider> featureFlagsProvider) {
    this.localPreferencesDataSourceProvider = localPreferencesDataSourceProvider;
    this.userPolicyProvider = userPolicyProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  // Does the same as the constructor but returns the MembersInjector interface type, so callers
  // don't depend on this class.
  public static MembersInjector<UpdatesFragment> create(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<UserPolicyLegacy> userPolicyProvider,
      Provider<FeatureFlagsProvider> featureFlagsProvider) {
    return new UpdatesFragment_MembersInjector(localPreferencesDataSourceProvider, userPolicyProvider, featureFlagsProvider);
  }

  @Override
  public void injectMembers(UpdatesFragment instance) {
    // Each provider is resolved once per injectMembers call, in field order. Whether get returns a
    // shared or a fresh instance depends on how the provider is bound, not on this code.
    injectLocalPreferencesDataSource(instance, localPreferencesDataSourceProvider.get());
    injectUserPolicy(instance, userPolicyProvider.get());
    injectFeatureFlagsProvider(instance, featureFlagsProvider.get());
  }

  public static void injectLocalPreferencesDataSource(UpdatesFragment instance,
      LocalPreferencesDataSource localPreferencesDataSource) {
    instance.localPreferencesDataSource = localPreferencesDataSource;
  }

  public static void injectUserPolicy(UpdatesFragment instance, UserPolicyLegacy userPolicy) {
    instance.userPolicy = userPolicy;
  }

  public static void injectFeatureFlagsProvider(UpdatesFragment instance,
      FeatureFlagsProvider featureFlagsProvider) {
    instance.featureFlagsProvider = featureFlagsProvider;
  }
}
