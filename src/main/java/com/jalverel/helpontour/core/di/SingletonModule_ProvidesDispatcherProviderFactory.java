/*
 * Feeds DispatcherProvider into the graph from SingletonModule.providesDispatcherProvider(); which
 * dispatchers it holds is settled by that module method.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesDispatcherProviderFactory implements Factory<DispatcherProvider> {
  @Override
  public DispatcherProvider get() {
    return providesDispatcherProvider();
  }

  public static SingletonModule_ProvidesDispatcherProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides turns a null result into an immediate NullPointerException at the
   * injection site rather than a later crash.
   */
  public static DispatcherProvider providesDispatcherProvider() {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesDispatcherProvider());
  }

  private static final class InstanceHolder {
    private static final SingletonModule_ProvidesDispatcherProviderFactory INSTANCE = new SingletonModule_ProvidesDispatcherProviderFactory();
  }
}
