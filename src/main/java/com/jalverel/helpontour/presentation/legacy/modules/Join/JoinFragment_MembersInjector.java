/*
 * Fills JoinFragment's localPreferencesDataSource field. The injector keeps a provider, and each
 * injectMembers call takes a value from it and writes that value into the field.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Join;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinFragment_MembersInjector implements MembersInjector<JoinFragment> {
  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  public JoinFragment_MembersInjector(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider) {
    this.localPreferencesDataSourceProvider = localPreferencesDataSourceProvider;
  }

  public static MembersInjector<JoinFragment> create(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider) {
    return new JoinFragment_MembersInjector(localPreferencesDataSourceProvider);
  }

  @Override
  public void injectMembers(JoinFragment instance) {
    // get() is called on every injection, so the provider's scope decides whether fragments share
    // one instance.
    injectLocalPreferencesDataSource(instance, localPreferencesDataSourceProvider.get());
  }

  public static void injectLocalPreferencesDataSource(JoinFragment instance, LocalPreferencesDataSource localPreferencesDataSource) {
    // The field is written directly, so it must stay non-private and visible from this package.
    instance.localPreferencesDataSource = localPreferencesDataSource;
  }
}
