/*
 * Factory for the UserPolicy binding in UseCaseModule, the ViewModel counterpart of the
 * UserPolicyLegacy factory used for fragments; both draw on LocalPreferencesDataSource. get()
 * fetches that data source from its provider and hands it to providesUserPolicy.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvidesUserPolicyFactory implements Factory<UserPolicy> {
  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  public UseCaseModule_ProvidesUserPolicyFactory(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider) {
    this.localPreferencesDataSourceProvider = localPreferencesDataSourceProvider;
  }

  @Override
  public UserPolicy get() {
    return providesUserPolicy(localPreferencesDataSourceProvider.get());
  }

  public static UseCaseModule_ProvidesUserPolicyFactory create(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider) {
    return new UseCaseModule_ProvidesUserPolicyFactory(localPreferencesDataSourceProvider);
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, which throws NullPointerException rather
   * than return null.
   */
  public static UserPolicy providesUserPolicy(LocalPreferencesDataSource localPreferencesDataSource) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesUserPolicy(localPreferencesDataSource));
  }
}
