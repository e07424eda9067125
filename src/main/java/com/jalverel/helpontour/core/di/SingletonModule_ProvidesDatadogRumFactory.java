/*
 * Factory with no inputs for DatadogRum, calling SingletonModule.providesDatadogRum() whenever an
 * instance is needed.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.logging.datadog.DatadogRum;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesDatadogRumFactory implements Factory<DatadogRum> {
  @Override
  public DatadogRum get() {
    return providesDatadogRum();
  }

  public static SingletonModule_ProvidesDatadogRumFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DatadogRum providesDatadogRum() {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesDatadogRum());
  }

  /**
   * Lazy holder: the JVM builds INSTANCE once, when create() first touches this class, and every
   * later create() reuses it.
   */
  private static final class InstanceHolder {
    private static final SingletonModule_ProvidesDatadogRumFactory INSTANCE = new SingletonModule_ProvidesDatadogRumFactory();
  }
}
