/*
 * Factory behind UseCaseFragmentModule.providesUserPolicy: get() pulls a
 * LocalPreferencesDataSource from its provider and passes it to the module's method through
 * INSTANCE, the Kotlin object's singleton field. The result is checked for null before it is
 * returned.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicyLegacy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseFragmentModule_ProvidesUserPolicyFactory implements Factory<UserPolicyLegacy> {
  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  public UseCaseFragmentModule_ProvidesUserPolicyFactory(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider) {
    this.localPreferencesDataSourceProvider = localPreferencesDataSourceProvider;
  }

  @Override
  public UserPolicyLegacy get() {
    return providesUserPolicy(localPreferencesDataSourceProvider.get());
  }

  /**
   * Needs a provider argument, so unlike the factories without dependencies it returns a new
   * instance per call instead of a shared holder.
   */
  public static UseCaseFragmentModule_ProvidesUserPolicyFactory create(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider) {
    return new UseCaseFragmentModule_ProvidesUserPolicyFactory(localPreferencesDataSourceProvider);
  }

  public static UserPolicyLegacy providesUserPolicy(LocalPreferencesDataSource localPreferencesDataSource) {
    return Preconditions.checkNotNullFromProvides(UseCaseFragmentModule.INSTANCE.providesUserPolicy(localPreferencesDataSource));
  }
}
