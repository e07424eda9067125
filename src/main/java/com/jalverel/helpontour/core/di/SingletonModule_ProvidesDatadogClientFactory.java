/*
 * Produces the DatadogClient from the Android Context by forwarding to
 * SingletonModule.providesDatadogClient(context).
 */
package com.jalverel.helpontour.core.di;

import android.content.Context;

import com.jalverel.helpontour.core.logging.datadog.DatadogClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvidesDatadogClientFactory implements Factory<DatadogClient> {
  private final Provider<Context> contextProvider;

  public SingletonModule_ProvidesDatadogClientFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DatadogClient get() {
    // The Context is drawn from contextProvider at each get(); which Context it is depends on the
    // binding that supplies the provider.
    return providesDatadogClient(contextProvider.get());
  }

  public static SingletonModule_ProvidesDatadogClientFactory create(
      Provider<Context> contextProvider) {
    return new SingletonModule_ProvidesDatadogClientFactory(contextProvider);
  }

  public static DatadogClient providesDatadogClient(Context context) {
    // A null from the module method fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesDatadogClient(context));
  }
}
