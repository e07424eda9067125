/*
 * Dagger Factory that yields a PendingActionRepository by calling
 * RepositoryModule.providesActionRepository() on every get(); any caching or scoping is decided
 * elsewhere.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.legacy.PendingActionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesActionRepositoryFactory implements Factory<PendingActionRepository> {
  @Override
  public PendingActionRepository get() {
    return providesActionRepository();
  }

  public static RepositoryModule_ProvidesActionRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PendingActionRepository providesActionRepository() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesActionRepository());
  }

  /**
   * The holder class is initialized on the first create() call, which gives one shared stateless
   * factory without explicit locking.
   */
  private static final class InstanceHolder {
    private static final RepositoryModule_ProvidesActionRepositoryFactory INSTANCE = new RepositoryModule_ProvidesActionRepositoryFactory();
  }
}
