/*
 * Fills CommentsFragment's injected field from a provider. injectMembers asks the provider for a
 * value on each call and assigns it through the static helper, which writes the fragment's
 * lateinit property directly.
 */
package com.jalverel.helpontour.presentation.features.main.comments;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentsFragment_MembersInjector implements MembersInjector<CommentsFragment> {
  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  public CommentsFragment_MembersInjector(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider) {
    this.localPreferencesDataSourceProvider = localPreferencesDataSourceProvider;
  }

  public static MembersInjector<CommentsFragment> create(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider) {
    return new CommentsFragment_MembersInjector(localPreferencesDataSourceProvider);
  }

  @Override
  public void injectMembers(CommentsFragment instance) {
    // The provider is asked at injection time, not at construction, so the provider's own scope
    // decides whether fragments share one instance.
    injectLocalPreferencesDataSource(instance, localPreferencesDataSourceProvider.get());
  }

  public static void injectLocalPreferencesDataSource(CommentsFragment instance, LocalPreferencesDataSource localPreferencesDataSource) {
    instance.localPreferencesDataSource = localPreferencesDataSource;
  }
}
