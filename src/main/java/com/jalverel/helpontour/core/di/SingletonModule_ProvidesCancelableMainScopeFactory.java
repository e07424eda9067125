/*
 * Hands out the CancelableMainScope that MessagingService injects, calling
 * SingletonModule.providesCancelableMainScope() each time get() runs.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.coroutines.CancelableMainScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesCancelableMainScopeFactory implements Factory<CancelableMainScope> {
  @Override
  public CancelableMainScope get() {
    // Whether MessagingService sees the same instance on each injection is decided by the module's
    // scope annotation, not here.
    return providesCancelableMainScope();
  }

  public static SingletonModule_ProvidesCancelableMainScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CancelableMainScope providesCancelableMainScope() {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesCancelableMainScope());
  }

  private static final class InstanceHolder {
    private static final SingletonModule_ProvidesCancelableMainScopeFactory INSTANCE = new SingletonModule_ProvidesCancelableMainScopeFactory();
  }
}
