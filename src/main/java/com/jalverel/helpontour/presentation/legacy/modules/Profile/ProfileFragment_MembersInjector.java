/*
 * Fills seven fields of an existing ProfileFragment. The providers given to the constructor or to
 * create are kept unresolved. injectMembers resolves each one in turn and passes the value to a
 * static setter that writes the fragment's field directly. The setters can also be called alone to
 * set a single field. Apart from the providers no state is kept, so one injector can serve any
 * number of fragments.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile;

import com.jalverel.helpontour.core.ResourcesProvider;
import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider;
import com.jalverel.helpontour.domain.achievement.GetAchievementsUseCase;
import com.jalverel.helpontour.domain.configuration.EnableLoyaltyProgramUseCase;
import com.jalverel.helpontour.domain.loyalty.balance.GetLoyaltyBalanceUseCase;
import com.jalverel.helpontour.presentation.usecase.compress.ConvertToByteArrayUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * create returns this as the MembersInjector interface; it fills fields on a fragment that already
 * exists rather than constructing one.
 */
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  /**
   * Each provider is asked again on every injectMembers call, so whether two fragments share an
   * instance depends on that provider.
   */
  private final Provider<FeatureFlagsProvider> featureFlagsProvider;

  private final Provider<ConvertToByteArrayUseCase> convertToByteArrayUseCaseProvider;

  private final Provider<EnableLoyaltyProgramUseCase> enableLoyaltyProgramUseCaseProvider;

  private final Provider<GetLoyaltyBalanceUseCase> getLoyaltyBalanceUseCaseProvider;

  private final Provider<GetAchievementsUseCase> getAchievementsUseCaseProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * The providers are kept with no null checks; a null one fails with a NullPointerException only
   * when injectMembers reaches it.
   */
  public ProfileFragment_MembersInjector(Provider<FeatureFlagsProvider> featureFlagsProvider,
      Provider<ConvertToByteArrayUseCase> convertToByteArrayUseCaseProvider,
      Provider<EnableLoyaltyProgramUseCase> enableLoyaltyProgramUseCaseProvider,
      Provider<GetLoyaltyBalanceUseCase> getLoyaltyBalanceUseCaseProvider,
      Provider<GetAchievementsUseCase> getAchievementsUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
    this.convertToByteArrayUseCaseProvider = convertToByteArrayUseCaseProvider;
    this.enableLoyaltyProgramUseCaseProvider = enableLoyaltyProgramUseCaseProvider;
    this.getLoyaltyBalanceUseCaseProvider = getLoyaltyBalanceUseCaseProvider;
    this.getAchievementsUseCaseProvider = getAchievementsUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<FeatureFlagsProvider> featureFlagsProvider,
      Provider<ConvertToByteArrayUseCase> convertToByteArrayUseCaseProvider,
      Provider<EnableLoyaltyProgramUseCase> enableLoyaltyProgramUseCaseProvider,
      Provider<GetLoyaltyBalanceUseCase> getLoyaltyBalanceUseCaseProvider,
      Provider<GetAchievementsUseCase> getAchievementsUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ProfileFragment_MembersInjector(featureFlagsProvider, convertToByteArrayUseCaseProvider, enableLoyaltyProgramUseCaseProvider, getLoyaltyBalanceUseCaseProvider, getAchievementsUseCaseProvider, resourcesProvider, dispatcherProvider);
  }

  /**
   * Overwrites whatever the seven fields hold. Each value is fetched just before its field is set,
   * so if getLoyaltyBalanceUseCaseProvider.get() throws, the first three fields are already
   * assigned and the last four keep their old values.
   */
  @Override
  public void injectMembers(ProfileFragment instance) {
    // With a null instance, featureFlagsProvider.get() still runs first; the assignment inside the
    // setter then throws a NullPointerException before any field is set.
    injectFeatureFlagsProvider(instance, featureFlagsProvider.get());
    injectConvertToByteArrayUseCase(instance, convertToByteArrayUseCaseProvider.get());
    injectEnableLoyaltyProgramUseCase(instance, enableLoyaltyProgramUseCaseProvider.get());
    injectGetLoyaltyBalanceUseCase(instance, getLoyaltyBalanceUseCaseProvider.get());
    injectGetAchievementsUseCase(instance, getAchievementsUseCaseProvider.get());
    injectResourcesProvider(instance, resourcesProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  /**
   * These setters write the field directly. That compiles only because the fragment's fields are
   * visible to this class within the same package, so making one private would break this code.
   */
  public static void injectFeatureFlagsProvider(ProfileFragment instance,
      FeatureFlagsProvider featureFlagsProvider) {
    instance.featureFlagsProvider = featureFlagsProvider;
  }

  public static void injectConvertToByteArrayUseCase(ProfileFragment instance,
      ConvertToByteArrayUseCase convertToByteArrayUseCase) {
    instance.convertToByteArrayUseCase = convertToByteArrayUseCase;
  }

  public static void injectEnableLoyaltyProgramUseCase(ProfileFragment instance,
      EnableLoyaltyProgramUseCase enableLoyaltyProgramUseCase) {
    instance.enableLoyaltyProgramUseCase = enableLoyaltyProgramUseCase;
  }

  public static void injectGetLoyaltyBalanceUseCase(ProfileFragment instance,
      GetLoyaltyBalanceUseCase getLoyaltyBalanceUseCase) {
    instance.getLoyaltyBalanceUseCase = getLoyaltyBalanceUseCase;
  }

  public static void injectGetAchievementsUseCase(ProfileFragment instance,
      GetAchievementsUseCase getAchievementsUseCase) {
    instance.getAchievementsUseCase = getAchievementsUseCase;
  }

  public static void injectResourcesProvider(ProfileFragment instance,
      ResourcesProvider resourcesProvider) {
    instance.resourcesProvider = resourcesProvider;
  }

  /**
   * Called last in injectMembers, so the dispatcher is the final field to receive a value.
   */
  public static void injectDispatcherProvider(ProfileFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
