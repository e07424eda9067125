/*
 * Fills the single LocalPreferencesDataSource field of a ProfileTabbarFragment. The provider is
 * kept unresolved and asked for a value on each injectMembers call, which passes it to a static
 * setter that assigns the field directly.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileTabbarFragment_MembersInjector implements MembersInjector<ProfileTabbarFragment> {
  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  public ProfileTabbarFragment_MembersInjector(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider) {
    this.localPreferencesDataSourceProvider = localPreferencesDataSourceProvider;
  }

  public static MembersInjector<ProfileTabbarFragment> create(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider) {
    return new ProfileTabbarFragment_MembersInjector(localPreferencesDataSourceProvider);
  }

  @Override
  public void injectMembers(ProfileTabbarFragment instance) {
    injectLocalPreferencesDataSource(instance, localPreferencesDataSourceProvider.get());
  }

  public static void injectLocalPreferencesDataSource(ProfileTabbarFragment instance,
      LocalPreferencesDataSource localPreferencesDataSource) {
    // The direct assignment needs the field to be visible within this package, and it replaces any
    // earlier value without checks.
    instance.localPreferencesDataSource = localPreferencesDataSource;
  }
}
