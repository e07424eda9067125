/*
 * Wraps the injected Context in a ResourcesProvider through
 * SingletonModule.providesResourcesProvider(context); the ConvertToByteArrayUseCase factory takes
 * its ResourcesProvider from a provider of this type.
 */
package com.jalverel.helpontour.core.di;

import android.content.Context;

import com.jalverel.helpontour.core.ResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvidesResourcesProviderFactory implements Factory<ResourcesProvider> {
  private final Provider<Context> contextProvider;

  public SingletonModule_ProvidesResourcesProviderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourcesProvider get() {
    // Every get() reads the Context provider again and calls the module method, so a new
    // ResourcesProvider is made per call unless the binding is scoped.
    return providesResourcesProvider(contextProvider.get());
  }

  public static SingletonModule_ProvidesResourcesProviderFactory create(
      Provider<Context> contextProvider) {
    return new SingletonModule_ProvidesResourcesProviderFactory(contextProvider);
  }

  public static ResourcesProvider providesResourcesProvider(Context context) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesResourcesProvider(context));
  }
}
