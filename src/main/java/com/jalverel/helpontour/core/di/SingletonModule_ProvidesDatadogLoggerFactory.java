/*
 * Binds the app's Logger interface to whatever SingletonModule.providesDatadogLogger(context)
 * returns, so injection points that ask for Logger receive that object.
 */
package com.jalverel.helpontour.core.di;

import android.content.Context;

import com.jalverel.helpontour.core.logging.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvidesDatadogLoggerFactory implements Factory<Logger> {
  private final Provider<Context> contextProvider;

  /**
   * Keeps only the Context provider; no Logger is built until get() is called.
   */
  public SingletonModule_ProvidesDatadogLoggerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Logger get() {
    return providesDatadogLogger(contextProvider.get());
  }

  public static SingletonModule_ProvidesDatadogLoggerFactory create(
      Provider<Context> contextProvider) {
    return new SingletonModule_ProvidesDatadogLoggerFactory(contextProvider);
  }

  /**
   * Usable directly when a Context is at hand.
   */
  public static Logger providesDatadogLogger(Context context) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesDatadogLogger(context));
  }
}
