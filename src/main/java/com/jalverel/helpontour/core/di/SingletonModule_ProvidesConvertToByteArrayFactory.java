/*
 * Supplies ConvertToByteArrayUseCase, which SingletonModule builds from a ResourcesProvider; that
 * ResourcesProvider comes from its own factory, which wraps the Context.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.ResourcesProvider;
import com.jalverel.helpontour.presentation.usecase.compress.ConvertToByteArrayUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvidesConvertToByteArrayFactory implements Factory<ConvertToByteArrayUseCase> {
  private final Provider<ResourcesProvider> resourcesProvider;

  public SingletonModule_ProvidesConvertToByteArrayFactory(
      Provider<ResourcesProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ConvertToByteArrayUseCase get() {
    return providesConvertToByteArray(resourcesProvider.get());
  }

  /**
   * A new factory is made for each create() call because it holds a dependency provider; get()
   * reads that provider each time it builds a use case.
   */
  public static SingletonModule_ProvidesConvertToByteArrayFactory create(
      Provider<ResourcesProvider> resourcesProvider) {
    return new SingletonModule_ProvidesConvertToByteArrayFactory(resourcesProvider);
  }

  /**
   * Static form for callers that already hold a ResourcesProvider.
   */
  public static ConvertToByteArrayUseCase providesConvertToByteArray(ResourcesProvider resourcesProvider) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesConvertToByteArray(resourcesProvider));
  }
}
