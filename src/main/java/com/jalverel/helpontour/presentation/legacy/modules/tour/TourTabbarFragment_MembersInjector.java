/*
 * Performs Dagger field injection for TourTabbarFragment. It holds a provider for
 * FeatureFlagsProvider. injectMembers asks that provider for a value and assigns it to the
 * fragment's featureFlagsProvider field through a static helper that can also be called on its
 * own.
 */
package com.jalverel.helpontour.presentation.legacy.modules.tour;

import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TourTabbarFragment_MembersInjector implements MembersInjector<TourTabbarFragment> {
  private final Provider<FeatureFlagsProvider> featureFlagsProvider;

  public TourTabbarFragment_MembersInjector(Provider<FeatureFlagsProvider> featureFlagsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static MembersInjector<TourTabbarFragment> create(
      Provider<FeatureFlagsProvider> featureFlagsProvider) {
    return new TourTabbarFragment_MembersInjector(featureFlagsProvider);
  }

  @Override
  public void injectMembers(TourTabbarFragment instance) {
    // Calls get on the provider for each injection, so whether instances are shared depends on the
    // provider's binding.
    injectFeatureFlagsProvider(instance, featureFlagsProvider.get());
  }

  @InjectedFieldSignature("com.jalverel.helpontour.presentation.legacy.modules.tour.TourTabbarFragment.featureFlagsProvider")
  public static void injectFeatureFlagsProvider(TourTabbarFragment instance,
      FeatureFlagsProvider featureFlagsProvider) {
    // Assigns the field directly, so the field must be visible to this package and cannot be
    // private.
    instance.featureFlagsProvider = featureFlagsProvider;
  }
}
