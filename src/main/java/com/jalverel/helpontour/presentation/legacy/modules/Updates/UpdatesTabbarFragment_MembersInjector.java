/*
 * Fills the two injected fields of an UpdatesTabbarFragment, the local preferences source and the
 * feature flags provider, from Dagger providers. The constructor or create stores the providers.
 * injectMembers then resolves each one with get and passes it to a static setter that writes the
 * field directly. Unlike the UpdatesFragment injector, this one sets no user policy.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates;

import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider;
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdatesTabbarFragment_MembersInjector implements MembersInjector<UpdatesTabbarFragment> {
  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  private final Provider<FeatureFlagsProvider> featureFlagsProvider;

  public UpdatesTabbarFragment_MembersInjector(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<FeatureFlagsProvider> featureFlagsProvider) {
    this.localPreferencesDataSourceProvider = localPreferencesDataSourceProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static MembersInjector<UpdatesTabbarFragment> create(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<FeatureFlagsProvider> featureFlagsProvider) {
    return new UpdatesTabbarFragment_MembersInjector(localPreferencesDataSourceProvider, featureFlagsProvider);
  }

  @Override
  public void injectMembers(UpdatesTabbarFragment instance) {
    // Follows the field declaration order. Each provider is resolved when injection runs, not when
    // the injector is created.
    injectLocalPreferencesDataSource(instance, localPreferencesDataSourceProvider.get());
    injectFeatureFlagsProvider(instance, featureFlagsProvider.get());
  }

  public static void injectLocalPreferencesDataSource(UpdatesTabbarFragment instance,
      LocalPreferencesDataSource localPreferencesDataSource) {
    instance.localPreferencesDataSource = localPreferencesDataSource;
  }

  public static void injectFeatureFlagsProvider(UpdatesTabbarFragment instance,
      FeatureFlagsProvider featureFlagsProvider) {
    instance.featureFlagsProvider = featureFlagsProvider;
  }
}
