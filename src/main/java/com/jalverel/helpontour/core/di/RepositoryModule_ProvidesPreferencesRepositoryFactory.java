/*
 * Supplies LocalPreferencesDataSource to the injection graph by delegating to
 * RepositoryModule.providesPreferencesRepository(); the factory holds no state, so get() and the
 * static method give the same result.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesPreferencesRepositoryFactory implements Factory<LocalPreferencesDataSource> {
  @Override
  public LocalPreferencesDataSource get() {
    return providesPreferencesRepository();
  }

  public static RepositoryModule_ProvidesPreferencesRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if the module method returns null, so a null never reaches an
   * injected field.
   */
  public static LocalPreferencesDataSource providesPreferencesRepository() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesPreferencesRepository());
  }

  private static final class InstanceHolder {
    private static final RepositoryModule_ProvidesPreferencesRepositoryFactory INSTANCE = new RepositoryModule_ProvidesPreferencesRepositoryFactory();
  }
}
