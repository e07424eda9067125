/*
 * Builds SplashViewModel instances. The six providers passed to the constructor or to create are
 * kept unresolved. Each get() call asks every provider for a value in field order and passes the
 * results, in that order, to newInstance, which calls the SplashViewModel constructor.
 */
package com.jalverel.helpontour.presentation.features.splash;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.domain.configuration.GetAppConfiguration;
import com.jalverel.helpontour.domain.configuration.GetArtistConfiguration;
import com.jalverel.helpontour.domain.configuration.HandleAndroidStudioDebugAppConfigurationUrlUseCase;
import com.jalverel.helpontour.domain.devTools.GetAppConfigurationUrl;
import com.jalverel.helpontour.domain.sign.IsUserSignedInUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * No view model is held here, so repeated get() calls never return the same SplashViewModel
 * object.
 */
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * The providers stay unresolved, and none is asked for a value until get() runs, so building the
   * factory creates no dependency.
   */
  private final Provider<GetAppConfiguration> getAppConfigurationProvider;

  private final Provider<GetArtistConfiguration> getArtistConfigurationProvider;

  private final Provider<IsUserSignedInUseCase> isUserSignedInUseCaseProvider;

  private final Provider<GetAppConfigurationUrl> getAppConfigurationUrlProvider;

  private final Provider<HandleAndroidStudioDebugAppConfigurationUrlUseCase> handleAndroidStudioDebugAppConfigurationUrlUseCaseProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * The providers are stored as given, with no null checks; a null provider shows up only as a
   * NullPointerException on the first get().
   */
  public SplashViewModel_Factory(Provider<GetAppConfiguration> getAppConfigurationProvider,
      Provider<GetArtistConfiguration> getArtistConfigurationProvider,
      Provider<IsUserSignedInUseCase> isUserSignedInUseCaseProvider,
      Provider<GetAppConfigurationUrl> getAppConfigurationUrlProvider,
      Provider<HandleAndroidStudioDebugAppConfigurationUrlUseCase> handleAndroidStudioDebugAppConfigurationUrlUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.getAppConfigurationProvider = getAppConfigurationProvider;
    this.getArtistConfigurationProvider = getArtistConfigurationProvider;
    this.isUserSignedInUseCaseProvider = isUserSignedInUseCaseProvider;
    this.getAppConfigurationUrlProvider = getAppConfigurationUrlProvider;
    this.handleAndroidStudioDebugAppConfigurationUrlUseCaseProvider = handleAndroidStudioDebugAppConfigurationUrlUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SplashViewModel get() {
    // Java evaluates the six arguments left to right, so the providers are queried in field order;
    // if the fourth one throws, the first three have already been asked and no view model is
    // built.
    return newInstance(getAppConfigurationProvider.get(), getArtistConfigurationProvider.get(), isUserSignedInUseCaseProvider.get(), getAppConfigurationUrlProvider.get(), handleAndroidStudioDebugAppConfigurationUrlUseCaseProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static alternative to the constructor, with the same parameter order and no extra logic.
   */
  public static SplashViewModel_Factory create(
      Provider<GetAppConfiguration> getAppConfigurationProvider,
      Provider<GetArtistConfiguration> getArtistConfigurationProvider,
      Provider<IsUserSignedInUseCase> isUserSignedInUseCaseProvider,
      Provider<GetAppConfigurationUrl> getAppConfigurationUrlProvider,
      Provider<HandleAndroidStudioDebugAppConfigurationUrlUseCase> handleAndroidStudioDebugAppConfigurationUrlUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SplashViewModel_Factory(getAppConfigurationProvider, getArtistConfigurationProvider, isUserSignedInUseCaseProvider, getAppConfigurationUrlProvider, handleAndroidStudioDebugAppConfigurationUrlUseCaseProvider, dispatcherProvider);
  }

  /**
   * Builds the view model from already-resolved instances; every parameter type differs, so
   * passing them to SplashViewModel in the wrong order would not compile.
   */
  public static SplashViewModel newInstance(GetAppConfiguration getAppConfiguration,
      GetArtistConfiguration getArtistConfiguration, IsUserSignedInUseCase isUserSignedInUseCase,
      GetAppConfigurationUrl getAppConfigurationUrl,
      HandleAndroidStudioDebugAppConfigurationUrlUseCase handleAndroidStudioDebugAppConfigurationUrlUseCase,
      DispatcherProvider dispatcherProvider) {
    return new SplashViewModel(getAppConfiguration, getArtistConfiguration, isUserSignedInUseCase, getAppConfigurationUrl, handleAndroidStudioDebugAppConfigurationUrlUseCase, dispatcherProvider);
  }
}
