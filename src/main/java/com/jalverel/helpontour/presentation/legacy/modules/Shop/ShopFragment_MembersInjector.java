/*
 * Fills a ShopFragment's local preferences field from a provider. The provider is held until
 * injectMembers runs. Its get() is called on each injection, so the fragment receives whatever
 * instance the provider supplies at that moment.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Shop;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  public ShopFragment_MembersInjector(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider) {
    this.localPreferencesDataSourceProvider = localPreferencesDataSourceProvider;
  }

  public static MembersInjector<ShopFragment> create(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider) {
    return new ShopFragment_MembersInjector(localPreferencesDataSourceProvider);
  }

  @Override
  public void injectMembers(ShopFragment instance) {
    injectLocalPreferencesDataSource(instance, localPreferencesDataSourceProvider.get());
  }

  /**
   * Writes straight into the fragment's field, so that field must be reachable from this package
   * and cannot be private.
   */
  public static void injectLocalPreferencesDataSource(ShopFragment instance, LocalPreferencesDataSource localPreferencesDataSource) {
    instance.localPreferencesDataSource = localPreferencesDataSource;
  }
}
